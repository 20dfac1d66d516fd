/*
 * Encrypts UTF-8 text with AES-CBC and PKCS5 padding and returns unwrapped Base64, and decrypts
 * the reverse. The key is the SHA-256 digest of the password, so any password gives a 32-byte
 * AES-256 key. Both directions get their cipher from cipher(), and crypto failures return null
 * instead of throwing.
 */
package com.valdarix.common.utils;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {
    public static String encrypt(String text, String password, String iv) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE, password, iv).doFinal(text.getBytes(UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public static String decrypt(String text, String password, String iv) {
        try {
            // Catching Exception, not only crypto errors, also turns bad Base64 input
            // (IllegalArgumentException) into null.
            byte[] data = cipher(Cipher.DECRYPT_MODE, password, iv).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(data, UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String password, String iv) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV's UTF-8 bytes must number exactly 16, for example 16 ASCII characters; otherwise
        // init throws and the caller gets null.
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv.getBytes(UTF_8)));
        return cipher;
    }
}

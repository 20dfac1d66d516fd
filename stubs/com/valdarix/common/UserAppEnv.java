// Stand-in for the SDK's native library, which cannot be had: type "3" encrypts request data.
package com.valdarix.common;

import com.valdarix.common.utils.AESCrypt;

public class UserAppEnv {
    private static final UserAppEnv appEnv = new UserAppEnv();

    public static UserAppEnv getAppEnv() {
        return appEnv;
    }

    public String jniCall(String type, String data) {
        return "3".equals(type) ? AESCrypt.encrypt(data, "AES_KEY_PLACEHOLDER", "0000000000000000") : null;
    }
}

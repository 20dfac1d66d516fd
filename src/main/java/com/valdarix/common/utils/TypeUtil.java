/*
 * Null-safe toString: null becomes the empty string, and anything else gives its own toString().
 */
package com.valdarix.common.utils;

public class TypeUtil {
    public static String ObjectToString(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}

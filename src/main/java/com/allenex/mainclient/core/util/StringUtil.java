/*
 * Parsing helper; null input also yields 0, because every exception is caught.
 */
package com.allenex.mainclient.core.util;

public class StringUtil {

    /**
     * 转 long，空或非数字时为 0
     */
    public static long toLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}

/*
 * Parses text as a whole number, passing it straight to Integer.parseInt.
 */
package com.syvolin.xautoread.Util;

public class MathUtils {

    /**
     * Throws NumberFormatException for text that is not a whole number, such as "abc" or "5.5".
     */
    public static int parseInt(String s) {
        return Integer.parseInt(s);
    }
}

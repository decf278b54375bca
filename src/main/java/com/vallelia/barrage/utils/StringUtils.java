package com.vallelia.barrage.utils;

public class StringUtils {

    public static String stringToUnicode(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            // No zero padding: 'A' becomes backslash-u followed by "41".
            sb.append("\\u" + Integer.toHexString(s.charAt(i)));
        }
        return sb.toString();
    }

    public static String unicodeToString(String str) {
        StringBuffer sb = new StringBuffer();
        String[] hex = str.split("\\\\u");

        // Starts at 1 to drop the text before the first backslash-u.
        for (int i = 1; i < hex.length; i++) {
            sb.append((char) Integer.parseInt(hex[i], 16));
        }
        return sb.toString();
    }
}

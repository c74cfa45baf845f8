/*
 * Turns hex text into a list of bytes, two digits per byte.
 */
package com.talvalix.health.manager.utils.common;

import java.util.ArrayList;

public class ByteUtils {
    /**
     * Two hex digits to one byte, in order.
     */
    public static ArrayList<Byte> hexString2List(String hex) {
        ArrayList<Byte> list = new ArrayList<>();
        // A trailing odd digit is skipped ("0AF" gives [10]), and "FF" parses to 255, which is
        // stored as byte -1.
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            list.add((byte) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return list;
    }
}

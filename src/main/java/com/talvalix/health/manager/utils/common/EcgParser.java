/*
 * Decodes hex-encoded ECG records into sample arrays, with one method per record format. Each
 * method yields 7500 samples when it succeeds.
 */
package com.talvalix.health.manager.utils.common;

import java.util.ArrayList;
import java.util.List;

public class EcgParser {
    /**
     * 12b数据解压
     */
    public static int[] uncompressA12bEcgData(String str) {
        // The loop below needs the list built from this slice to hold 15 blocks of 501 bytes.
        str = str.substring(6, 15036);
        if (str == null || str.isEmpty()) return null;
        ArrayList<Byte> list = ByteUtils.hexString2List(str);
        ArrayList<Integer> ecg = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            List<Byte> bytes = list.subList(i * 501, (i + 1) * 501);

            // Each block gives 500 samples. The first is a big-endian 16-bit value from bytes 0
            // and 1. Each later byte is a delta: it is added if below 128, otherwise the byte
            // minus 128 is subtracted, so 5 adds 5 and 133 subtracts 5.
            for (int j = 0; j < bytes.size() - 1; j++) {
                if (j == 0) {
                    ecg.add(((bytes.get(j) & 0xff) << 8) + (bytes.get(j + 1) & 0x00FF));
                } else {
                    if ((bytes.get(j + 1) & 0x00FF) < 128) {
                        ecg.add(ecg.get(ecg.size() - 1) + (bytes.get(j + 1) & 0xff));
                    } else {
                        ecg.add(ecg.get(ecg.size() - 1) - (bytes.get(j + 1) & 0xff) + 128);
                    }
                }
            }
        }
        int[] ints = new int[ecg.size()];
        for (int i = 0; i < ecg.size(); i++) {
            ints[i] = ecg.get(i);
        }
        return ints;
    }

    /**
     * 10b数据解压
     */
    public static int[] uncompressP10bEcgData(String str) {
        // The input must be exactly 22512 characters. The slice drops 10 leading and 2 trailing
        // characters, leaving 22500, which is 7500 values of three hex digits, each from 0 to
        // 4095.
        if (str.length() != 22512) return null;
        str = str.substring(10, 22510);
        int[] ints = new int[7500];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = Integer.parseInt(str.substring(i * 3, i * 3 + 3), 16);
        }
        return ints;
    }


}

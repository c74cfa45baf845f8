/*
 * Formats an elapsed duration as minutes and seconds, taken either from two millisecond timestamps
 * or from a count of seconds.
 */
package com.talvalix.health.manager.ui.patients.audio;

public class StringUtil {

    public static String formatRecordTime(long startTime,long endTime){
        int second = (int) ((endTime-startTime)/1000);

        int min = second/60;
        int sec = second%60;

        // %02d pads with zeros, so 65 seconds gives "01:05".
        return String.format("%02d:%02d",min,sec);
    }

    public static String formatTime(int second){
        int min = second/60;
        int sec = second%60;
        // %2d pads with spaces, so 65 seconds gives " 1’ 5”".
        return String.format("%2d’%2d”",min,sec);
    }
}

/*
 * Returns the device's codename, Android release, model and brand straight from the
 * android.os.Build constants, with nothing computed or stored.
 */
package com.talvalix.health.manager.utils;

import android.os.Build;

public class DeviceInfoUtils {

    public static String getDeviceDevice() {
        return Build.DEVICE;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}

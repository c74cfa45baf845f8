// Stand-in for NIM UIKit's MPermission: asks the system for the permissions.
package com.netease.nim.uikit.support.permission;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class MPermission {
    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        // Requests every listed permission, granted ones too; UIKit's MPermission requests only
        // missing ones.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

// Stand-in for appupdate 2.x's DownloadManager: asks in a plain dialog; downloading and installing the package is the device's work (not rebuilt).
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.utils.ApkUtil;

public class DownloadManager {
    /** Ids given to OnButtonClickListener.onButtonClick. */
    public static final int BUTTON_UPDATE = 0;
    public static final int BUTTON_CANCEL = 1;

    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private int apkVersionCode;
    private String apkVersionName = "";
    private String authorities;
    private String apkDescription = "";

    private DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new manager, so settings made on one call's result are not seen by the
     * next. Appupdate 2.x returns one shared instance instead.
     */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /** Shows the update dialog when the given version is newer than the installed one. */
    public void download() {
        // Nothing checks that apkUrl, apkName or smallIcon were set before the dialog shows.
        // Appupdate 2.x logs an error and shows nothing when one of them is missing.
        if (apkVersionCode <= ApkUtil.getVersionCode(context)) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage(apkDescription)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buttonClicked(BUTTON_UPDATE);
                    }
                });
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    buttonClicked(BUTTON_CANCEL);
                }
            });
        }
        AlertDialog dialog = builder.show();
        Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (configuration.getDialogButtonColor() != 0) {
            update.setBackgroundColor(configuration.getDialogButtonColor());
        }
        if (configuration.getDialogButtonTextColor() != 0) {
            update.setTextColor(configuration.getDialogButtonTextColor());
        }
    }

    private void buttonClicked(int id) {
        if (configuration.getButtonClickListener() != null) {
            configuration.getButtonClickListener().onButtonClick(id);
        }
    }
}

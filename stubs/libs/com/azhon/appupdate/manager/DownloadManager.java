// Stand-in for appupdate 2.x's DownloadManager: asks in a plain dialog, then fetches the file into the cache dir; nothing is installed.
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.ApkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.Consumer;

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
                        fetch();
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

    /** Fetches apkUrl into the cache dir on a background thread, reporting to the listener on the main thread. */
    private void fetch() {
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final Handler main = new Handler(Looper.getMainLooper());
        final File apk = new File(context.getCacheDir(), apkName);
        new Thread(() -> {
            report(main, listener, l -> l.start());
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                int max = connection.getContentLength();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int progress = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        final int now = progress;
                        report(main, listener, l -> l.downloading(max, now));
                    }
                } finally {
                    connection.disconnect();
                }
                report(main, listener, l -> l.done(apk));
            } catch (Exception e) {
                report(main, listener, l -> l.error(e));
            }
        }).start();
    }

    private static void report(Handler main, OnDownloadListener listener, Consumer<OnDownloadListener> event) {
        if (listener != null) {
            main.post(() -> event.accept(listener));
        }
    }
}

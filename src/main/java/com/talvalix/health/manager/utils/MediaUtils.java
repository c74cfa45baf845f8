package com.talvalix.health.manager.utils;

import android.app.Activity;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 录音: record() 在 targetDir 下录到一个新文件 (每次一个新名字, 因为回复页可录多条且从不设文件名),
 * stopRecordSave() 留下它, stopRecordUnSave() 删掉它.
 */
public class MediaUtils {

    /** 0 = 音频, 本应用只录音频. */
    private int recorderType;
    private File targetDir;
    private File targetFile;
    private MediaRecorder mediaRecorder;

    public MediaUtils(Activity activity) {
    }

    public void setRecorderType(int recorderType) {
        this.recorderType = recorderType;
    }

    public void setTargetDir(File targetDir) {
        this.targetDir = targetDir;
    }

    public void record() {
        targetDir.mkdirs();
        targetFile = new File(targetDir, UUID.randomUUID().toString() + ".m4a");
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(targetFile.getAbsolutePath());
        try {
            // The recorder writes into it; a recorder that writes nothing (Robolectric's) leaves it empty.
            targetFile.createNewFile();
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopRecordSave() {
        stop();
    }

    public void stopRecordUnSave() {
        stop();
        if (targetFile != null) {
            targetFile.delete();
        }
    }

    private void stop() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet, e.g. on a very short press.
            e.printStackTrace();
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }

    public String getTargetFilePath() {
        return targetFile.getAbsolutePath();
    }
}

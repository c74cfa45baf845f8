/*
 * Mutable holder for one voice clip. The two three-argument constructors differ only in their last
 * field: one sets showIng and leaves fileSoft at 0, the other sets fileSoft and leaves showIng
 * false.
 */
package com.talvalix.health.manager.ui.patients.audio;

/**
 * 一条语音: 本地录音的路径或网络地址, 时长(秒), 排序号, 以及是否已有条目视图.
 */
public class AudioEntity {

    private String url;
    private long duration;
    /**
     * Sort number, set only through the second three-argument constructor or setFileSoft.
     */
    private int fileSoft;
    private boolean showIng;

    public AudioEntity() {
    }

    public AudioEntity(String url, long duration, boolean showIng) {
        this.url = url;
        this.duration = duration;
        this.showIng = showIng;
    }

    public AudioEntity(String url, long duration, int fileSoft) {
        this.url = url;
        this.duration = duration;
        this.fileSoft = fileSoft;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getFileSoft() {
        return fileSoft;
    }

    public void setFileSoft(int fileSoft) {
        this.fileSoft = fileSoft;
    }

    public boolean isShowIng() {
        return showIng;
    }

    public void setShowIng(boolean showIng) {
        this.showIng = showIng;
    }
}

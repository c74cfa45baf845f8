/*
 * Plain holder for one set of ECG analysis values, all public ints. The native getEcgResult call
 * takes an instance of it and returns one.
 */
package com.talvalix.health.manager.utils.common;

public class EcgResult {
    public int mcHrate25s;  //心率
    public int mcHrate;  // 测量状态
    public int mFlagR;  // waveform
    public int mRPEAK25s;  // R波峰的位置
    public int mRR25s;     // RR间期二值
    public int mRRMax25s;  // 平均RR间期最大值
    public int mRRMin25s;  // 平均RR间期最小值
    public int mRSRATIO25s; // RS二值
    public int mSDNN25s;  // 每段25秒内所有相邻正常-正常 (Normal-to-Normal， NN):RR间期(NN间期，单位ms)差值的标准差。

    /**
     * Arguments are assigned field by field in declaration order, so callers must pass the nine
     * values in exactly this order.
     */
    public EcgResult(int mcHrate25s, int mcHrate, int mFlagR, int mRPEAK25s, int mRR25s, int mRRMax25s, int mRRMin25s, int mRSRATIO25s, int mSDNN25s) {
        this.mcHrate25s = mcHrate25s;
        this.mcHrate = mcHrate;
        this.mFlagR = mFlagR;
        this.mRPEAK25s = mRPEAK25s;
        this.mRR25s = mRR25s;
        this.mRRMax25s = mRRMax25s;
        this.mRRMin25s = mRRMin25s;
        this.mRSRATIO25s = mRSRATIO25s;
        this.mSDNN25s = mSDNN25s;
    }
}

/*
 * Binds ECG analysis calls to native code loaded from a library when the class initializes.
 */
package com.talvalix.health.manager.utils.common;

public class EcgAnalyzer
{
    static{ System.loadLibrary("hello-jni"); }

    public native char init();

    public native char analyzeEcg(int ecg);

    public native  EcgResult getEcgResult(EcgResult ecg_result);

}

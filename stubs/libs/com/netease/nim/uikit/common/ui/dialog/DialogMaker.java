// Stand-in for NIM UIKit's DialogMaker: the app never shows a progress dialog through it, so there is none to dismiss.
package com.netease.nim.uikit.common.ui.dialog;

public class DialogMaker {
    public static void dismissProgressDialog() {
    }
}

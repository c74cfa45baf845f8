// Stand-in for NIM UIKit's PinYin (contact search by pinyin belongs to the IM screens, not rebuilt).
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    public static void init(Context context) {
    }

    public static void validate() {
    }
}

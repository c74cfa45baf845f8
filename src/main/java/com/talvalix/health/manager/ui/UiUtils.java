/*
 * Shows or hides a red-dot indicator view, either from a plain flag or from whether
 * MessagePreferences lists the member as having new data.
 */
package com.talvalix.health.manager.ui;

import android.text.TextUtils;
import android.view.View;

import com.talvalix.health.manager.ui.message.utils.MessagePreferences;

public class UiUtils {

    public static void showIndecater(boolean isVisable, View redView) {
        if (isVisable) {
            redView.setVisibility(View.VISIBLE);
        } else {
            redView.setVisibility(View.GONE);
        }
    }

    /**
     * An empty memberNo leaves the view's visibility unchanged; GONE removes the dot from layout
     * as well.
     */
    public static void showIndecater(String memberNo, View redView) {
        if (!TextUtils.isEmpty(memberNo)) {
            boolean contain = MessagePreferences.isContain(memberNo);
            if (contain) {
                redView.setVisibility(View.VISIBLE);
            } else {
                redView.setVisibility(View.GONE);
            }
        }
    }
}

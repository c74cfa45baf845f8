/*
 * Chart value formatter that turns each plotted float into text with exactly one decimal place.
 */
package com.talvalix.health.manager.utils;

import android.support.annotation.RequiresApi;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class MyValueFormatter implements IValueFormatter {
    @Override
    @RequiresApi(api = 24)
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // In "#.0" the integer part is optional, so 3.14 gives "3.1" while 0.5 gives ".5" with no
        // leading zero.
        DecimalFormat df = new DecimalFormat("#.0");
        // 格式化为保留一位小数的文本
        return df.format(value);
    }
}

/*
 * Formats chart point labels as rounded whole numbers and ignores the entry, the dataset index and
 * the viewport.
 */
package com.talvalix.health.manager.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Whole-number point labels (blood pressure, blood oxygen), beside MyValueFormatter's one decimal.
 */
public class MyValueFormatter2 implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // With the pattern "#" there are no fraction digits, and DecimalFormat rounds half-even,
        // so 97.5 shows "98" and 96.5 shows "96".
        DecimalFormat df = new DecimalFormat("#");
        return df.format(value);
    }
}

// Stand-in for MPAndroidChart's ILineDataSet (the chart library is a renderer, not rebuilt): a line's points.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();
}

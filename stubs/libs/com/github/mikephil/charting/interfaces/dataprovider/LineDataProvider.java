// Stand-in for MPAndroidChart's LineDataProvider (the chart library is a renderer, not rebuilt).
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}

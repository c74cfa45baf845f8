// Stand-in for MPAndroidChart's YAxis (the chart library is a renderer, not rebuilt).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}

// Stand-in for MPAndroidChart's ViewPortHandler (the chart library is a renderer, not rebuilt): handed to value formatters.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}

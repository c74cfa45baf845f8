// Stand-in for MPAndroidChart's Highlight (the chart library is a renderer, not rebuilt).
package com.github.mikephil.charting.highlight;

public class Highlight {
}

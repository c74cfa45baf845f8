/*
 * A chart marker, inflated from the given layout, that writes the highlighted entry's y value into
 * its TextView and positions itself centred above the point.
 */
package com.talvalix.health.manager.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talvalix.health.manager.R;

/**
 * The chart marker: shows the selected point's value above it.
 */
public class MyMarkerView extends MarkerView {
    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The raw float text is shown, so 72 appears as "72.0".
        tvContent.setText(String.valueOf(e.getY()));
        // The superclass measures and lays out the marker, so the text must be set first for the
        // new width to count.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by half the width and the full height puts the marker's bottom centre on the
        // point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

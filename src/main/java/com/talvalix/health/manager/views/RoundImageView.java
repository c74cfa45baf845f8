/*
 * An ImageView whose outline provider gives an oval the size of the view and which clips its
 * drawing to that outline.
 */
package com.talvalix.health.manager.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView clipped to a circle (the doctor's portrait).
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval takes the view's own size, so only a square view gives a true circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without clipping the outline only affects shadows, and the image would still draw
        // square.
        setClipToOutline(true);
    }
}

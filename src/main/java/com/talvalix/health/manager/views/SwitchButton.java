package com.talvalix.health.manager.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talvalix.health.manager.R;

/**
 * An on/off switch drawn as a track and a thumb; the state is kept as the view's selected state.
 * A tap toggles it and tells the listener; setOncheck only sets it, without telling anyone.
 */
public class SwitchButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(!isSelected());
                if (listener != null) {
                    listener.onCheckedChanged(SwitchButton.this, isSelected());
                }
            }
        });
    }

    public void setOncheck(boolean checked) {
        setSelected(checked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(getResources().getColor(isSelected() ? R.color.theme_green : R.color.gray));
        canvas.drawRoundRect(0, 0, w, h, h / 2, h / 2, paint);
        paint.setColor(getResources().getColor(R.color.white));
        canvas.drawCircle(isSelected() ? w - h / 2 : h / 2, h / 2, h / 2 - 3, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton buttonView, boolean isChecked);
    }
}

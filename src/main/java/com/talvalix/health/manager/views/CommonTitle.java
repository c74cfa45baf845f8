/*
 * Title bar view that inflates a shared layout holding a back icon, a centered title, right-side
 * text and a right-side icon. It then applies any CommonTitle XML attributes to those children.
 * Each constructor routes to init. The code-only constructor passes no attributes, so the layout's
 * own defaults stay. After construction, setTitle is its one public method for changing the title.
 */
package com.talvalix.health.manager.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvalix.health.manager.R;

public class CommonTitle extends RelativeLayout {

    private TextView tvTitleCommon;
    private TextView tvRightCommon;
    private ImageView ivBackCommon;
    private ImageView ivRightCommon;
    private boolean rightTvEnable;
    private boolean rightImgEnable;

    public CommonTitle(Context context) {
        super(context);
        init(null, context);
    }


    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public CommonTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {
        // Inflating with this as root attaches the layout's views as children, which the
        // findViewById calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_common_title, this);

        ivBackCommon = findViewById(R.id.iv_back_common);
        tvTitleCommon = findViewById(R.id.tv_title_common);
        tvRightCommon = findViewById(R.id.tv_right_common);
        ivRightCommon = findViewById(R.id.iv_right_common);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTitle);
            // getIndexCount and getIndex visit only attributes actually set in the XML, so unset
            // attributes leave the layout's values untouched.
            int n = a.getIndexCount();
            for (int i = 0; i < n; i++) {
                int attr = a.getIndex(i);
                // 按 CommonTitle 属性下标处理
                switch (attr) {
                    case R.styleable.CommonTitle_commonCenterText:
                        String centerText = a.getString(attr);
                        tvTitleCommon.setText(centerText);
                        break;
                    case R.styleable.CommonTitle_commonRightText:
                        String rightText = a.getString(attr);
                        tvRightCommon.setText(rightText);
                        break;
                    case R.styleable.CommonTitle_commonBackSrc:
                        // getResourceId falls back to 0 when the value is not a resource
                        // reference.
                        final int backSrc = a.getResourceId(attr, 0);
                        setBackSrc(backSrc);
                        break;
                    case R.styleable.CommonTitle_commonRightSrc:
                        final int rightPicSrc = a.getResourceId(attr, 0);
                        setRightPicSrc(rightPicSrc);
                        break;
                    case R.styleable.CommonTitle_commonRightTextVisible:
                        // The boolean maps to VISIBLE or GONE, and GONE also removes the text's
                        // space from the layout.
                        boolean visableText = a.getBoolean(attr, false);
                        if (visableText) {
                            tvRightCommon.setVisibility(View.VISIBLE);
                        } else {
                            tvRightCommon.setVisibility(View.GONE);
                        }
                        break;
                    case R.styleable.CommonTitle_commonRightSrcVisible:
                        boolean visiblePic = a.getBoolean(attr, false);
                        if (visiblePic) {
                            ivRightCommon.setVisibility(View.VISIBLE);
                        } else {
                            ivRightCommon.setVisibility(View.GONE);
                        }
                        break;
                    case R.styleable.CommonTitle_commonCenterTextSize:
                        // getDimensionPixelSize yields whole pixels, so the size is applied with
                        // COMPLEX_UNIT_PX to avoid a second conversion from sp.
                        float textSize = a.getDimensionPixelSize(attr, 5);
                        tvTitleCommon.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                        break;
                    case R.styleable.CommonTitle_commonCenterTextColor:
                        // The color falls back to the app's white color resource if the value
                        // can't be read as a color.
                        int color = a.getColor(attr, getResources().getColor(R.color.white));
                        tvTitleCommon.setTextColor(color);
                        break;
                    case R.styleable.CommonTitle_commonRightTextColor:
                        int colorRight = a.getColor(attr, getResources().getColor(R.color.white));
                        tvRightCommon.setTextColor(colorRight);
                        break;
                }
            }
            // The TypedArray is recycled once all attributes are read and must not be used after
            // this.
            a.recycle();
        }
    }

    private void setRightPicSrc(int rightPicSrc) {
        ivRightCommon.setImageResource(rightPicSrc);
    }

    private void setBackSrc(int backSrc) {
        ivBackCommon.setImageResource(backSrc);
    }

    /**
     * Overrides any commonCenterText set in XML, since init has already run.
     */
    public void setTitle(String title){
        tvTitleCommon.setText(title);
    }

}

/*
 * Draws an ECG trace over a grid of small cells with every fifth line thicker. All geometry is
 * laid out in dp for a base size of mDefaultWidth by mDefaultHeight. It is then multiplied by a
 * scale factor recomputed on each draw from the measured height, so the picture stretches to fit.
 * onMeasure derives the width from the height to keep that ratio. redrawEcg and scaleH change data
 * or gain and trigger a redraw.
 */
package com.talvalix.health.manager.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talvalix.health.manager.R;

public class EcgView extends View {
    /**
     * Base width in dp. At the default mScaleW of 0.5, 7500 samples span exactly 3750.
     */
    private int mDefaultWidth = 150 * 25;
    private int mDefaultHeight = 200;
    private int mEcgDataBaseline = 512;
    private int[] mEcgData;
    private boolean mDrawSmallCell = true;

    private float mScaleH = 1;  //控件高度毫伏纵坐标倍数
    private float mScaleW = 0.5f;  //控件间隔横坐标间隔

    private float mEcgValuePerMv = 180;

    private float mScreenScaleFactor = 1.0f;

    public EcgView(Context context) {
        this(context, null);
    }

    public EcgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EcgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EcgSettings, defStyleAttr, 0);
        for (int i = 0; i < a.getIndexCount(); i++) {
            int attr = a.getIndex(i);
            // 按 EcgSettings 属性下标处理
            switch (attr) {
                case R.styleable.EcgSettings_ecgHeightUnits:
                    // The attribute counts units of 50 dp, so 6 gives a height of 300. The
                    // fallback divides back, so an unreadable value keeps the current height.
                    mDefaultHeight = a.getInt(attr, mDefaultHeight / 50) * 50;
                    break;
                case R.styleable.EcgSettings_ecgWidth:
                    mDefaultWidth = a.getInt(attr, mDefaultWidth);
                    break;
                case R.styleable.EcgSettings_ecgDrawSmallCell:
                    mDrawSmallCell = a.getBoolean(attr, true);
                    break;
                case R.styleable.EcgSettings_ecgDataBaseline:
                    mEcgDataBaseline = a.getInt(attr, mEcgDataBaseline);
                    break;
                case R.styleable.EcgSettings_ecgValuePerMv:
                    mEcgValuePerMv = a.getFloat(attr, mEcgValuePerMv);
                    break;
                case R.styleable.EcgSettings_ecgScaleH:
                    mScaleH = a.getFloat(attr, mScaleH);
                    break;
                case R.styleable.EcgSettings_ecgScaleW:
                    mScaleW = a.getFloat(attr, mScaleW);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
    }

    //辅助方法，将dip单位转为px单位
    private float dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (dpValue * scale + 0.5f);
    }

    /**
     * Shared by the grid and the trace, and each drawing method sets its color and stroke width
     * before use.
     */
    Paint paint = new Paint();

    //画心电图波形
    private void drawEcgData(Canvas canvas, int[] ecgDataInts) {
        try {
            // drawLines needs at least one segment, so fewer than two samples draw nothing.
            if (ecgDataInts == null || ecgDataInts.length < 2) {
                return;
            }
            // drawLines takes four floats per segment, so segment k uses slots 4k to 4k+3. Sample
            // n ends segment n-1 at 4n-2 and 4n-1 and starts segment n at 4n and 4n+1, so inner
            // points are written twice. The first sample only starts a segment and the last only
            // ends one.
            float[] linePoints = new float[4 * (ecgDataInts.length - 1)];
            for (int n = 0; n < ecgDataInts.length; n++) {
                float screenPointY = ecgPoint2ScreenPointY(ecgDataInts[n]);
                if (n == 0) {
                    linePoints[n + 0] = scalePoint(dip2px(n * mScaleW));
                    linePoints[n + 1] = scalePoint(screenPointY);
                } else if (n == ecgDataInts.length - 1) {
                    linePoints[4 * n - 2 + 0] = scalePoint(dip2px(n * mScaleW));
                    linePoints[4 * n - 2 + 1] = scalePoint(screenPointY);
                } else {
                    linePoints[4 * n - 2 + 0] = scalePoint(dip2px(n * mScaleW));
                    linePoints[4 * n - 2 + 1] = scalePoint(screenPointY);
                    linePoints[4 * n + 0] = linePoints[4 * n - 2 + 0];
                    linePoints[4 * n + 1] = linePoints[4 * n - 2 + 1];
                }
            }
            paint.setColor(getResources().getColor(R.color.ecg_line1));
            paint.setStrokeWidth(2f);
            paint.setAntiAlias(true);
            canvas.drawLines(linePoints, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //绘制方格横线、竖线
    private void drawEcgLine(Canvas canvas) {
        paint.setColor(getResources().getColor(R.color.ecg_line2));
        int spacePxX = 10;
        int spacePxY = 10;
        int i = 0;
        // Lines fall every 10 dp, one more than the cell count so both edges are drawn. Every
        // fifth line is 2 px wide and always drawn; the rest are 1 px and drawn only when
        // mDrawSmallCell is set.
        for (i = 0; i < (mDefaultHeight / spacePxY) + 1; i++) {
            float x1 = 0f;
            float y1 = scalePoint(dip2px(i * spacePxY));
            float x2 = scalePoint(dip2px(mDefaultWidth));
            float y2 = scalePoint(dip2px(i * spacePxY));

            if (i % 5 == 0) {
                paint.setStrokeWidth(2f);
                canvas.drawLine(x1, y1, x2, y2, paint);
            } else {
                paint.setStrokeWidth(1f);
                if (mDrawSmallCell)
                    canvas.drawLine(x1, y1, x2, y2, paint);
            }
        }

        for (i = 0; i < (mDefaultWidth / spacePxX) + 1; i++) {
            float x1 = scalePoint(dip2px(i * spacePxX));
            float y1 = 0f;
            float x2 = scalePoint(dip2px(i * spacePxX));
            float y2 = scalePoint(dip2px(mDefaultHeight));
            if (i % 5 == 0) {
                paint.setStrokeWidth(2f);
                canvas.drawLine(x1, y1, x2, y2, paint);
            } else {
                paint.setStrokeWidth(1f);
                if (mDrawSmallCell)
                    canvas.drawLine(x1, y1, x2, y2, paint);
            }
        }
    }

    //将心电采样值换算为控件内的纵坐标
    private float ecgPoint2ScreenPointY(int ecgPoint) {
        float screenPoint;
        float valueMv = (ecgPoint - mEcgDataBaseline) / mEcgValuePerMv;

        // At scaleH 1, 1 mV moves 100 dp from the midline, which is ten small cells. The result is
        // then clamped to the band from 0 to full height. For example, sample 872 gives
        // (872-512)/180 = 2 mV, which is 200 dp above the 100 dp midline, so it clamps to 0.
        screenPoint = (dip2px(mDefaultHeight / 2) - dip2px(valueMv * 100 * mScaleH));

        /**保证波形正常描画*/
        if (screenPoint > dip2px(mDefaultHeight))
            return dip2px(mDefaultHeight);  //下方
        else if (screenPoint < 0)
            return 0;  //上方
        else
            return screenPoint;
    }

    private float scalePoint(float point) {
        return point * mScreenScaleFactor;
    }

    private void setScaleFactor() {
        // Ratio of actual height to base height in px, and scalePoint multiplies every coordinate
        // by it. A 600 px view over a 400 px base gives 1.5.
        mScreenScaleFactor = getMeasuredHeight() / dip2px(mDefaultHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setScaleFactor();
        drawEcgLine(canvas);
        drawEcgData(canvas, mEcgData);
    }

    /**
     * The width is the offered height times mDefaultWidth/mDefaultHeight, so 400 px high gives
     * 7500 px wide at the defaults. The width spec is not consulted.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get relative height scale to maintain the ratio
        int relWidth = View.MeasureSpec.getSize(heightMeasureSpec);

        // Set the relative dimension
        setMeasuredDimension(relWidth * mDefaultWidth / mDefaultHeight, relWidth);
    }

    /**
     * Keeps the given array itself rather than a copy, so later changes to it show on the next
     * draw.
     */
    public void redrawEcg(int[] data) {
        mEcgData = data;
        invalidate();
    }

    /**
     * Multiplies the vertical gain used in ecgPoint2ScreenPointY, while grid spacing is
     * unaffected.
     */
    public void scaleH(float scaleH) {
        mScaleH = scaleH;
        invalidate();
    }

}

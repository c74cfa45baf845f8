// Stand-in for SimpleText (com.jaychang.st SimpleText), written from the app's calls.
package com.jaychang.st;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A SpannableString styled by range: range() selects characters, the calls after it style them.
 * Colour resources need a Context, so textColor() is applied when onClick() gives the TextView.
 */
public class SimpleText extends SpannableString {

    private Range mRange;
    private final List<int[]> mPendingColors = new ArrayList<>();

    private SimpleText(CharSequence text) {
        super(text);
        mRange = new Range(0, text.length() - 1);
    }

    public static SimpleText from(CharSequence text) {
        return new SimpleText(text);
    }

    public SimpleText range(int from, int toInclusive) {
        mRange = new Range(from, toInclusive);
        return this;
    }

    private void span(Object what) {
        setSpan(what, mRange.from, mRange.to + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public SimpleText textColor(@ColorRes int colorRes) {
        mPendingColors.add(new int[]{mRange.from, mRange.to, colorRes});
        return this;
    }

    public SimpleText underline() {
        span(new UnderlineSpan());
        return this;
    }

    public SimpleText bold() {
        span(new StyleSpan(Typeface.BOLD));
        return this;
    }

    /** Text size in dp. */
    public SimpleText size(int dp) {
        span(new AbsoluteSizeSpan(dp, true));
        return this;
    }

    public SimpleText onClick(TextView textView, final OnTextClickListener listener) {
        for (int[] color : mPendingColors) {
            setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), color[2])),
                    color[0], color[1] + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mPendingColors.clear();
        final Range range = mRange;
        span(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClicked(subSequence(range.from, range.to + 1), range, null);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // keeps the colour and underline the other calls chose
            }
        });
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}

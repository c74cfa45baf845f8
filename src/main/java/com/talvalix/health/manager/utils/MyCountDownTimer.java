/*
 * Runs a countdown on a verification-code button. Each tick disables the button and shows the
 * whole seconds left. When time runs out, the button gets its label and enabled state back, and an
 * optional listener is told. The caller builds the timer with the button, may register a listener
 * through the setter, and starts it with the inherited CountDownTimer start call.
 */
package com.talvalix.health.manager.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

public class MyCountDownTimer extends CountDownTimer {

    private Button button; // 获取验证码按钮
    /**
     * Stays null unless setCodeTimeOverListener is called, and onFinish checks for that before
     * calling it.
     */
    private CodeTimeOverListener listener;

    /**
     * 构造函数，初始化参数
     *
     * @param millisInFuture    回调动作执行的总周期
     * @param countDownInterval 按钮显示计数的时间间隔
     * @param button            获取验证码按钮
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText("" + millisUntilFinished / 1000);
        button.setTextSize(14);
        button.setTextColor(Color.BLACK);
        // The span colors the digits. For example, 12345 ms left gives the text "12", so the
        // two-character branch covers both digits, while 9000 ms gives "9" and a single character.
        SpannableString spannableString = new SpannableString(button.getText().toString());
        ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor("#000000"));
        if (millisUntilFinished / 1000 >= 10) {
            spannableString.setSpan(textColor,0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(textColor,0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        button.setText(spannableString);
    }

    @Override
    public void onFinish() {
        if (button != null) {
            button.setText("获取验证码");
            button.setEnabled(true);
            button.setTextSize(14);
            // Screens that set no listener (the forgot-password screen) just get the button back.
            if (listener != null) {
                listener.codeTimeOver(button);
            }
        }
    }

    public void setCodeTimeOverListener(CodeTimeOverListener codeTimeOverListener) {
        listener = codeTimeOverListener;
    }

    public interface CodeTimeOverListener {
        void codeTimeOver(Button button);
    }
}

/*
 * Shows a confirm/cancel dialog. Its title, message, button labels, listeners and single-button
 * mode are set through the nested Build class before display. Build only stores values on the
 * dialog's fields. onCreate, which runs when the dialog is first shown, inflates the layout and
 * copies those values into the views. A click on either button calls the matching listener and
 * then dismisses the dialog.
 */
package com.talvalix.health.manager.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talvalix.health.manager.R;

public class DialogDeviceState extends Dialog implements View.OnClickListener {

    private TextView tvMessage;
    private TextView tvConfirm;
    private TextView tvCancel;
    private yyOnClickConfirmListener confrimListener;
    private yyOnClickCancelListener cancelListener;
    private String messageStr;
    private String confirmStr;
    private String cancelStr;
    private String titleStr;
    private TextView tvTitle;
    private Window window;
    /**
     * When true, initViews hides the cancel button so only confirm remains.
     */
    private boolean singleBtn;

    public DialogDeviceState(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before initViews reads them and setOnClickListener wires them, so
        // the layout is set first.
        setContentView(R.layout.dialog_device_state);
        initViews();
        setOnClickListener();
        window = getWindow();
        // A transparent window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    private void setOnClickListener() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    private void initViews() {
        tvMessage = findViewById(R.id.tv_info);
        tvConfirm = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_nogood);
        tvTitle = findViewById(R.id.tv_title);
        // Values set through Build after onCreate has run are not copied into these views.
        tvMessage.setText(messageStr);
        tvConfirm.setText(confirmStr);
        tvCancel.setText(cancelStr);
        // A null or empty title hides the title view entirely.
        if (!TextUtils.isEmpty(titleStr)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(titleStr);
        } else {
            tvTitle.setVisibility(View.GONE);
            tvTitle.setText("");
        }

        if (singleBtn) {
            tvCancel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The listener runs before dismiss, so it acts while the dialog is still showing.
            case R.id.tv_ok:
                confrimListener.confirm();
                dismiss();
                break;
            case R.id.tv_nogood:
                cancelListener.cancel();
                dismiss();
                break;
            default:
                break;
       }
    }

    /**
     * Each Build creates one dialog in its constructor, and every setter writes straight onto it,
     * so build returns that same instance each time.
     */
    public static class Build {

        private DialogDeviceState dDialog;

        public Build(Context context) {
            dDialog = new DialogDeviceState(context);
        }


        public Build setTitle(String title) {
            dDialog.titleStr = title;
            return this;
        }

        /**
         * 设置显示的内容的信息
         */
        public Build setMessage(String content) {
            dDialog.messageStr = content;
            return this;
        }

        /**
         * 设置确定按钮的名称
         */
        public Build setConfirmContent(String confirmContent) {
            dDialog.confirmStr = confirmContent;
            return this;
        }

        /**
         * 设置取消按钮的名称
         */
        public Build setCancelContent(String cancelContent) {
            dDialog.cancelStr = cancelContent;
            return this;
        }

        /**
         * 设置回调函数
         */
        public Build setOnConfirmListener(yyOnClickConfirmListener l) {
            dDialog.confrimListener = l;
            return this;
        }

        /**
         * 设置回调函数
         */
        public Build setOnCancelListener(yyOnClickCancelListener l) {
            dDialog.cancelListener = l;
            return this;
        }

        public Build singleBtn(boolean singleBtn) {
            dDialog.singleBtn = singleBtn;
            return this;
        }
        public DialogDeviceState build() {
            return dDialog;
        }
    }

    public interface yyOnClickConfirmListener {
        void confirm();
    }

    public interface yyOnClickCancelListener {
        void cancel();
    }

}

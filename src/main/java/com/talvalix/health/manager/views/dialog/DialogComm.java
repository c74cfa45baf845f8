/*
 * A dialog with a title, a message and confirm/cancel buttons, set up through the nested Build
 * class and shown by the caller. Build writes its values straight into the dialog's fields.
 * onCreate, which runs when the dialog is first shown, inflates the layout and copies those fields
 * into the views, so fields changed after that point do not reach the screen. A click on either
 * button calls its listener and then dismisses the dialog.
 */
package com.talvalix.health.manager.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.talvalix.health.manager.R;

public class DialogComm extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvConfirm;
    private TextView tvCancel;

    private Window window;

    private yyOnClickConfirmListener confrimListener;
    private yyOnClickCancelListener cancelListener;
    /**
     * When true, initViews hides the cancel button so only confirm remains; false leaves both
     * visible.
     */
    private boolean singleBtn;

    /**
     * The four strings hold builder input until initViews copies them into the views.
     */
    private String titleStr;
    private String messageStr;
    private String confirmStr;
    private String cancelStr;

    public DialogComm(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comm);
        // initViews must run first because setOnClickListener attaches to the views it looks up.
        initViews();
        setOnClickListener();
        window = getWindow();
        //去掉dialog的背景
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);//点击外部不能取消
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
        tvMessage.setText(messageStr);
        tvConfirm.setText(confirmStr);
        tvCancel.setText(cancelStr);
        // A null or empty title sets the title view to GONE, so it takes no layout space.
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
        // Each branch runs its listener before dismiss, so the listener runs while the dialog is
        // still showing.
        switch (v.getId()) {
            case R.id.tv_ok:
                confrimListener.confirm();
                dismiss();
                break;
            case R.id.tv_nogood:
                cancelListener.cancel();
                dismiss();
                break;
        }
    }

    public interface yyOnClickConfirmListener {
        //确定按钮被点击了的时候调用
        void confirm();
    }

    public interface yyOnClickCancelListener {
        //取消按钮被点击了的时候调用
        void cancel();
    }

    /**
     * The constructor creates the dialog at once, and each setter returns this same Build for
     * chaining. build() hands back that single instance, so calling it twice gives the same
     * dialog.
     */
    public static class Build {
        private DialogComm dDialog;

        public Build(Context context) {
            dDialog = new DialogComm(context);
        }

        public Build setTitle(String title) {
            dDialog.titleStr = title;
            return this;
        }

        public Build setMessage(String message) {
            dDialog.messageStr = message;
            return this;
        }

        public Build setConfirmContent(String confirmContent) {
            dDialog.confirmStr = confirmContent;
            return this;
        }

        public Build setCancelContent(String cancelContent) {
            dDialog.cancelStr = cancelContent;
            return this;
        }

        public Build setOnConfirmListener(yyOnClickConfirmListener l) {
            dDialog.confrimListener = l;
            return this;
        }

        public Build setOnCancelListener(yyOnClickCancelListener l) {
            dDialog.cancelListener = l;
            return this;
        }

        public Build singleBtn(boolean b) {
            dDialog.singleBtn = b;
            return this;
        }
        public DialogComm build() {
            return dDialog;
        }
    }
}

/*
 * Dialog with a title, a message and up to two buttons, built from dialog_normal with
 * base_dialog_style. The setters only record text, visibility, listeners and back-key behavior.
 * show() reads those values, so they must be set before show() is called. Without a custom
 * listener, either button simply cancels the dialog through onClick.
 */
package com.belraria.hb.sms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belraria.hb.sms.R;
import com.belraria.library.util.Utils;

/**
 * 通用Dialog
 */
public class NormalDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    /**
     * Title and content come from the constructor; the button titles stay null unless set, and
     * while null the layout's own button text is kept.
     */
    private String title, content, sureTitle, cancelTitle;
    private View lineView, view;
    private TextView titleTv, contentTv;
    private Button sureBtn, cancelBtn;

    private View.OnClickListener sureListener, cancelListener;

    // 确定按钮或取消按钮是否显示
    private boolean sureVisible = true, cancelVisible = true;

    public NormalDialog(Context context, String title, String content) {
        super(context, R.style.base_dialog_style);
        mContext = context;
        this.title = title;
        this.content = content;
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_normal, null);
        addContentView(view, Utils.getDialogLayoutParams(mContext));
    }

    /**
     * 设置确定按钮标题
     */
    public void setSureTitle(String sureTitle) {
        this.sureTitle = sureTitle;
    }

    /**
     * 设置取消按钮标题
     */
    public void setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
    }

    /**
     * 设置是否显示确定按钮
     */
    public void setSureVisible(boolean sureVisible) {
        this.sureVisible = sureVisible;
    }

    /**
     * 设置是否显示取消按钮
     */
    public void setCancelVisible(boolean cancelVisible) {
        this.cancelVisible = cancelVisible;
    }

    /**
     * 设置确定按钮点击监听器，默认是cancel
     */
    public void setSureListener(View.OnClickListener listener) {
        // A null listener is ignored, so passing null does not undo an earlier listener.
        if (listener != null) {
            this.sureListener = listener;
        }
    }

    /**
     * 设置取消按钮点击监听器，默认是cancel
     */
    public void setCancelListener(View.OnClickListener listener) {
        if (listener != null) {
            this.cancelListener = listener;
        }
    }

    /**
     * 设置是否能够退出，默认能够退出
     */
    public void setCanBack(boolean canBack) {
        // Passing true does nothing, so once false has installed the key listener this method
        // cannot restore back-key dismissal.
        if (!canBack) {
            this.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Returning true consumes the back key so the dialog is not dismissed;
                        // other keys pass through.
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }

    private void initView() {
        lineView = view.findViewById(R.id.line_view);

        titleTv = view.findViewById(R.id.title_tv);
        contentTv = view.findViewById(R.id.content_tv);
        // Turns literal backslash-r and backslash-n sequences in the text into real carriage
        // returns and newlines; content must not be null here.
        contentTv.setText(content.replace("\\r", "\r")
                .replace("\\n", "\n"));
        sureBtn = view.findViewById(R.id.sure_btn);
        cancelBtn = view.findViewById(R.id.cancel_btn);
    }

    @Override
    public void show() {
        // Views are looked up again on each show, then configured from the fields set so far.
        initView();

        titleTv.setText(title);

        if (sureVisible) {
            sureBtn.setVisibility(View.VISIBLE);
            if (sureListener == null) {
                sureBtn.setOnClickListener(this);
            } else {
                sureBtn.setOnClickListener(sureListener);
            }
            if (sureTitle != null)
                sureBtn.setText(sureTitle);
        } else {
            sureBtn.setVisibility(View.GONE);
        }

        if (cancelVisible) {
            cancelBtn.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            if (cancelListener == null) {
                cancelBtn.setOnClickListener(this);
            } else {
                cancelBtn.setOnClickListener(cancelListener);
            }
            if (cancelTitle != null) {
                cancelBtn.setText(cancelTitle);
            }
        } else {
            cancelBtn.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            // With only the confirm button left, it gets the dialog_btn_center_sel background
            // instead of its normal one.
            sureBtn.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dialog_btn_center_sel));
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Both buttons cancel the dialog; ids are compared so only these two views count.
        if (v.getId() == sureBtn.getId()) {
            cancel();
        } else if (v.getId() == cancelBtn.getId()) {
            cancel();
        }
    }

}

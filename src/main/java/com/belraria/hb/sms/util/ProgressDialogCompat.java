/*
 * Wraps an AlertDialog with a custom progress layout so the message and cancelable flag can be set
 * before and between shows. The dialog is built on the first show and reused after that.
 */
package com.belraria.hb.sms.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belraria.hb.sms.R;

public class ProgressDialogCompat{

    private static final String TAG = "ProgressDialogCompat";
    private TextView mTextView;
    private AlertDialog.Builder mBuilder;
    private AlertDialog mDialog;
    private boolean cancelable;

    public ProgressDialogCompat(Context context){
        mBuilder = new AlertDialog.Builder(context);
        // Inflated with no parent since the dialog builder takes the view as its content.
        View root = LayoutInflater.from(context).inflate(R.layout.widget_dialog_progress, null);
        mTextView = (TextView) root.findViewById(R.id.progress_msg);
        mBuilder.setView(root);
    }


    public ProgressDialogCompat setMessage(CharSequence msg){
        mTextView.setText(msg);
        return this;
    }

    public void show() {

            // Created once and reused, so later shows keep the same view and message text.
            if(mDialog == null) {
                mDialog = mBuilder.create();
                mDialog.setCanceledOnTouchOutside(false);
            }

            // Applied on every show, so a setCancelable call takes effect at the next show.
            mDialog.setCancelable(cancelable);

            mDialog.show();
    }

    public void dismiss(){
            // Only valid after show, since mDialog is created there.
            mDialog.dismiss();
    }

    public boolean isCanceled() {
            // True when the dialog was never shown or is not showing now.
            return mDialog == null || !mDialog.isShowing();
    }

    public void setCancelable(boolean cancelable){
            this.cancelable = cancelable;
    }

}

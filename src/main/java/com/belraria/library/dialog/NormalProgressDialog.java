package com.belraria.library.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog showing one message; setCanBack decides whether Back closes it.
 */
public class NormalProgressDialog extends ProgressDialog {

    public NormalProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
    }

    public void setCanBack(boolean canBack) {
        setCancelable(canBack);
    }
}

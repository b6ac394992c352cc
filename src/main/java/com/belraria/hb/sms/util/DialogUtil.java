/*
 * Builds progress dialogs and NormalDialog confirmations with shared settings. The int overloads
 * turn string resource ids into text with context.getString and pass it to the String versions.
 * Methods named get* return dialogs that are not yet shown, so the caller must call show().
 * Methods named show* display the dialog at once. In the confirm-only variants the cancel button
 * is hidden, and each specialised dialog dismisses itself before running its confirm action.
 */
package com.belraria.hb.sms.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.application.AppApplication;
import com.belraria.hb.sms.dialog.NormalDialog;
import com.belraria.library.dialog.NormalProgressDialog;

/**
 * Desc :弹出Dialog工具类
 * <br/>
 */
public class DialogUtil {

    public static NormalProgressDialog getProgressDialog(final Context context, final int resId) {
        // Back is allowed by default.
        return getProgressDialog(context, resId, true);
    }

    public static NormalProgressDialog getProgressDialog(final Context context, final int resId, boolean canBack) {
        NormalProgressDialog progressDialog = new NormalProgressDialog(context, context.getString(resId));
        // Touching outside never dismisses the dialog; whether the back key does is left to
        // canBack.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCanBack(canBack);
        return progressDialog;
    }

    public static NormalDialog getNormalDialog(Context context, String title,String message) {
        return new NormalDialog(context, title, message);
    }

    /**
     * 获取标准dialog
     *
     * @param context
     * @param title
     * @param message
     * @return
     */
    public static NormalDialog getNormalDialog(Context context, int title, int message) {
        return getNormalDialog(context, context.getString(title), context.getString(message));
    }

    /**
     * Confirm-only dialog with the cancel button hidden, shown at once.
     */
    public static void showSureNormalDialog(final Context context, final String title, final String message) {
        NormalDialog dialog = getNormalDialog(context, title, message);
        dialog.setCancelVisible(false);
        dialog.show();
    }

    public static void showSureNormalDialog(final Context context, final int title, final int message) {
        showSureNormalDialog(context, context.getString(title), context.getString(message));
    }

    /**
     * Unlike showSureNormalDialog, the back key is also disabled and the dialog is returned
     * unshown, so the confirm button is the only way out once the caller shows it.
     */
    public static NormalDialog getSureNormalDialog(final Context context, final int title, final int message) {
        NormalDialog dialog = getNormalDialog(context, context.getString(title), context.getString(message));
        dialog.setCancelVisible(false);
        dialog.setCanBack(false);
        return dialog;
    }

    /**
     * 拨打服务电话提示
     *
     * @param context
     */
    public static void showServiceDialog(final Context context) {
        // The phone number comes from resources and is also put into the prompt text. The number
        // is dialled only after the user confirms, and the dialog is dismissed first.
        final String phone = context.getString(R.string.help_dial_phone);
        String content = "确定拨打" + phone + "?";
        final NormalDialog dialog = getNormalDialog(context, context.getString(R.string.help_dial), content);
        dialog.setSureListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                com.belraria.library.util.Utils.dialPhone(context, phone);
            }
        });
        dialog.show();
    }

    public static void showErrorDialog(final Context context) {
        final NormalDialog dialog = getSureNormalDialog(context, R.string.dialog_title, R.string.error_content);
        dialog.setSureTitle(context.getString(R.string.dialog_error_close));
        dialog.setCanBack(false);
        dialog.setSureListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Must be set before show(). TYPE_SYSTEM_ALERT places the dialog in a system-level window,
        // which Android allows only when the app holds the SYSTEM_ALERT_WINDOW permission.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);// dialog挂在windowmanager上显示
        dialog.show();
    }

    public static void showExitClientDialog(final Activity activity) {
        final NormalDialog dialog = getNormalDialog(activity, R.string.help_exit, R.string.help_exit_client);
        dialog.setSureListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The cast requires the activity's Application to be AppApplication; otherwise it
                // throws ClassCastException.
                AppApplication app = (AppApplication) activity.getApplication();
                app.exit();
            }
        });
        dialog.show();
    }

    public static Dialog showItemDialog(Activity activity, int title, int items, DialogInterface.OnClickListener listener) {
        // items is an array resource id. The listener receives the tapped item's index, and a tap
        // on an item closes the list. The dialog is returned already shown so the caller can
        // dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.base_dialog_style).setTitle(title).setItems(items, listener).create();
        dialog.show();
        return dialog;
    }
}

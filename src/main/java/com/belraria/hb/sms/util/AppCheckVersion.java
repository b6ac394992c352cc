/*
 * Checks in the background whether a newer build of the app is published and, if so, asks the user
 * to download it. checkVersion enqueues the update request, and its success callback checks the
 * reply's fields, compares the server version code with the one getVersionCode reads from the
 * installed package, and then shows a toast, does nothing, or calls showPrompt. showPrompt builds
 * one of two non-cancelable dialogs from the forceUpdate value: an optional one with confirm and
 * cancel buttons, or a forced one with a confirm button only. The dialog field holds the dialog
 * last shown so that its click listeners can dismiss it.
 */
package com.belraria.hb.sms.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.model.UpdateInfo;
import com.belraria.hb.sms.network.PalmCallBack;
import com.belraria.hb.sms.network.PalmRetrofit;
import com.belraria.hb.sms.network.Request;
import com.belraria.palmutils.StringUtils;

public class AppCheckVersion {
    private Activity myActivity;
    /**
     * Only the value "setting" makes the callback show toasts for the up-to-date and failed-check
     * outcomes; any other value keeps those outcomes silent.
     */
    public String type;
    /**
     * Set by each showPrompt call; the button listeners dismiss whatever this field holds when
     * they are clicked.
     */
    private AlertDialog dialog;

    public AppCheckVersion(Activity activity, String type) {
        myActivity = activity;
        this.type = type;
    }

    /**
     * The return value is always false and says nothing about the check, because the request only
     * completes later in the enqueued callback.
     */
    public boolean checkVersion() {
        PalmRetrofit.getInstance().getApi().checkUpdate(new Request<>()).enqueue(new PalmCallBack<UpdateInfo>(myActivity) {
            @Override
            public void succeed(UpdateInfo response) {
                Log.i("MainActivity.activity", "版本更新返回了数据");
                // A reply missing any of these fields ends the check with no message, even when
                // type is "setting"; forceUpdate is turned into text before its emptiness test.
                if (StringUtils.isEmpty(response.getForceUpdate() + "") || StringUtils.isEmpty(response.getDownloadUrl())
                        || StringUtils.isEmpty(response.getAppMessage().toString())
                        || response.getVersion() <= 0 || StringUtils.isEmpty(response.getVersionShow().toString())) {
                    return;
                }
                int uploadVersion = response.getVersion();
                int phoneVersion = getVersionCode(myActivity);
                // An equal or lower server version means there is nothing to install, e.g.
                // installed 12 and server 12 returns here.
                if (phoneVersion >= uploadVersion) {
                    if ("setting".equals(type)) Toast.makeText(myActivity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getVersionCode's -1 fallback is lower than any positive server version, so it
                // gets past the check above; this test catches it and reports a failure instead of
                // offering an update.
                if (phoneVersion == -1 || uploadVersion <= 0) {
                    if ("setting".equals(type)) Toast.makeText(myActivity, "检查更新失败请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    // forceUpdate is passed as text, and showPrompt parses it back to an int.
                    showPrompt(response.getAppMessage(), response.getDownloadUrl(), response.getForceUpdate() + "");
                }
            }

            @Override
            public void failed(String errorMessage) {
            }
        });
        return false;
    }

    public void showPrompt(String content, final String url, final String forceUpdate) {
        // Only exactly 0 gives the optional dialog; any other integer gives the forced one, and
        // text that is not a number makes parseInt throw NumberFormatException.
        boolean notForced = 0 == Integer.parseInt(forceUpdate);
        if (notForced) {
            // 可选更新
            dialog = new AlertDialog.Builder(myActivity).create();
            // The dialog is shown before its window content is replaced, because AlertDialog
            // installs its own layout when first shown and would otherwise overwrite dialog_esc.
            dialog.show();
            // The back key and outside touches do not close it, so the buttons are the only way
            // out.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_esc);
            TextView contentTV = (TextView) window.findViewById(R.id.content_tv);
            contentTV.setText(content);
            // 确认
            TextView sureTV = (TextView) window.findViewById(R.id.sure_btn);

            sureTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // ACTION_VIEW lets the system pick an app to open the download URL; the dialog
                    // is then dismissed.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    myActivity.startActivity(intent);
                    dialog.dismiss();
                }
            });
            // 取消
            TextView cancelTV = (TextView) window.findViewById(R.id.cancel_btn);
            cancelTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog and records nothing, so the next check prompts
                    // again.
                    dialog.dismiss();
                }
            });
        } else {
            // 强制更新
            dialog = new AlertDialog.Builder(myActivity).create();
            dialog.show();
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_esc_qz);
            TextView versionTV = (TextView) window.findViewById(R.id.content_tv);
            versionTV.setText(content);
            // 确认
            TextView sureTV = (TextView) window.findViewById(R.id.sure_btn);

            sureTV.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    myActivity.startActivity(intent);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 获取versionCode
     */
    public static int getVersionCode(Context context) {
        // -1 stays when the package lookup throws NameNotFoundException or returns null;
        // checkVersion treats it as an unknown version.
        int versionCode = -1;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null)
                versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }
}

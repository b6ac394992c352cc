/*
 * Static helpers for activities and views. They pass screen launches on to the app package's Utils
 * and read intent extras with a fallback to saved state. They also set text or checked state
 * without firing listeners, size dialogs, dial a number, and pad and parse lottery numbers.
 */
package com.belraria.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 常用操作
 */
public class Utils {

    public static void sendIntent(Context context, @SuppressWarnings("rawtypes") Class cls) {
        // Delegates to the app package's Utils method of the same name, so both classes launch
        // screens through one path.
        com.belraria.hb.sms.util.Utils.sendIntent(context, cls);
    }

    public static void sendIntent(Context context, @SuppressWarnings("rawtypes") Class cls, Bundle bundle) {
        com.belraria.hb.sms.util.Utils.sendIntent(context, cls, bundle);
    }

    /**
     * The intent's extra first, else the saved state's value, else null.
     */
    public static String getIntentStringParams(Activity activity, Bundle savedInstanceState, String key) {
        String value = activity.getIntent().getStringExtra(key);
        // Saved state is used only when the extra is absent; any non-null extra wins, whatever its
        // content.
        if (value == null && savedInstanceState != null) {
            value = savedInstanceState.getString(key);
        }
        return value;
    }

    public static boolean getIntentBooleanParams(Activity activity, Bundle savedInstanceState, String key, boolean defaultValue) {
        Intent intent = activity.getIntent();
        // hasExtra is checked first because getBooleanExtra cannot tell a stored value equal to
        // the default from a missing key; saved state is consulted only when the intent lacks the
        // key.
        if (intent.hasExtra(key)) {
            return intent.getBooleanExtra(key, defaultValue);
        }
        return savedInstanceState != null ? savedInstanceState.getBoolean(key, defaultValue) : defaultValue;
    }

    public static ArrayList<String> getIntentStringArrayList(Activity activity, Bundle savedInstanceState, String key) {
        ArrayList<String> value = activity.getIntent().getStringArrayListExtra(key);
        // Same fallback as for strings: saved state is read only when the intent has no list under
        // the key.
        if (value == null && savedInstanceState != null) {
            value = savedInstanceState.getStringArrayList(key);
        }
        return value;
    }

    public static ArrayList<String> getStringArrayList(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Sets the text without the watcher hearing it, then puts the cursor at its end.
     */
    public static void setTextWithoutListener(EditText editText, TextWatcher watcher, String text) {
        // Removing the watcher first keeps setText from reaching its callbacks. It is added back
        // only after the cursor has been moved, so the selection change is not heard either.
        editText.removeTextChangedListener(watcher);
        editText.setText(text);
        editText.setSelection(editText.getText().length());
        editText.addTextChangedListener(watcher);
    }

    public static void setCheckedWithoutListener(CompoundButton button, CompoundButton.OnCheckedChangeListener listener, boolean checked) {
        // Same pattern for checked state: with the listener detached, setChecked triggers no
        // callback.
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(listener);
    }

    public static View inflate(Context context, int layoutId) {
        // With no parent, the root's layout parameters from the XML are dropped until the view is
        // added to a container.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 marks a version that could not be read.
            return -1;
        }
    }

    /**
     * A dialog's content: 85% of the screen wide, as high as it needs.
     */
    public static ViewGroup.LayoutParams getDialogLayoutParams(Context context) {
        // On a 1080-pixel-wide screen, 1080 * 0.85 = 918 pixels, truncated to an int.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        return new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * "7" becomes "07"; two digits or more stay as they are.
     */
    public static String appendZero(String num) {
        // Works on the text's length, not its value, so any one-character string gets the zero.
        return num.length() < 2 ? "0" + num : num;
    }

    public static void dialPhone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * "01,02,03,04,05,06,07" (six reds, then the blue) gives its seven numbers.
     */
    public static String[] parseSSQPrizeBall(String prizeBall) {
        return parsePrizeBall(prizeBall, 7);
    }

    /**
     * Seven basic numbers, then the special one: eight in all.
     */
    public static String[] parseQLCPrizeBall(String prizeBall) {
        return parsePrizeBall(prizeBall, 8);
    }

    private static String[] parsePrizeBall(String prizeBall, int count) {
        // Splits on any run of non-digits, so commas, colons, plus signs and spaces all separate
        // numbers: "01,02:03" gives 01, 02 and 03.
        String[] balls = prizeBall.trim().split("[^0-9]+");
        // Keeps at most count entries; a string with fewer numbers gives a shorter array rather
        // than one padded with nulls.
        return Arrays.copyOf(balls, Math.min(count, balls.length));
    }
}

/*
 * Sends SMS text in one of two ways. It can open SmsActivity with the text in the "sms" extra, or
 * send directly through SmsManager, with send and delivery results broadcast under the two action
 * strings.
 */
package com.belraria.hb.sms.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.activity.SmsActivity;
import com.belraria.library.util.ToastUtil;

import java.util.List;

public class SmsUtil {

    public static final String SEND_ACTION     = "android.intent.action.SendBroadcastReceiver";
    public static final String DELIVERY_ACTION = "android.intent.action.DeliveryBroadcastReceiver";

    /**
     * 打开短信窗口
     */
    public static void sendSmsIntent(Activity activity, String content) {
        Intent sendIntent = new Intent();
        sendIntent.setClass(activity, SmsActivity.class);
        sendIntent.putExtra("sms", content);
        activity.startActivity(sendIntent);
    }

    /**
     * 发送短信
     */
    public static void sendSms(final Activity activity, final String destNum, final String sms) {
        try {
            PendingIntent sentIntent = PendingIntent.getBroadcast(activity, 0, new Intent(SEND_ACTION), 0);
            PendingIntent deliveredIntent = PendingIntent.getBroadcast(activity, 0, new Intent(DELIVERY_ACTION), 0);

            SmsManager smsManager = SmsManager.getDefault();

            // Text over 70 characters is split by divideMessage, and each part is sent separately
            // with the same sent and delivered PendingIntents. Any exception is logged and shown
            // as a failure toast.
            if (sms.length() > 70) {
                List<String> divideContents = smsManager.divideMessage(sms);
                for (String text : divideContents) {
                    smsManager.sendTextMessage(destNum, null, text, sentIntent, deliveredIntent);
                }
            } else {
                smsManager.sendTextMessage(destNum, null, sms, sentIntent, deliveredIntent);
            }
        } catch (Exception ex) {
            LogUtil.printEx(ex);
            ToastUtil.showToast(activity, R.string.sms_fail);
        }
    }
}

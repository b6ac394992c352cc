/*
 * Small Android helpers for swapping the fragment in a container and for starting an activity by
 * class with optional extras. They also change a RadioGroup's checked state without firing its
 * listener. Each method acts at once on the objects passed in and keeps no state.
 */
package com.belraria.hb.sms.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

/**
 * Utils类用来封装一些常用的操作
 */
public class Utils {
    
    /**
     * 用FragmentActivity中执行replace方法
     */
    public static void replaceFragment(FragmentActivity activity, int id, android.support.v4.app.Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(id, fragment);
        // commitAllowingStateLoss does not throw when called after the activity has saved its
        // state, but the replacement can then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }
    
    /**
     * 在parentFragment所在的FragmentManager中执行replace方法
     */
    public static void replaceFragment(Fragment parentFragment, int id, Fragment fragment) {
        // The replace runs in the manager that holds parentFragment, not its child fragment
        // manager, so id must be a container that manager can reach.
        FragmentTransaction transaction = parentFragment.getFragmentManager().beginTransaction();
        transaction.replace(id, fragment);
        transaction.commitAllowingStateLoss();
    }
    
    /**
     * 指定上下文Context和跳转的类Class发送Intent对象
     * 
     * @param context 上下文
     * @param cls 类Class
     */
    public static void sendIntent(Context context, @SuppressWarnings("rawtypes") Class cls) {
        // A null bundle means the intent carries no extras.
        Utils.sendIntent(context, cls, null);
    }
    
    /**
     * 指定上下文Context和跳转的类Class以及Intent的Extra
     * 
     * @param context 上下文
     * @param cls 类Class
     * @param bundle 传递到Intent里面的对象
     */
    public static void sendIntent(Context context, @SuppressWarnings("rawtypes") Class cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
    
    /**
     * 用于RadioGroup在设置setCheck之前将OnCheckedChangeListerner移除，然后重新激活该Listener
     * 
     * @param radioGroup 需要设置的RadioGroup
     * @param resId 需要setChecked的radioButton
     * @param listener 可激活的Listener
     */
    public static void setRadioCheckedWithoutListener(RadioGroup radioGroup, int resId, RadioGroup.OnCheckedChangeListener listener) {
        // The listener is removed so that check does not call it; afterwards the given listener is
        // installed, replacing whatever was set before.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.check(resId);
        radioGroup.setOnCheckedChangeListener(listener);
    }
    
    /**
     * 用于RadioGroup在设置clearCheck之前将OnCheckedChangeListerner移除，然后重新激活该Listener
     * 
     * @param radioGroup 需要设置的RadioGroup
     * @param listener 可激活的Listener
     */
    public static void setRadioClearCheckedWithoutListener(RadioGroup radioGroup, RadioGroup.OnCheckedChangeListener listener) {
        // Same detach, change, reattach order as above, here around clearCheck.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        radioGroup.setOnCheckedChangeListener(listener);
    }
}

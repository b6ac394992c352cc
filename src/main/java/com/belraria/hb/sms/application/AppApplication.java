/*
 * Sets up the Settings and StringUtils helpers once when the process starts. It also keeps a list
 * of the activities registered through addActivity, so one can be looked up by its hash code or
 * all of them finished together by exit.
 */
package com.belraria.hb.sms.application;

import android.app.Activity;
import android.app.Application;

import com.belraria.palmutils.Settings;
import com.belraria.palmutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化设置与字符串工具，并记录打开过的界面以便整体退出。
 */
public class AppApplication extends Application {

    /**
     * Grows with each addActivity call, and only exit empties it.
     */
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Settings.init(this);
        StringUtils.init(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * A finished activity counts as gone, so a late callback for it is dropped.
     */
    public Activity findActivityByHashCode(int hashCode) {
        for (Activity activity : activities) {
            // Matching on hashCode lets a caller hold an int instead of the activity itself; the
            // first match that is still live wins.
            if (activity.hashCode() == hashCode && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 关闭所有界面
     */
    public void exit() {
        for (Activity activity : activities) {
            activity.finish();
        }
        // Cleared after finishing, so later lookups find nothing.
        activities.clear();
    }
}

/*
 * Static shortcuts over ClientCache, where each call builds a new ClientCache from the context.
 * Getters read a single field. Setters change a single field and then call save, since the
 * instance is dropped when the method returns.
 */
package com.belraria.hb.sms.util;

import android.content.Context;

import com.belraria.hb.sms.storage.ClientCache;

public class CacheUtil {
    public static boolean isFirstInstall(Context context) {
        return new ClientCache(context).isFirstInstall;
    }
    public static boolean isFirstOpen(Context context) {
        return new ClientCache(context).isFirstOpen;
    }
    public static String getPassword(Context context) {
        return new ClientCache(context).passWord;
    }
    public static void setFirstInstall(Context context, boolean isFirstInstall) {
        ClientCache cache = new ClientCache(context);
        cache.isFirstInstall = isFirstInstall;
        cache.save();
    }
    public static void setFirstOpen(Context context, boolean isFirstOpen) {
        ClientCache cache = new ClientCache(context);
        cache.isFirstOpen = isFirstOpen;
        cache.save();
    }
    public static void savePassword(Context context, String password) {
        ClientCache cache = new ClientCache(context);
        cache.passWord = password;
        cache.save();
    }

}

/*
 * Stores the first-install flag, the first-open flag and a password in shared preferences through
 * BaseSpStorage. The base constructor reads them through unSer, and save writes all three back
 * through ser.
 */
package com.belraria.hb.sms.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.belraria.library.storage.sp.BaseSpStorage;

/**
 * The client's own flags and its local password.
 */
public class ClientCache extends BaseSpStorage {

    public boolean isFirstInstall;
    public boolean isFirstOpen;
    public String passWord;

    public ClientCache(Context mContext) {
        super(mContext);
    }

    @Override
    public void ser(SharedPreferences sp) {
        // commit writes synchronously, so the values are on disk when save returns.
        sp.edit().putBoolean("isFirstInstall", isFirstInstall)
                .putBoolean("isFirstOpen", isFirstOpen)
                .putString("passWord", passWord)
                .commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        // Both flags default to true, so a fresh install reads as first install and first open
        // until false is saved.
        isFirstInstall = sp.getBoolean("isFirstInstall", true);
        isFirstOpen = sp.getBoolean("isFirstOpen", true);
        passWord = sp.getString("passWord", null);
    }

    @Override
    public void del(SharedPreferences sp) {
        // Clears the whole preferences file named by getIdentifer, not only these three keys.
        sp.edit().clear().commit();
    }

    @Override
    public String getIdentifer() {
        return ClientCache.class.getName();
    }
}

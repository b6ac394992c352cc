package com.belraria.library.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps an object's fields in the shared preferences named by getIdentifer(). The constructor
 * loads them through unSer; save() writes them through ser and del() removes them through del.
 */
public abstract class BaseSpStorage {

    private final SharedPreferences sp;

    public BaseSpStorage(Context context) {
        sp = context.getSharedPreferences(getIdentifer(), Context.MODE_PRIVATE);
        unSer(sp);
    }

    public void save() {
        ser(sp);
    }

    public void del() {
        del(sp);
    }

    public abstract void ser(SharedPreferences sp);

    public abstract void unSer(SharedPreferences sp);

    public abstract void del(SharedPreferences sp);

    public abstract String getIdentifer();
}

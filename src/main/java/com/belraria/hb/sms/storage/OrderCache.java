/*
 * Stores a list of order strings plus the multiple and flow ints in SharedPreferences, using a
 * size count and numbered keys from order0 to order(size-1), and reads and removes them through
 * the same keys.
 */
package com.belraria.hb.sms.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.belraria.library.storage.sp.BaseSpStorage;

import java.util.ArrayList;
import java.util.List;

public class OrderCache extends BaseSpStorage {

    public List<String> orders;
    public int multiple;
    public int flow;

    public OrderCache(Context mContext) {
        super(mContext);
    }

    @Override
    public void ser(SharedPreferences sp) {
        SharedPreferences.Editor e = sp.edit();
        int size = orders.size();
        e.putInt("size", size);
        for (int i = 0; i < size; i++) {
            e.putString("order" + i, orders.get(i));
        }
        e.putInt("multiple", multiple);
        e.putInt("flow", flow);
        e.commit();
    }

    @Override
    public void unSer(SharedPreferences sp) {
        // Entries that are read are appended to any existing list, and a missing size reads as
        // zero, so nothing is added.
        if (orders == null) orders = new ArrayList<>();
        int size = sp.getInt("size", 0);
        //将数据取出
        for (int i = 0; i < size; i++) {
            orders.add(sp.getString("order" + i, ""));
        }
        // Absent values default to 1, unlike the size default of 0.
        multiple = sp.getInt("multiple", 1);
        flow = sp.getInt("flow", 1);
    }


    @Override
    public void del(SharedPreferences sp) {
        //将数据清空
        int size = sp.getInt("size", 0);
        // Removal relies on the stored size to find every numbered key.
        SharedPreferences.Editor e = sp.edit();
        for (int i = 0; i < size; i++) {
            e.remove("order" + i);
        }
        e.remove("size");
        e.remove("multiple");
        e.remove("flow");
        e.commit();
    }

    @Override
    public String getIdentifer() {
        return OrderCache.class.getName();
    }
}

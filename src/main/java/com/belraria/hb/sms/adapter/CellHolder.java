/*
 * Row holder whose item view must itself be a CellView; the constructor casts it, so any other
 * view type fails there.
 */
package com.belraria.hb.sms.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belraria.palmutils.widget.CellView;

public class CellHolder extends RecyclerView.ViewHolder {
    public View view;
    public CellView cell;

    public CellHolder(View view) {
        super(view);
        this.view = view;
        cell = (CellView) view;
    }

    public View getView() {
        return view;
    }
}

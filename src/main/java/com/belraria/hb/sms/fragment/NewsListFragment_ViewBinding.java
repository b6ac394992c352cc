/*
 * Fills NewsListFragment's dividerColor from a colour resource. No views are bound, so unbind has
 * nothing to undo.
 */
package com.belraria.hb.sms.fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.belraria.hb.sms.R;

public class NewsListFragment_ViewBinding implements Unbinder {

    @Deprecated
    public NewsListFragment_ViewBinding(NewsListFragment fragment, View source) {
        // Takes the context from the view and delegates to the other constructor.
        this(fragment, source.getContext());
    }

    public NewsListFragment_ViewBinding(NewsListFragment target, Context context) {

        target.dividerColor = ContextCompat.getColor(context, R.color.dividerColorDark);
    }


    @Override
    public void unbind() {

    }

}

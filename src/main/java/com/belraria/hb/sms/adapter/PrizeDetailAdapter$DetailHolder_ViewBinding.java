/*
 * Looks up the three TextViews of a prize detail row by id under the given view and stores them in
 * the holder's award, note and money fields; unbind nulls them and drops the holder reference.
 */
package com.belraria.hb.sms.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraria.hb.sms.R;

public class PrizeDetailAdapter$DetailHolder_ViewBinding implements Unbinder {

    private PrizeDetailAdapter.DetailHolder target;

    public PrizeDetailAdapter$DetailHolder_ViewBinding(PrizeDetailAdapter.DetailHolder target, View source) {
        this.target = target;
        target.award = Utils.findRequiredViewAsType(source, R.id.award_item_prize, "field 'award'", TextView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note_item_prize, "field 'note'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money_item_prize, "field 'money'", TextView.class);
    }

    @Override
    public void unbind() {
        PrizeDetailAdapter.DetailHolder target = this.target;
        // A null target means unbind already ran, so calling it twice throws rather than silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.award = null;
        target.note = null;
        target.money = null;
    }
}

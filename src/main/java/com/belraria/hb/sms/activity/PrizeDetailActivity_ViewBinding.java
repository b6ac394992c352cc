/*
 * Wires PrizeDetailActivity's six view fields by id and resolves its two color fields from
 * resources, using the source view's context. The one-argument constructor looks views up in the
 * window's decor view. Each required lookup throws when its id is absent or the view has the wrong
 * class. unbind nulls only the view fields, not the int colors, and throws IllegalStateException
 * if it is called again.
 */
package com.belraria.hb.sms.activity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.view.PrizeView;
import com.belraria.palmutils.widget.EasyRecyclerView;

public class PrizeDetailActivity_ViewBinding implements Unbinder {
  private PrizeDetailActivity target;

  public PrizeDetailActivity_ViewBinding(PrizeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrizeDetailActivity_ViewBinding(PrizeDetailActivity target, View source) {
    this.target = target;

    target.prizeView = Utils.findRequiredViewAsType(source, R.id.header_prize_detail, "field 'prizeView'", PrizeView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.sales_prize_detail, "field 'tvSales'", TextView.class);
    target.tvPool = Utils.findRequiredViewAsType(source, R.id.pool_prize_detail, "field 'tvPool'", TextView.class);
    target.ballGroup = Utils.findRequiredViewAsType(source, R.id.group_balls, "field 'ballGroup'", ViewGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EasyRecyclerView.class);
    // header is looked up as a plain View without a class check, matching its View field type.
    target.header = Utils.findRequiredView(source, R.id.item_header, "field 'header'");
    // The colors are resolved once, at bind time, through ContextCompat, which chooses the color
    // lookup suited to the running API level.
    Context context = source.getContext();
    target.red = ContextCompat.getColor(context, R.color.red);
    target.blue = ContextCompat.getColor(context, R.color.blue);
  }

  @Override
  public void unbind() {
    PrizeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prizeView = null;
    target.tvSales = null;
    target.tvPool = null;
    target.ballGroup = null;
    target.mRecyclerView = null;
    target.header = null;
  }
}

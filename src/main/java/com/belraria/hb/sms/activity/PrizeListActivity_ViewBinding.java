/*
 * Binds the list and refresh layout of PrizeListActivity by id and resolves dividerColor from the
 * dark divider color resource, using the source view's context. The one-argument constructor
 * searches the window decor view, and a missing or mistyped view throws. unbind clears the two
 * views but not the color, and throws IllegalStateException if it has already run.
 */
package com.belraria.hb.sms.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraria.hb.sms.R;
import com.belraria.palmutils.widget.EasyRecyclerView;
import com.belraria.palmutils.widget.refreshlayout.RefreshLayout;

public class PrizeListActivity_ViewBinding implements Unbinder {
  private PrizeListActivity target;

  public PrizeListActivity_ViewBinding(PrizeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrizeListActivity_ViewBinding(PrizeListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.dividerColor = ContextCompat.getColor(source.getContext(), R.color.dividerColorDark);
  }

  @Override
  public void unbind() {
    PrizeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}

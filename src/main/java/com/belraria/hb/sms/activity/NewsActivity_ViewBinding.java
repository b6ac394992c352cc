/*
 * Connects NewsActivity's tab bar and view pager from the layout to its fields, and clears them
 * again on unbind. A second unbind throws.
 */
package com.belraria.hb.sms.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraria.hb.sms.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}

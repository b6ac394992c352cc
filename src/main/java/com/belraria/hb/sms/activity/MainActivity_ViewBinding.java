/*
 * Connects the views of MainActivity's layout to its fields and later clears them. The constructor
 * looks up each view by resource id under a root view and writes it straight into the matching
 * MainActivity field. unbind sets every one of those fields back to null. Each lookup is required,
 * so a layout that lacks one of these ids, or has a different view type under it, makes
 * construction throw rather than leave a null field. The instance keeps its target only until
 * unbind, which can run once.
 */
package com.belraria.hb.sms.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraria.hb.sms.R;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private MainActivity target;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window. The
   * activity's content view must already be set, otherwise the required lookups find nothing and
   * throw.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same assignments can run against any view tree that
   * contains these ids.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // First group: seven number text views followed by a title, an issue and a time text view, all
    // under ids starting with ssq. The quoted third argument only names the field in the exception
    // message when a lookup fails.
    target.ssqFirstTv = Utils.findRequiredViewAsType(source, R.id.ssq_first_tv, "field 'ssqFirstTv'", TextView.class);
    target.ssqSecondTv = Utils.findRequiredViewAsType(source, R.id.ssq_second_tv, "field 'ssqSecondTv'", TextView.class);
    target.ssqThirdTv = Utils.findRequiredViewAsType(source, R.id.ssq_third_tv, "field 'ssqThirdTv'", TextView.class);
    target.ssqFourthTv = Utils.findRequiredViewAsType(source, R.id.ssq_fourth_tv, "field 'ssqFourthTv'", TextView.class);
    target.ssqFifthTv = Utils.findRequiredViewAsType(source, R.id.ssq_fifth_tv, "field 'ssqFifthTv'", TextView.class);
    target.ssqSixthTv = Utils.findRequiredViewAsType(source, R.id.ssq_sixth_tv, "field 'ssqSixthTv'", TextView.class);
    target.ssqSeventhTv = Utils.findRequiredViewAsType(source, R.id.ssq_seventh_tv, "field 'ssqSeventhTv'", TextView.class);
    target.ssqTitleTv = Utils.findRequiredViewAsType(source, R.id.ssq_title_tv, "field 'ssqTitleTv'", TextView.class);
    target.ssqIssueTv = Utils.findRequiredViewAsType(source, R.id.ssq_issue_tv, "field 'ssqIssueTv'", TextView.class);
    target.ssqTimeTv = Utils.findRequiredViewAsType(source, R.id.ssq_time_tv, "field 'ssqTimeTv'", TextView.class);
    // The qlc group follows the same pattern with eight number text views, first through eight,
    // then title, issue and time.
    target.qlcFirstTv = Utils.findRequiredViewAsType(source, R.id.qlc_first_tv, "field 'qlcFirstTv'", TextView.class);
    target.qlcSecondTv = Utils.findRequiredViewAsType(source, R.id.qlc_second_tv, "field 'qlcSecondTv'", TextView.class);
    target.qlcThirdTv = Utils.findRequiredViewAsType(source, R.id.qlc_third_tv, "field 'qlcThirdTv'", TextView.class);
    target.qlcFourthTv = Utils.findRequiredViewAsType(source, R.id.qlc_fourth_tv, "field 'qlcFourthTv'", TextView.class);
    target.qlcFifthTv = Utils.findRequiredViewAsType(source, R.id.qlc_fifth_tv, "field 'qlcFifthTv'", TextView.class);
    target.qlcSixthTv = Utils.findRequiredViewAsType(source, R.id.qlc_sixth_tv, "field 'qlcSixthTv'", TextView.class);
    target.qlcSeventhTv = Utils.findRequiredViewAsType(source, R.id.qlc_seventh_tv, "field 'qlcSeventhTv'", TextView.class);
    target.qlcEightTv = Utils.findRequiredViewAsType(source, R.id.qlc_eight_tv, "field 'qlcEightTv'", TextView.class);
    target.qlcTitleTv = Utils.findRequiredViewAsType(source, R.id.qlc_title_tv, "field 'qlcTitleTv'", TextView.class);
    target.qlcIssueTv = Utils.findRequiredViewAsType(source, R.id.qlc_issue_tv, "field 'qlcIssueTv'", TextView.class);
    target.qlcTimeTv = Utils.findRequiredViewAsType(source, R.id.qlc_time_tv, "field 'qlcTimeTv'", TextView.class);
    // The c225 group has five number text views plus title, issue and time.
    target.c225FirstTv = Utils.findRequiredViewAsType(source, R.id.c225_first_tv, "field 'c225FirstTv'", TextView.class);
    target.c225SecondTv = Utils.findRequiredViewAsType(source, R.id.c225_second_tv, "field 'c225SecondTv'", TextView.class);
    target.c225ThirdTv = Utils.findRequiredViewAsType(source, R.id.c225_third_tv, "field 'c225ThirdTv'", TextView.class);
    target.c225FourthTv = Utils.findRequiredViewAsType(source, R.id.c225_fourth_tv, "field 'c225FourthTv'", TextView.class);
    target.c225FifthTv = Utils.findRequiredViewAsType(source, R.id.c225_fifth_tv, "field 'c225FifthTv'", TextView.class);
    target.c225TitleTv = Utils.findRequiredViewAsType(source, R.id.c225_title_tv, "field 'c225TitleTv'", TextView.class);
    target.c225IssueTv = Utils.findRequiredViewAsType(source, R.id.c225_issue_tv, "field 'c225IssueTv'", TextView.class);
    target.c225TimeTv = Utils.findRequiredViewAsType(source, R.id.c225_time_tv, "field 'c225TimeTv'", TextView.class);
    // The d3 group has three number text views plus title, issue and time.
    target.d3FirstTv = Utils.findRequiredViewAsType(source, R.id.d3_first_tv, "field 'd3FirstTv'", TextView.class);
    target.d3SecondTv = Utils.findRequiredViewAsType(source, R.id.d3_second_tv, "field 'd3SecondTv'", TextView.class);
    target.d3ThirdTv = Utils.findRequiredViewAsType(source, R.id.d3_third_tv, "field 'd3ThirdTv'", TextView.class);
    target.d3TitleTv = Utils.findRequiredViewAsType(source, R.id.d3_title_tv, "field 'd3TitleTv'", TextView.class);
    target.d3IssueTv = Utils.findRequiredViewAsType(source, R.id.d3_issue_tv, "field 'd3IssueTv'", TextView.class);
    target.d3TimeTv = Utils.findRequiredViewAsType(source, R.id.d3_time_tv, "field 'd3TimeTv'", TextView.class);
    // Four RelativeLayout containers, one per group above. The fourth field, c305PrzieView, is
    // filled from the c225_prize_view id, so it holds the container of the c225 group.
    target.ssqPrzieView = Utils.findRequiredViewAsType(source, R.id.ssq_prize_view, "field 'ssqPrzieView'", RelativeLayout.class);
    target.qlcPrzieView = Utils.findRequiredViewAsType(source, R.id.qlc_prize_view, "field 'qlcPrzieView'", RelativeLayout.class);
    target.d3PrzieView = Utils.findRequiredViewAsType(source, R.id.d3_prize_view, "field 'd3PrzieView'", RelativeLayout.class);
    target.c305PrzieView = Utils.findRequiredViewAsType(source, R.id.c225_prize_view, "field 'c305PrzieView'", RelativeLayout.class);
    // Three LinearLayout areas. They are fetched as LinearLayout, so changing their tags in the
    // layout to another view type makes binding throw.
    target.xwzxLL = Utils.findRequiredViewAsType(source, R.id.xwzx_ll, "field 'xwzxLL'", LinearLayout.class);
    target.d3sjLL = Utils.findRequiredViewAsType(source, R.id.d3sj_ll, "field 'd3sjLL'", LinearLayout.class);
    target.xhjqLL = Utils.findRequiredViewAsType(source, R.id.xhjq_ll, "field 'xhjqLL'", LinearLayout.class);
    // The k8 group has twenty number text views, named First through Fifth and then Num6 through
    // Num20, followed by title, issue and time.
    target.k8FirstTv = Utils.findRequiredViewAsType(source, R.id.k8_first_tv, "field 'k8FirstTv'", TextView.class);
    target.k8SecondTv = Utils.findRequiredViewAsType(source, R.id.k8_second_tv, "field 'k8SecondTv'", TextView.class);
    target.k8ThirdTv = Utils.findRequiredViewAsType(source, R.id.k8_third_tv, "field 'k8ThirdTv'", TextView.class);
    target.k8FourthTv = Utils.findRequiredViewAsType(source, R.id.k8_fourth_tv, "field 'k8FourthTv'", TextView.class);
    target.k8FifthTv = Utils.findRequiredViewAsType(source, R.id.k8_fifth_tv, "field 'k8FifthTv'", TextView.class);
    target.k8Num6Tv = Utils.findRequiredViewAsType(source, R.id.k8_num6_tv, "field 'k8Num6Tv'", TextView.class);
    target.k8Num7Tv = Utils.findRequiredViewAsType(source, R.id.k8_num7_tv, "field 'k8Num7Tv'", TextView.class);
    target.k8Num8Tv = Utils.findRequiredViewAsType(source, R.id.k8_num8_tv, "field 'k8Num8Tv'", TextView.class);
    target.k8Num9Tv = Utils.findRequiredViewAsType(source, R.id.k8_num9_tv, "field 'k8Num9Tv'", TextView.class);
    target.k8Num10Tv = Utils.findRequiredViewAsType(source, R.id.k8_num10_tv, "field 'k8Num10Tv'", TextView.class);
    target.k8Num11Tv = Utils.findRequiredViewAsType(source, R.id.k8_num11_tv, "field 'k8Num11Tv'", TextView.class);
    target.k8Num12Tv = Utils.findRequiredViewAsType(source, R.id.k8_num12_tv, "field 'k8Num12Tv'", TextView.class);
    target.k8Num13Tv = Utils.findRequiredViewAsType(source, R.id.k8_num13_tv, "field 'k8Num13Tv'", TextView.class);
    target.k8Num14Tv = Utils.findRequiredViewAsType(source, R.id.k8_num14_tv, "field 'k8Num14Tv'", TextView.class);
    target.k8Num15Tv = Utils.findRequiredViewAsType(source, R.id.k8_num15_tv, "field 'k8Num15Tv'", TextView.class);
    target.k8Num16Tv = Utils.findRequiredViewAsType(source, R.id.k8_num16_tv, "field 'k8Num16Tv'", TextView.class);
    target.k8Num17Tv = Utils.findRequiredViewAsType(source, R.id.k8_num17_tv, "field 'k8Num17Tv'", TextView.class);
    target.k8Num18Tv = Utils.findRequiredViewAsType(source, R.id.k8_num18_tv, "field 'k8Num18Tv'", TextView.class);
    target.k8Num19Tv = Utils.findRequiredViewAsType(source, R.id.k8_num19_tv, "field 'k8Num19Tv'", TextView.class);
    target.k8Num20Tv = Utils.findRequiredViewAsType(source, R.id.k8_num20_tv, "field 'k8Num20Tv'", TextView.class);
    target.k8TitleTv = Utils.findRequiredViewAsType(source, R.id.k8_title_tv, "field 'k8TitleTv'", TextView.class);
    target.k8IssueTv = Utils.findRequiredViewAsType(source, R.id.k8_issue_tv, "field 'k8IssueTv'", TextView.class);
    target.k8TimeTv = Utils.findRequiredViewAsType(source, R.id.k8_time_tv, "field 'k8TimeTv'", TextView.class);
    // Banner view from the com.youth.banner library, bound from the head_banner id, the last
    // required lookup.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.head_banner, "field 'mBanner'", Banner.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has the
    // activity to write to.
    MainActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity keeps no view
    // references after unbinding. Any field added to the constructor needs a matching line here.
    target.ssqFirstTv = null;
    target.ssqSecondTv = null;
    target.ssqThirdTv = null;
    target.ssqFourthTv = null;
    target.ssqFifthTv = null;
    target.ssqSixthTv = null;
    target.ssqSeventhTv = null;
    target.ssqTitleTv = null;
    target.ssqIssueTv = null;
    target.ssqTimeTv = null;
    target.qlcFirstTv = null;
    target.qlcSecondTv = null;
    target.qlcThirdTv = null;
    target.qlcFourthTv = null;
    target.qlcFifthTv = null;
    target.qlcSixthTv = null;
    target.qlcSeventhTv = null;
    target.qlcEightTv = null;
    target.qlcTitleTv = null;
    target.qlcIssueTv = null;
    target.qlcTimeTv = null;
    target.c225FirstTv = null;
    target.c225SecondTv = null;
    target.c225ThirdTv = null;
    target.c225FourthTv = null;
    target.c225FifthTv = null;
    target.c225TitleTv = null;
    target.c225IssueTv = null;
    target.c225TimeTv = null;
    target.d3FirstTv = null;
    target.d3SecondTv = null;
    target.d3ThirdTv = null;
    target.d3TitleTv = null;
    target.d3IssueTv = null;
    target.d3TimeTv = null;
    target.ssqPrzieView = null;
    target.qlcPrzieView = null;
    target.d3PrzieView = null;
    target.c305PrzieView = null;
    target.xwzxLL = null;
    target.d3sjLL = null;
    target.xhjqLL = null;
    target.k8FirstTv = null;
    target.k8SecondTv = null;
    target.k8ThirdTv = null;
    target.k8FourthTv = null;
    target.k8FifthTv = null;
    target.k8Num6Tv = null;
    target.k8Num7Tv = null;
    target.k8Num8Tv = null;
    target.k8Num9Tv = null;
    target.k8Num10Tv = null;
    target.k8Num11Tv = null;
    target.k8Num12Tv = null;
    target.k8Num13Tv = null;
    target.k8Num14Tv = null;
    target.k8Num15Tv = null;
    target.k8Num16Tv = null;
    target.k8Num17Tv = null;
    target.k8Num18Tv = null;
    target.k8Num19Tv = null;
    target.k8Num20Tv = null;
    target.k8TitleTv = null;
    target.k8IssueTv = null;
    target.k8TimeTv = null;
    target.mBanner = null;
  }
}

/*
 * Shows news in four tabs. A FragmentPagerAdapter creates one NewsListFragment for each entry of
 * classIds, and the TabLayout is linked to the ViewPager so its tabs take their titles from
 * getPageTitle. The page count, the fragment and the title at each position all follow the index
 * into classIds.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belraria.hb.sms.R;
import com.belraria.hb.sms.fragment.NewsListFragment;
import com.belraria.hb.sms.model.QueryNewsListParams;

public class NewsActivity extends BaseActivity {

    /**
     * These fields are never assigned in this class; NewsActivity_ViewBinding fills them. initView
     * dereferences both, so binding has to happen before it runs.
     */
    TabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Array order defines the tabs: index i gives the class id for the fragment at position i, and
     * the array length is the page count.
     */
    private final String[] classIds = new String[]{QueryNewsListParams.News_No1, QueryNewsListParams.News_No2,
            QueryNewsListParams.News_No3, QueryNewsListParams.News_No4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        titleTv.setText("新闻资讯");
        backBtn.setVisibility(View.VISIBLE);

        NewsPagerAdapter pagerAdapter = new NewsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    private class NewsPagerAdapter extends FragmentPagerAdapter {

        public NewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position stays within 0 to 3 because getCount returns classIds.length.
            return NewsListFragment.getInstance(classIds[position]);
        }

        @Override
        public int getCount() {
            return classIds.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are matched by position and must line up with the order of classIds. Any
            // position past 3 gets null.
            switch (position) {
                case 0:
                    return "彩市新闻";
                case 1:
                    return "大奖喜报";
                case 2:
                    return "通知公告";
                case 3:
                    return "行业资讯";
                default:
                    break;
            }
            return null;
        }
    }

}

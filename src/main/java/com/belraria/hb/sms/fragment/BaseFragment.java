/*
 * Base for the app's fragments: it keeps the host activity and root view for subclasses and gives
 * empty hooks for loading data and handling clicks.
 */
package com.belraria.hb.sms.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.belraria.hb.sms.util.Const;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, Const {
    protected Activity mActivity;
    protected View view;

    /**
     * Subclasses call this first so mActivity is set before they use it.
     */
    protected void initView(Bundle savedInstanceState) {
        mActivity = getActivity();
    }

    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
    }
}

/*
 * Shows a web page on a screen whose back button is made visible; onCreate sets the layout and
 * then calls initView, which loads the address from the intent's "url" extra.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.belraria.hb.sms.R;

/**
 * Shows the page given by the "url" extra.
 */
public class WebActivity extends BaseActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // initView runs after setContentView so that the layout's views exist when the base class
        // and this override use them.
        initView(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        backBtn.setVisibility(View.VISIBLE);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

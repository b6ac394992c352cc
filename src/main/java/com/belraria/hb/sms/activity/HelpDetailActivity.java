/*
 * Shows one help page in a WebView, chosen by a helpType string taken from the intent or from
 * saved state. loadWebView matches it against a fixed set of names. Most names load a bundled HTML
 * file under android_asset/help, two load remote pages, and several also replace the default
 * help_center title. An unknown or null helpType leaves the WebView empty under the default title.
 */
package com.belraria.hb.sms.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.belraria.hb.sms.R;
import com.belraria.library.util.Utils;

public class HelpDetailActivity extends BaseActivity {

    private String helpType;

    private WebView helpWv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        initView(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // helpType is saved under the same key it is read with, so initView can get it back from
        // savedInstanceState when the activity is recreated.
        outState.putString("helpType", helpType);
        super.onSaveInstanceState(outState);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Receives both mActivity, whose intent holds the value on first launch, and
        // savedInstanceState, which is null on first creation.
        helpType = Utils.getIntentStringParams(mActivity, savedInstanceState, "helpType");
        helpWv = findViewById(R.id.help_wv);
        backBtn.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.help_center);
        loadWebView();
    }

    private void loadWebView() {
        // Compared with equals on the literal, so a null helpType matches no branch. initView sets
        // help_center before this runs, so helpSSQ, helpQLC, helpD3 and helpHB225 keep that title
        // while the other branches override it.
        if ("helpSSQ".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/help_ssq.html");
        } else if ("helpQLC".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/help_qlc.html");
        } else if ("helpD3".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/help_d3.html");
        } else if ("helpHB225".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/help_hb225.html");
        } else if ("helpUSER".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/in_user.html");
            titleTv.setText(R.string.help_user);
        } else if ("help_register_agree_icbc".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/register_agree_icbc.html");
            titleTv.setText(R.string.help_user);
        } else if ("help_register_agree_ccb".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/register_agree_ccb.html");
            titleTv.setText(R.string.help_user);
        } else if ("help_register_agree_boc".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/register_agree_boc.html");
            titleTv.setText(R.string.help_user);
        } else if ("help_register_agree_abc".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/register_agree_abc.html");
            titleTv.setText(R.string.help_user);
        } else if ("help_register_agree_cmbc".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/register_agree_cmbc.html");
            titleTv.setText(R.string.help_user);
        } else if ("help_register_agree_cib".equals(helpType)) {
            helpWv.loadUrl("file:///android_asset/help/register_agree_cib.html");
            titleTv.setText(R.string.help_user);
        }else if("url_more_xhjq".equals(helpType)){
            helpWv.loadUrl("https://app.m.cjcp.com.cn/index.php?m=home&a=zixunList&lotteryid=2&childid=2&t=1");
            titleTv.setText("选号技巧");
        }else if("url_more_3dsj".equals(helpType)){
            helpWv.loadUrl("https://app.m.cjcp.com.cn/index.php?m=Shijihao&a=zzc&t=1");
            titleTv.setText("3D试机");
        }
    }
}

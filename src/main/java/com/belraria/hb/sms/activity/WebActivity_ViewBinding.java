/*
 * Binds the activity's webView field to the web_view WebView found under a given root view, and
 * clears that field again on unbind; a second unbind throws IllegalStateException.
 */
package com.belraria.hb.sms.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belraria.hb.sms.R;

public class WebActivity_ViewBinding implements Unbinder {

    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
    }
}

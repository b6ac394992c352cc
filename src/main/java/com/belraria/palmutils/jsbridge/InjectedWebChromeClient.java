/*
 * Intercepts bridge calls that page scripts send through the JavaScript prompt dialog and hands
 * them to JsCallJava; all other prompts get the default handling.
 */
package com.belraria.palmutils.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class InjectedWebChromeClient extends WebChromeClient {
    private final JsCallJava mJsCallJava;
    public InjectedWebChromeClient() {
        mJsCallJava = new JsCallJava();
    }
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (message == null || !message.startsWith(JsCallJava.JS_SCHEME)) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        String injectInfo = mJsCallJava.call(view, message);
        // The page receives "ok" after a successful invoke, or null otherwise; returning true
        // marks the prompt as handled by this client.
        result.confirm(injectInfo);
        return true;
    }
}

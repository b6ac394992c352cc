/*
 * Parses a bridge message as a URI and invokes the matching registered static method with the
 * WebView, JSON arguments and a callback.
 */
package com.belraria.palmutils.jsbridge;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

class JsCallJava {
    static final String JS_SCHEME = "JsBridge";

    /**
     * call from webview
     * @param view webview
     * @param msg message
     * @return "ok" if the method was invoked, otherwise null
     */
    public String call(WebView view, String msg) {
        if (TextUtils.isEmpty(msg) || !msg.startsWith(JS_SCHEME)) {
            return null;
        }

        Uri uri = Uri.parse(msg);
        String apiName = uri.getHost();
        String name = uri.getPath();
        String methodName = TextUtils.isEmpty(name) ? null : name.replace("/", "");
        String args = uri.getQuery();
        int callbackId = uri.getPort();

        Method method = JsBridge.getInstance().findMethod(apiName, methodName);
        if (method == null) {
            return null;
        }

        try {
            // The receiver is null because only static methods are registered, and a missing query
            // becomes an empty JSON object.
            method.invoke(null, view,
                    args == null ? new JSONObject() : new JSONObject(args), new JsCallback(view, callbackId));
            return "ok";
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return null;
    }
}

/*
 * Registry of Java methods that page scripts can call, keyed first by an API name and then by a
 * method name. A class is injected once under a name, and its eligible methods are collected by
 * reflection. JsCallJava later looks them up with findMethod and invokes them statically. The
 * single shared instance is created lazily on first use.
 */
package com.belraria.palmutils.jsbridge;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

import org.json.JSONObject;

public class JsBridge {
    private static volatile JsBridge sInstance;
    private static final Object lock = new Object();

    private ArrayMap<String, ArrayMap<String, Method>> injectClassMethods;
    private List<Class<?>> clazzs;

    private JsBridge() {
        injectClassMethods = new ArrayMap<>();
    }

    private void addMethod(String apiName, Method[] methods) {
        int length = methods.length;
        if (length == 0) {
            return ;
        }

        // Overloads sharing a name overwrite one another, so only the last one matched is kept.
        ArrayMap<String, Method> clazzMethods = new ArrayMap<>(length);
        for (Method method : methods) {
            int modifiers = method.getModifiers();
            // only public static methods taking (WebView, JSONObject, JsCallback) are exposed
            if ((modifiers & Modifier.PUBLIC) != 0
                    && (modifiers & Modifier.STATIC) != 0) {
                Class<?>[] types = method.getParameterTypes();
                if (types != null && types.length == 3) {
                    if (WebView.class == types[0] &&
                            JSONObject.class == types[1] &&
                            JsCallback.class == types[2]) {
                        clazzMethods.put(method.getName(), method);
                    }
                }
            }
        }

        // A class with no eligible methods still stores an empty map, which reserves the name;
        // only a class with no declared methods at all leaves the name free.
        injectClassMethods.put(apiName, clazzMethods);
    }

    private boolean hasInjected(String apiName) {
        return injectClassMethods.containsKey(apiName);
    }

    public static JsBridge getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance.
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new JsBridge();
                }
            }
        }
        return sInstance;
    }

    /**
     * inject Class under its simple name
     * @param clazz clazz
     */
    public void inject(Class clazz) {
        inject(clazz.getSimpleName(), clazz);
    }

    /**
     * inject Class
     * @param apiName api name
     * @param clazz clazz
     */
    public void inject(String apiName, Class clazz) {
        if (TextUtils.isEmpty(apiName)) {
            return ;
        }

        // The first class injected under a name wins, and later injects under that name are
        // ignored.
        if (hasInjected(apiName)) {
            return ;
        }

        // getDeclaredMethods lists only the methods the class itself declares, not inherited ones.
        addMethod(apiName, clazz.getDeclaredMethods());
    }

    public Method findMethod(String apiName, String methodName) {
        if (TextUtils.isEmpty(apiName) || TextUtils.isEmpty(methodName)) {
            return null;
        }

        if (!injectClassMethods.containsKey(apiName)) {
            return null;
        }

        ArrayMap<String, Method> clazzMethods = injectClassMethods.get(apiName);
        if (clazzMethods == null) {
            return null;
        }

        if (clazzMethods.containsKey(methodName)) {
            return clazzMethods.get(methodName);
        }

        return null;
    }
}

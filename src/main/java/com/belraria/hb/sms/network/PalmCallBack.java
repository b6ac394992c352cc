/*
 * A Retrofit callback that unwraps Result bodies into succeed or failed, but only while the
 * application can still find the Activity it was built with, looked up by that Activity's hash
 * code.
 */
package com.belraria.hb.sms.network;

import android.app.Activity;

import com.belraria.hb.sms.application.AppApplication;
import com.belraria.hb.sms.util.ExceptionUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PalmCallBack<T> implements Callback<Result<T>> {
    private final int hashCode;
    private final AppApplication mApplication;
    private Activity activity;

    public abstract void succeed(T body);

    public abstract void failed(String msg);

    public PalmCallBack(Activity activity) {
        // The cast requires the app's Application class to be AppApplication, or construction
        // throws.
        mApplication = (AppApplication) activity.getApplicationContext();
        hashCode = activity.hashCode();
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Result<T>> call, Response<Result<T>> response) {
        // The result is dropped when the application no longer finds the Activity, so a finished
        // screen gets no callback.
        if (mApplication.findActivityByHashCode(hashCode) == null) return;
        if (response.isSuccessful()) {
            // A 2xx response whose Result is flagged unsuccessful reports the server's message,
            // while a non-2xx response reports the HTTP status message instead.
            if (response.body().isSuccessful()) {
                succeed(response.body().getBody());
            } else {
                failed(response.body().getMessage());
            }
        } else {
            failed(response.message());
        }
    }

    @Override
    public void onFailure(Call<Result<T>> call, Throwable t) {
        t.printStackTrace();
        // Like onResponse, this drops the callback once the activity is gone.
        if (mApplication.findActivityByHashCode(hashCode) == null) return;
        failed(ExceptionUtils.getReadableString(t));
    }
}

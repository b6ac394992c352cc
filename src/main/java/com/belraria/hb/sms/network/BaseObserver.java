/*
 * Adapts RxJava's Observer to BaseResponse: code 0 passes data to onSuccess, other codes pass msg
 * to onFailure, and stream errors reach onFailure with a readable text.
 */
package com.belraria.hb.sms.network;

import com.belraria.hb.sms.util.ExceptionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        try {
            if (tBaseResponse.getCode() == 0) {
                onSuccess(tBaseResponse.getData());
            } else {
                // Code 100, the TOKEN_EXPIRED value, triggers neither callback.
                if (tBaseResponse.getCode() != 100) {
                    onFailure(new Exception(tBaseResponse.getMsg()), tBaseResponse.getMsg());
                }
            }
        } catch (Exception e) {
            // Exceptions thrown by onSuccess or onFailure are only printed here and never reach
            // onError.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailure(e, ExceptionUtils.getReadableString(e));
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(Throwable e, String errorMsg);
}

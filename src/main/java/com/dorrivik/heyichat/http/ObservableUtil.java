package com.dorrivik.heyichat.http;

import com.google.gson.Gson;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ObservableUtil {
    private static final Gson GSON = new Gson();

    /**
     * The map as a JSON object. Null values are left out.
     */
    public static RequestBody getRequestBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GSON.toJson(map));
    }

    /**
     * Runs the call off the main thread and hands the reply to the callback on it. With a null
     * callback the reply and any error are dropped.
     */
    public static <T> void addObservable(Observable<ResultBean<T>> observable, SpotsCallBack<T> callBack) {
        Observable<ResultBean<T>> call = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (callBack == null) {
            call.subscribe(bean -> { }, e -> { });
        } else {
            call.subscribe(callBack);
        }
    }
}

/*
 * Runs a Retrofit call asynchronously and sends the outcome to a single ResultListener. A
 * successful response with a body goes to onSuccess, and anything else goes to onError.
 */
package com.allenex.mainclient.model.mvp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发起请求，把结果交给 ResultListener（回调在主线程）
 */
public class ApiModel {

    private ResultListener resultListener;

    public ApiModel(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void getData(Call<String> call) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A 2xx status with a null body also counts as an error, so listeners never
                // receive a null JSON string.
                if (response.isSuccessful() && response.body() != null) {
                    resultListener.onSuccess(response.body());
                } else {
                    // A 404, for example, reaches the listener as an Exception whose message is
                    // "HTTP 404".
                    resultListener.onError(new Exception("HTTP " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and conversion failures are wrapped here, so the Exception's getMessage
                // returns the cause's toString.
                resultListener.onError(new Exception(t));
            }
        });
    }
}

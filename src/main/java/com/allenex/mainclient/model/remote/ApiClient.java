/*
 * Builds and caches a Retrofit ApiService whose calls return raw response text and deliver their
 * callbacks on the Android main thread. The base URL is looked up every time getClient runs, so
 * changing the system property makes the next call rebuild the service for the new address. Tests
 * use this to point the app at their stub server. Every endpoint is a form-encoded POST that takes
 * a flat string map, and the ParamsUtils builders produce those maps.
 */
package com.allenex.mainclient.model.remote;

import android.os.Handler;
import android.os.Looper;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.AppContext;

import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 服务器接口。地址取字符串资源 server_url，可由系统属性 congye.server.url 覆盖。
 */
public class ApiClient {

    public static final String SERVER_URL_PROPERTY = "congye.server.url";

    private static ApiService apiService;
    private static String apiServiceUrl;

    /**
     * Synchronized so two threads cannot both see a changed URL and each build a service, which
     * would leave apiService and apiServiceUrl out of step.
     */
    public static synchronized ApiService getClient() {
        // The property wins when it is set; otherwise the server_url resource is used.
        String url = System.getProperty(SERVER_URL_PROPERTY,
                AppContext.getInstance().getString(R.string.server_url));
        // Rebuilds on first use, or when the URL has changed, for example after a test sets the
        // property to a new stub server; otherwise the cached service is returned.
        if (apiService == null || !url.equals(apiServiceUrl)) {
            // Retrofit rejects a base URL whose path does not end in "/", so the resource or
            // property must end with a slash. Relative paths such as "login" are then resolved
            // against it.
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .callbackExecutor(new Executor() {
                        private final Handler handler = new Handler(Looper.getMainLooper());

                        @Override
                        public void execute(Runnable command) {
                            handler.post(command);
                        }
                    })
                    .build()
                    .create(ApiService.class);
            // Stored only after the build succeeds, so a failed build keeps the old URL and causes
            // another attempt on the next call.
            apiServiceUrl = url;
        }
        return apiService;
    }

    /**
     * Each method POSTs every entry of its map as a form field to its path under the base URL, so
     * the map's contents define the request.
     */
    public interface ApiService {
        @FormUrlEncoded
        @POST("learnStatus")
        Call<String> getLearnStatus(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("pushCityOrDate")
        Call<String> pushCityOrDate(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("chapterList")
        Call<String> getChapterList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("testList")
        Call<String> getTestList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("homepageData")
        Call<String> homepageData(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("subjectList")
        Call<String> subjectList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("login")
        Call<String> login(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("mobilevalid")
        Call<String> mobilevalid(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("register")
        Call<String> register(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("myUserInfo")
        Call<String> myUserInfo(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("taocanList")
        Call<String> taocanList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("myVideo")
        Call<String> myVideo(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("courseChapterList")
        Call<String> courseChapterList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("packageDetail")
        Call<String> packageDetail(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("courseDetail")
        Call<String> courseDetail(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("paper")
        Call<String> paper(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("getBuied")
        Call<String> getBuied(@FieldMap Map<String, String> params);
    }
}

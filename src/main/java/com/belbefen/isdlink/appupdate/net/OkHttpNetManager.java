/*
 * Performs asynchronous HTTP GET requests through one shared OkHttp client and delivers each
 * result to an INetCallBack on the Android main thread. OkHttp invokes its Callback on a
 * background thread, so each outcome is posted through sHandler.
 */
package com.belbefen.isdlink.appupdate.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okHttp与业务具体实现类。
 */
public class OkHttpNetManager implements INetManager {

    /**
     * 用于业务方面的回调。
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    //请求。
    private static final OkHttpClient sOkHttpClient;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the connect timeout is set, to 15 seconds; other limits keep the OkHttp defaults.
        builder.connectTimeout(15, TimeUnit.SECONDS);
        sOkHttpClient = builder.build();
    }

    /**
     * get请求。
     */
    @Override
    public void get(String strUrl, final INetCallBack callBack){
        Request request = new Request.Builder()
                .url(strUrl)
                .get()
                .build();
        sOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                sHandler.post(() -> callBack.failed(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx reply is closed and turned into an IOException such as "HTTP 404",
                    // which the catch below reports through failed.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    // The whole body is read as a string here, off the main thread, before it is
                    // posted.
                    final String json = response.body().string();
                    sHandler.post(() -> callBack.success(json));
                } catch (Throwable e) {
                    e.printStackTrace();
                    sHandler.post(() -> callBack.failed(e));
                }
            }
        });
    }

}

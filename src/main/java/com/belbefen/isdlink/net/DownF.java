/*
 * Fetches firmware release data and downloads firmware files over HTTP with OkHttp, reporting
 * results through the two callback interfaces. getInfoF blocks on its request, picks the
 * downloadList entry whose deviceName matches, compares its version with the current one and hands
 * back a filled DResponse. getDownF queues the download, streams the body into the store path and
 * calls back after each chunk and once at the end. Each call builds its own OkHttpClient and
 * result object, so calls share no state.
 */
package com.belbefen.isdlink.net;

import com.belbefen.isdlink.util.Constants;
import com.belbefen.isdlink.util.DeviceUpdateDataAnalysis;
import co.belbefen.isdlink.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用于下载
 */
public class DownF {

    /*
     * url,获取信息接口
     * deviceName,设备类型
     * version,当前版本
     * */
    public static void getInfoF(String url, String deviceName, String version, DCallback DCallback) {
        // The response starts as nullData with an empty value object, and returning it untouched
        // is how the early-exit cases are reported.
        DResponse response = new DResponse();

        // With no current version there is nothing to compare against, so no request is made at
        // all.
        if (version == null || version.length() == 0) {
            DCallback.DResponse(response);
            return;
        }

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        try {
            Response response1 = client.newCall(request).execute();
            if (response1.isSuccessful()) {
                // A missing body or a missing downloadList array throws, and the catch below turns
                // that into a failure response.
                String objFlag = Objects.requireNonNull(response1.body()).string();
                JSONObject json = new JSONObject(objFlag);
                DeviceUpdateDataAnalysis infoModel = new DeviceUpdateDataAnalysis();
                JSONArray arrJson = json.optJSONArray("downloadList");
                // Only the first entry whose deviceName matches is used, because the loop breaks
                // on it.
                for (int i = 0; i < Objects.requireNonNull(arrJson).length(); i++) {
                    JSONObject jsonObj = arrJson.optJSONObject(i);
                    if (jsonObj.optString("deviceName").equals(deviceName)) {
                        // Chinese text is chosen only when the language is exactly zh-CN; every
                        // other language gets the English text.
                        infoModel.information = Constants.getLanguage().equals("zh-CN") ? jsonObj.optString("information") : jsonObj.optString("informationEn");
                        infoModel.url = jsonObj.optString("firmwareUrl");
                        infoModel.version = jsonObj.optString("versionNumber");
                        break;
                    }
                }
                if (!infoModel.version.equals("")) {
                    boolean upBool;
                    // Constants.getVersionBool decides from the two version strings whether an
                    // update applies; the two checks after it can only turn the flag on, never
                    // off.
                    upBool = Constants.getVersionBool(version, infoModel.version);
                    if (infoModel.version.equals("255.255.255.255") || upBool) {
                        upBool = true;
                    }
                    if (LogUtil.level == 1) {
                        upBool = true;
                    }
                    response.error = "";
                    response.upBool = upBool;
                    response.value = infoModel;
                    response.result = CallbackResult.success;
                    DCallback.DResponse(response);
                } else {
                    // The device is not in the list: answered as for a device without a version.
                    DCallback.DResponse(response);
                }
            } else {
                // A reply outside the 2xx range is closed and reported as failure with upBool true
                // and a null value, the same as a thrown exception.
                response1.close();
                response.error = "";
                response.upBool = true;
                response.value = null;
                response.result = CallbackResult.failure;
                DCallback.DResponse(response);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            response.error = "";
            response.upBool = true;
            response.value = null;
            response.result = CallbackResult.failure;
            DCallback.DResponse(response);
        }
    }


    /*
     * url,下载地址
     * */
    public static void getDownF(String url, DCallbackDown DCallbackDown) {
        // One DDown instance is reused for every callback of this download, so a callback that
        // keeps the object sees its fields change later.
        DDown dDown = new DDown();

        if (url == null || url.length() == 0) {
            DCallbackDown.DDown(dDown);
            return;
        }

        OkHttpClient client = new OkHttpClient();

        try {
            // enqueue runs the request on OkHttp's dispatcher thread, so all callbacks except the
            // empty-url and enqueue-exception ones arrive off the caller's thread.
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    dDown.fileName = "";
                    dDown.result = DownCallbackResult.failure;
                    DCallbackDown.DDown(dDown);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        response.close();
                        dDown.fileName = "";
                        dDown.result = DownCallbackResult.failure;
                        DCallbackDown.DDown(dDown);
                        return;
                    }
                    // The file name is everything after the last slash: a URL ending in /fw.bin
                    // gives fw.bin, and a URL with no slash gives the whole string because
                    // lastIndexOf returns -1.
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    File file = new File(Constants.getStorePath(), fileName);
                    // Listing the response in try-with-resources closes it and the output file
                    // even when reading fails.
                    try (Response res = response;
                         FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        ResponseBody body = res.body();
                        InputStream ins = body.byteStream();
                        byte[] bytes = new byte[1024];
                        int len;
                        while ((len = ins.read(bytes)) != -1) {
                            fileOutputStream.write(bytes, 0, len);
                            // A downloading callback follows every chunk of up to 1024 bytes but
                            // carries no byte count, so it signals activity rather than progress.
                            dDown.fileName = "";
                            dDown.result = DownCallbackResult.downloading;
                            DCallbackDown.DDown(dDown);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        dDown.fileName = "";
                        dDown.result = DownCallbackResult.failure;
                        DCallbackDown.DDown(dDown);
                        return;
                    }
                    // Success is sent only after the stream ends and the file is closed, carrying
                    // the bare file name, not the full path.
                    dDown.fileName = fileName;
                    dDown.result = DownCallbackResult.success;
                    DCallbackDown.DDown(dDown);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            dDown.fileName = "";
            dDown.result = DownCallbackResult.failure;
            DCallbackDown.DDown(dDown);
        }
    }

    /**
     * 下载状态
     * success,成功
     * failure,失败
     * nullData,空数据
     */
    public enum CallbackResult {
        /**
         * nullData is the starting result, left in place when getInfoF exits early or finds no
         * matching entry.
         */
        success, failure, nullData
    }

    public enum DownCallbackResult {
        /**
         * nullData is reported only when getDownF receives an empty or null url.
         */
        success, downloading, failure, nullData
    }

    /**
     * The defaults describe the no-data case: nullData, no update and an empty value object.
     */
    public static class DResponse {
        public CallbackResult result = CallbackResult.nullData;//下载状态
        public boolean upBool = false;//升级
        public DeviceUpdateDataAnalysis value = new DeviceUpdateDataAnalysis();//数据对象
        public String error = "";//错误信息
    }

    public static class DDown {
        public String fileName = "";//文件名
        public DownCallbackResult result = DownCallbackResult.nullData;//下载状态
    }

    //获取接口数据
    public interface DCallback {
        void DResponse(DownF.DResponse response);
    }

    //下载事件，主要判断进度
    public interface DCallbackDown {
        void DDown(DownF.DDown response);
    }

}

/*
 * Singleton that fetches firmware release lists as JSON and downloads firmware files, each on a
 * new background thread, leaving results in fields that callers poll through the getters. download
 * streams a file into storePath and sets downloadBool once the bytes read reach the content
 * length. firmwareInfo and bleInfoForUpdate clear bleUpdateInfo to null, then store one matched
 * entry in it. bleUpdateInfoList replaces the list field once parsing ends. The static language
 * field must be set before either lookup method runs, because both compare it without a null
 * check.
 */
package com.belbefen.isdlink.net;

import com.belbefen.isdlink.util.DeviceUpdateDataAnalysis;
import co.belbefen.isdlink.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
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
 * Provide downloading utilities.
 */
public class Downloader {
    public static final String FIRMWARE_DOWNLOAD_DEMO_LIST = "https://www.vendor.example/ota/firmwareTest.json";
    public static final String BLE_FIRMWARE_INFO_DEMO_LIST = "https://www.vendor.example/ota/bleTest.json";
    public static final String FIRMWARE_DOWNLOAD_LIST = "https://www.vendor.example/ota/firmware.json";
    public static final String BLE_FIRMWARE_INFO_LIST = "https://www.vendor.example/ota/ble.json";

    public static final String LOG_TAG = "Downloader";

    /**
     * getInstance creates this lazily without synchronization, and the single instance holds all
     * the shared result fields below.
     */
    private static Downloader downloader;
    private DeviceUpdateDataAnalysis bleUpdateInfo;
    private String storePath;
    private String fileName;
    /**
     * Marked volatile because OkHttp threads write it while callers poll it; it stays false during
     * a download and after any failure.
     */
    private volatile boolean downloadBool = false;
    private volatile List<DeviceUpdateDataAnalysis> bleUpdateInfoList = new ArrayList<>();
    /**
     * Compared with zh-CN by the two lookup methods; if it is null the worker's equals call throws
     * and the exception is only printed.
     */
    public static String language;          //支持中文和英文显示

    private Downloader() {

    }

    public static Downloader getInstance() {
        if (downloader == null) {
            downloader = new Downloader();
        }
        return downloader;
    }

    /**
     * Returns at once; the spawned thread only queues the call, so the actual work runs on
     * OkHttp's dispatcher thread.
     */
    public void download(final String uri) {
        // Reset first so that a caller polling isDownloadBool does not see the previous download's
        // completion.
        downloadBool = false;
        new Thread(() -> {
            OkHttpClient client = new OkHttpClient();

            try {
                client.newCall(new Request.Builder().url(uri).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        LogUtil.d(LOG_TAG, "download failed");
                        downloadBool = false;
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (!response.isSuccessful()) {
                            response.close();
                            LogUtil.d(LOG_TAG, "download failed");
                            downloadBool = false;
                            return;
                        }
                        try (ResponseBody body = response.body()) {
                            InputStream ins = body.byteStream();
                            // contentLength is -1 when the server sends no length, a case handled
                            // after the loop.
                            long total = body.contentLength();
                            System.out.println("文件大小"+total);

                            // The name is stored in the shared field as soon as the response
                            // arrives, so getFileName returns it before the download completes and
                            // even if writing later fails.
                            fileName = uri.substring(uri.lastIndexOf("/") + 1);
                            File file = new File(storePath, fileName);
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                                byte[] bytes = new byte[1024];
                                int len;
                                int sum = 0;
                                while ((len = ins.read(bytes)) != -1) {
                                    fileOutputStream.write(bytes, 0, len);
                                    sum += len;
                                    // For total 2048, the second 1024-byte chunk gives 2048/2048 =
                                    // 1.0 and sets the flag true, while every earlier chunk sets
                                    // it false; with total -1 the ratio is negative and never
                                    // reaches 1.
                                    float percentage = sum * 1.0f / total;
                                    LogUtil.d("", "下载进度" + percentage);
                                    System.out.println("下载进度" + percentage);
                                    if (percentage == 1.0f) {
                                        System.out.println("下载完成" + percentage);
                                        downloadBool = true;
                                    } else {
                                        downloadBool = false;
                                    }
                                }
                            }
                            // An unknown or zero length can never produce exactly 1.0 in the loop,
                            // so completion is marked once the stream ends instead.
                            if (total <= 0) {
                                downloadBool = true;
                            }
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 设备升级
     * */
    public void firmwareInfo(final String url, final String modelName) {
        // Cleared first so a poller can tell a pending lookup from a finished one; it stays null
        // if the request or the parsing throws.
        setBleUpdateInfo(null);
        new Thread(() -> {
            OkHttpClient client11 = new OkHttpClient();
            Request request11 = new Request.Builder()
                    .url(url).build();
            try {
                // execute blocks this worker thread; a missing body or a missing downloadList
                // throws into the catch, which only prints it.
                String objFlag = Objects.requireNonNull(client11.newCall(request11).execute().body()).string();
                JSONObject json = new JSONObject(objFlag);
                DeviceUpdateDataAnalysis infoModel = new DeviceUpdateDataAnalysis();
                JSONArray arrJson = json.optJSONArray("downloadList");
                // Entries are matched on model alone and the first match wins; for zh-CN only
                // information is filled, otherwise only informationEn.
                if (language.equals("zh-CN"))
                    for (int i = 0; i < Objects.requireNonNull(arrJson).length(); i++) {
                        JSONObject jsonObj = arrJson.optJSONObject(i);
                        if (jsonObj.optString("model").equals(modelName)) {
                            infoModel.information = jsonObj.optString("information");
                            infoModel.url = jsonObj.optString("firmwareUrl");
                            infoModel.version = jsonObj.optString("versionNumber");
                            break;
                        }
                    }
                else
                    for (int i = 0; i < Objects.requireNonNull(arrJson).length(); i++) {
                        JSONObject jsonObj = arrJson.optJSONObject(i);
                        if (jsonObj.optString("model").equals(modelName)) {
                            infoModel.informationEn = jsonObj.optString("informationEn");
                            infoModel.url = jsonObj.optString("firmwareUrl");
                            infoModel.version = jsonObj.optString("versionNumber");
                            break;
                        }
                    }
                // Stored even when no entry matched, in which case the object carries no values
                // from the list.
                setBleUpdateInfo(infoModel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }).start();
    }


    /**
     * 升级时，获取更新的信息
     */
    public void bleInfoForUpdate(final String url, final String modelName, final String name) {
        setBleUpdateInfo(null);
        new Thread(() -> {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            try {
                String objFlag = Objects.requireNonNull(client.newCall(request).execute().body()).string();
                JSONObject json = new JSONObject(objFlag);
                DeviceUpdateDataAnalysis infoModel = new DeviceUpdateDataAnalysis();
                JSONArray arrJson = json.optJSONArray("downloadList");
                // Matches on both model and deviceName with no break, so when several entries
                // match, the values of the last one are kept.
                if (language.equals("zh-CN"))
                    for (int i = 0; i < Objects.requireNonNull(arrJson).length(); i++) {
                        JSONObject jsonObj = arrJson.optJSONObject(i);
                        if (jsonObj.optString("model").equals(modelName) && jsonObj.optString("deviceName").equals(name)) {
                            infoModel.information = jsonObj.optString("information");
                            infoModel.url = jsonObj.optString("firmwareUrl");
                            infoModel.version = jsonObj.optString("versionNumber");
                        }
                    }
                else
                    for (int i = 0; i < Objects.requireNonNull(arrJson).length(); i++) {
                        JSONObject jsonObj = arrJson.optJSONObject(i);
                        if (jsonObj.optString("model").equals(modelName) && jsonObj.optString("deviceName").equals(name)) {
                            infoModel.informationEn = jsonObj.optString("informationEn");
                            infoModel.url = jsonObj.optString("firmwareUrl");
                            infoModel.version = jsonObj.optString("versionNumber");
                        }
                    }
                setBleUpdateInfo(infoModel);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }).start();
    }

    /**
     * 获取更新的信息
     */
    public List<DeviceUpdateDataAnalysis> bleUpdateInfoList(final String url) {
        // A new empty list goes into the field and is also what this method returns; the parsed
        // list replaces it only after the background request ends, so the result has to be read
        // later through getBleUpdateInfoList.
        bleUpdateInfoList = new ArrayList<>();
        new Thread(() -> {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(url)
                    .build();
            try {
                String objFlag = Objects.requireNonNull(client.newCall(request).execute().body()).string();
                JSONObject json = new JSONObject(objFlag);
                JSONArray arrJson = json.optJSONArray("downloadList");
                List<DeviceUpdateDataAnalysis> infoList = new ArrayList<>();
                for (int i = 0; i < Objects.requireNonNull(arrJson).length(); i++) {
                    JSONObject jsonObj = arrJson.optJSONObject(i);
                    DeviceUpdateDataAnalysis updateInfo = new DeviceUpdateDataAnalysis();
                    // Every entry is kept with no filtering, and only the Chinese information
                    // field is read regardless of language.
                    updateInfo.name = jsonObj.optString("deviceName");
                    updateInfo.information = jsonObj.optString("information");
                    updateInfo.url = jsonObj.optString("firmwareUrl");
                    updateInfo.version = jsonObj.optString("versionNumber");
                    infoList.add(updateInfo);
                }
                setBleUpdateInfoList(infoList);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }).start();
        return bleUpdateInfoList;
    }

    public DeviceUpdateDataAnalysis getBleUpdateInfo() {
        return bleUpdateInfo;
    }

    public void setBleUpdateInfo(DeviceUpdateDataAnalysis bleUpdateInfo) {
        this.bleUpdateInfo = bleUpdateInfo;
    }

    public String getStorePath() {
        return storePath;
    }

    public void setStorePath(String storePath) {
        this.storePath = storePath;
    }

    public boolean isDownloadBool() {
        return downloadBool;
    }

    public String getFileName() {
        return fileName;
    }

    public List<DeviceUpdateDataAnalysis> getBleUpdateInfoList() {
        return bleUpdateInfoList;
    }

    public void setBleUpdateInfoList(List<DeviceUpdateDataAnalysis> bleUpdateInfoList) {
        this.bleUpdateInfoList = bleUpdateInfoList;
    }
}

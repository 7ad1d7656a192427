package com.belbefen.isdlink.appupdate;

import android.os.AsyncTask;

import co.belbefen.isdlink.main.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new app version (the apk at the url given to execute) into the app's files folder
 * and sets DownloadService.files to it. Progress, success and failure go to the listener on the
 * main thread.
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

    private final DownloadListener listener;

    private int lastProgress = -1;

    //启动下载的应用。
    public MyApplication mApplication;

    public DownloadTask(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        String url = urls[0];
        File file = new File(MyApplication.getContext().getFilesDir(), url.substring(url.lastIndexOf('/') + 1));
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            long total = body.contentLength();
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                    done += length;
                    if (total > 0) {
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
            DownloadService.files = file;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return false;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Reported once per whole percent.
        if (values[0] > lastProgress) {
            lastProgress = values[0];
            listener.onProgress(lastProgress);
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            listener.onSuccess();
        } else {
            listener.onFailed();
        }
    }
}

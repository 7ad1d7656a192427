/*
 * Bound service that runs one DownloadTask at a time and mirrors its state in a single
 * notification. A client binds, gets the DownloadBinder from onBind and calls startDownload with a
 * url. The task then reports through the listener field, whose progress calls refresh the
 * notification and whose success or failure calls clear downloadTask so another download can
 * start. On success the static files field is handed to AppUtils.installApk.
 */
package com.belbefen.isdlink.appupdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import com.belbefen.isdlink.R;
import co.belbefen.isdlink.util.AppUtils;
import co.belbefen.isdlink.main.MyApplication;

import java.io.File;

/**
 * 下载服务。
 */
public class DownloadService extends Service {

    public static File files;

    public DownloadService() {
    }

    private DownloadTask downloadTask;

    private String downloadUrl;

    /**
     * Handles the task's callbacks; each one redraws notification id 1, so the latest state
     * replaces the earlier one.
     */
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onProgress(int progress) {
            getNotificationBuilder(getResources().getString(R.string.downloading),progress);
        }

        @Override
        public void onSuccess() {
            // Clearing the task lets startDownload accept a new url after this one ends.
            downloadTask = null;
            //下载成功时将前台服务通知关闭，并创建一个下载成功的通知
            stopForeground(true);
            getNotificationBuilder(getResources().getString(R.string.download_completes),100);
            //弹出安装提示 开始安装
            AppUtils.installApk(getApplicationContext(),files);
            Toast.makeText(DownloadService.this, getResources().getString(R.string.download_completes), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailed() {
            // Clearing the task lets startDownload accept a new url after this failure.
            downloadTask = null;
            //下载失败时将前台服务通知关闭，并创建一个下载失败的通知
            stopForeground(true);
            // A progress of -1 makes getNotificationBuilder drop the percentage text and the
            // progress bar.
            getNotificationBuilder(getResources().getString(R.string.download_failed), -1);
            Toast.makeText(DownloadService.this, getResources().getString(R.string.download_failed), Toast.LENGTH_LONG).show();
        }
    };

    private final DownloadBinder mBinder = new DownloadBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class DownloadBinder extends Binder {
        public MyApplication  mApplication;
        public void startDownload(String url) {
            // A call while a task is still running is ignored, so at most one download runs per
            // service.
            if (downloadTask == null){
                downloadUrl = url;
                downloadTask = new DownloadTask(listener);
                downloadTask.execute(downloadUrl);
                // The value is copied from the binder's field at this moment, so a caller sets
                // mApplication before calling startDownload.
                downloadTask.mApplication=mApplication;
                getNotificationBuilder(getResources().getString(R.string.downloading),0);
                Toast.makeText(DownloadService.this, getResources().getString(R.string.downloading), Toast.LENGTH_LONG).show();
            }
        }
    }
    private NotificationManager notificationManager;

    private NotificationManager getNotificationManagers(){
        // Looked up once and cached for later notification updates.
        if(notificationManager==null){
            notificationManager =  (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
    //构建通知
    private void getNotificationBuilder(String state, int progress) {
        String channelId = "channel_id";
        Notification.Builder builder = new Notification.Builder(this)
                        .setAutoCancel(true)
                        .setContentTitle(state)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentText(progress >= 0 ? progress + "%" : null)
                        .setProgress(progress >= 0 ? 100 : 0, Math.max(progress, 0), false);

        String channelName = "channel_name";

        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.canBypassDnd();
        //呼吸灯
        channel.enableLights(false);
        //锁屏
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        //灯颜色
        channel.setLightColor(Color.RED);
        //应用Icon图标处是否显示小红点
        channel.canShowBadge();
        //是否震动
        channel.enableVibration(false);
        channel.getAudioAttributes();
        //是否有分组
        channel.getGroup();
        channel.setBypassDnd(true);
        channel.shouldShowLights();

        //向系统注册
        NotificationManager notificationManager = getNotificationManagers();
        // The same channel id is registered on each call, before the builder is bound to it.
        notificationManager.createNotificationChannel(channel);
        //向通知设置渠道ID
        builder.setChannelId(channelId);
        //获取构建好的Notification
        Notification notification = builder.build();
        getNotificationManagers().notify(1, notification);
    }
}

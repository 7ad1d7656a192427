/*
 * Eagerly created singleton that exposes one shared network component; getInstance returns the
 * same object, and getINetManager returns the same OkHttpNetManager behind the INetManager
 * interface.
 */
package com.belbefen.isdlink.appupdate;

import com.belbefen.isdlink.appupdate.net.INetManager;
import com.belbefen.isdlink.appupdate.net.OkHttpNetManager;

/**
 * 升级管理。
 */
public class AppUpdater {

    //单例。
    private static AppUpdater sInstance = new AppUpdater();

    //网络访问组件。
    private INetManager mINetManager = new OkHttpNetManager();

    /**
     * 得到网络管理组件。
     */
    public INetManager getINetManager() {
        return mINetManager;
    }

    /**
     * 得到单例。
     */
    public static AppUpdater getInstance() {
        return sInstance;
    }

}

package com.belbefen.isdlink.appupdate.net;

import java.io.File;

/**
 * 下载回调。
 */
public interface INetDoewloadCallBack {

    //进度
    void progress(int progress);

    //成功
    void success(File file);

    //失败
    void failed(Throwable e);

}

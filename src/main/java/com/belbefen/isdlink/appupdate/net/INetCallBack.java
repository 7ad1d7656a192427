package com.belbefen.isdlink.appupdate.net;

/**
 * 请求回调。
 */
public interface INetCallBack {

    //成功
    void success(String returnStr);

    //失败
    void failed(Throwable e);

}

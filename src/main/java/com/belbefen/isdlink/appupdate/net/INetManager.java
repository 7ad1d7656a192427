package com.belbefen.isdlink.appupdate.net;

/**
 * 网络访问统一接口。
 */
public interface INetManager {

    /**
     * get请求。
     */
    void get(String strUrl, final INetCallBack callBack);

}

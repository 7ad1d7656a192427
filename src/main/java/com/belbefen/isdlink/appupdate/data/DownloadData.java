/*
 * Holds the update details read from a JSON string, choosing the localized title and content by
 * the static language field.
 */
package com.belbefen.isdlink.appupdate.data;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载数据。
 */
public class DownloadData implements Serializable {

    //标题
    public String title;

    //升级内容。
    public String content;

    //升级的url地址。
    public String url;
    //Apk版本号
    public String versionCode;
    //Apk版本名称
    public String versionName;
    public static String language;
    /**
     * Returns null when the text is not valid JSON, and missing keys become empty strings through
     * optString. For example, with language "en-US" and {"title":"A","title-en":"B"}, title
     * becomes "B".
     */
    public static DownloadData parse(String json) {
        try {
            String title;
            String content;
            JSONObject jsonObject;
            // Only an exact "zh-CN" value reads the plain keys; any other language reads the "-en"
            // keys.
            if(language.equals("zh-CN")){
                jsonObject = new JSONObject(json);
                title=jsonObject.optString("title");
                content = jsonObject.optString("content");
            }else{
                jsonObject = new JSONObject(json);
                title=jsonObject.optString("title-en");
                content = jsonObject.optString("content-en");
            }
            String url = jsonObject.optString("url");
            String versionCode =jsonObject.optString("versionCode");
            String versionName =jsonObject.optString("versionName");
            DownloadData data = new DownloadData();
            data.title = title;
            data.content = content;
            data.url = url;
            data.versionCode = versionCode;
            data.versionName = versionName;
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}

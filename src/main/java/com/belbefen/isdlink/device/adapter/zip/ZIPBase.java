/*
 * Data-binding model for ZIPActivity. The layout watches the observable name, loading flag,
 * version label and per-row text lists. The plain arrays and flags cache the last status values,
 * so the activity redraws only on a change. The three-slot arrays are ordered phone, C1, C2.
 */
package com.belbefen.isdlink.device.adapter.zip;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.belbefen.isdlink.R;

import java.util.ArrayList;

public class ZIPBase {

    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> loadingBool = new ObservableField<>();//加载框状态
    public ObservableField<String> bleVersionTV = new ObservableField<>();


    //第二排 充放电文字
    public ObservableArrayList<String> workState = new ObservableArrayList<>();
    //第四排 充放电电压电流文字
    public ObservableArrayList<String> workVC = new ObservableArrayList<>();
    //第三排 充放电功率功率文字
    public ObservableArrayList<String> workP = new ObservableArrayList<>();



    //版本号
    public String bleVersion = "0.0.0.0";
    //口数
    public int ports = 4;
    //充放电状态
    public boolean[] workBool = new boolean[4];
    //状态开启图片 phone watch
    public int[] zipStateImageOn = {R.drawable.ic_zip_phone_on, R.drawable.ic_zip_watch_on};
    //状态关闭图片 phone watch
    public int[] zipStateImageOff = {R.drawable.ic_zip_phone_off, R.drawable.ic_zip_watch_off};
    //整体布局颜色开启
    public int[] viewOnColor = {R.color.zip_phone_color, R.color.zip_watch_color, R.color.zip_c_color, R.color.zip_c_color};



    //开关机
    public boolean switchState = false;
    //充放电协议
    public int[] protocol = new int[3];
    //输出电压
    public int[] voltage = new int[3];
    //输出电流
    public int[] current = new int[3];
    //输出功率
    public int[] power = new int[3];

    /**
     * Payload for the single-byte set request; click2 clears it and adds one value before each
     * send.
     */
    public ArrayList<Integer> setList = new ArrayList<>();
}

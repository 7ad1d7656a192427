/*
 * Holds the display state of one VPB25DW device screen and formats raw readings for it. The
 * ObservableField members carry values for data binding, while the plain fields keep flags, option
 * choices and intermediate strings that the screen logic fills in before pushing them into those
 * observables. The helper methods are stateless: they turn voltage and power readings, second
 * counts and minute counts into the text the fields display. Constructing this class reads a
 * string resource through MyApplication.sContext, so that context must already be set.
 */
package com.belbefen.isdlink.device.customDevice.testvpb25dw;

import androidx.databinding.ObservableField;

import com.belbefen.isdlink.R;
import co.belbefen.isdlink.main.MyApplication;

import java.util.ArrayList;
import java.util.Locale;

/**
 *  VPB25DW
 */

public class TestVPB25DWBase {
    public ObservableField<String> percentageString = new ObservableField<>(); //最大容量
    public ObservableField<Boolean> loadingBool = new ObservableField<>(); // 进度尾标
    public ObservableField<Boolean> isBatteryCare = new ObservableField<>(); // 充电丰富care模式
    public ObservableField<String> cycles = new ObservableField<>(); // 充电循环次数
    public ObservableField<String> versionString = new ObservableField<>(); // 版本
    public ObservableField<String> dateString = new ObservableField<>(); // UTC时间
    public ObservableField<String> mWh = new ObservableField<>(); // 最大容量
    public ObservableField<String> chargeTime = new ObservableField<>(); // 充电时间
    public ObservableField<String> fastChargeProtocol = new ObservableField<>(); //充电器协议，清空字符。
    public ObservableField<String> outputVoltagePower = new ObservableField<>();
    public ObservableField<String> usbStatusLeft = new ObservableField<>(); // 0输出关，1输出开

    public ObservableField<Boolean> standbyShowBool = new ObservableField<>(); // 待机状态
    public ObservableField<Boolean> workingShowBool = new ObservableField<>(); // 工作状态

    public ObservableField<Boolean> hourTimeShowBool = new ObservableField<>(); // 小时时间
    public ObservableField<Boolean> minuteTimeShowBool = new ObservableField<>(); // 分钟时间
    public ObservableField<String> hourBool = new ObservableField<>(); // 剩余小时时间
    public ObservableField<String> minuteBool = new ObservableField<>(); // 剩余分钟时间

    public ObservableField<Boolean> hourTvShowBool = new ObservableField<>(); // 剩余小时
    public ObservableField<Boolean> minuteTvShowBool = new ObservableField<>(); // 剩余分钟
    public ObservableField<Boolean> arrowViewShowBool = new ObservableField<>(); // 放电箭头
    public ObservableField<Boolean> chargeTimeViewShowBool = new ObservableField<>(); // 充电显示倒计时时间
    public ObservableField<String> remainEleBool = new ObservableField<>(); // 待机状态 剩余电量，充满电显示充满电量
    public ObservableField<String> remainTvBool = new ObservableField<>(); // 充电时间解析
    public boolean findDevice = false;
    public boolean status = false;
    public int percentage = -1;
    public int hintInt = 0;
    public boolean isNoEle = false; // 无电状态提醒
    public boolean isFullyEle = false; // 充满电提醒
    public boolean isHint = false; // 提醒声音
    public boolean isValidIDChange = false;
    public boolean statusLive = false;
    public int[] oldSetOptions =new int[] {
            0,  //屏幕亮度等级,0是超高亮，1是超高亮升级
            0,  //屏幕关闭时间，0是常亮，1是5us，2是15us
            0, //USB开,0是开启，1是关闭
            0,   //蜂鸣开,0是开启，1是关闭
            0, //充电模式,0是正常，1是轻柔
            0 //升压模式,0关闭，1是开启
    };
    public String setOptionsIndex = "";
    public ArrayList<Integer> setOptionsList = new ArrayList<>();
    public int chargeIvIcon = R.drawable.ic_testvpb40_s; // 充电箭头
    public String remainEle = "剩余电量"; // 待机，充电状态
    public String remainTv = ""; // 待机状态，转换时间
    public String hour = "";
    public String minute = "";
    public boolean chargeTimeShow = true;
    public boolean remainEleShowBool = true; // 充电状态
    public boolean remainShowBool = false; // 待机状态
    public boolean hourShowBool = false;
    public boolean minuteShowBool = false;
    public boolean  arrowShowBool = false;// 指示箭头
    public boolean chargeTimeShowBool = false;



    public int[] mValidID = new int[]{0, 0, 0};
    public int cPortVoltage;
    public int cPortPower; // 10/W
    /**
     * Index 0 is a single space, so a protocol index of 0 shows as blank text; this array is built
     * when the object is constructed, through the static application context.
     */
    public String[] chargingProtocol = new String[]{" ", MyApplication.sContext.getString(R.string.quick_charge40), "QC2.0", "QC3.0", "PD2.0", "PD3.0"}; // 充电协议;

    public int remainTimeLiveInt;
    public String version;

    /**
     * Rounds each value to the nearest whole unit by adding 500 before integer division, so 5499
     * gives 5 and 5500 gives 6. Power goes through Math.abs first, so its sign never shows: nV
     * 9000 and nP -18400 give "9V / 18W".
     */
    public String getVoltagePower(int nV, int nP) {
        int voltage = (nV + 500) / 1000;
        int power = (Math.abs(nP) + 500) / 1000;
        return voltage + "V / " + power + "W";
    }

    /**
     * Splits a count of seconds into zero-padded hours, minutes and seconds; 3725 gives
     * "01:02:05". Hours are not wrapped at 24, so 360000 gives "100:00:00".
     */
    public String getTime(int time) {

        return String.format(Locale.getDefault(), "%02d", time / 3600) + ":" +
                String.format(Locale.getDefault(), "%02d", time % 3600 / 60) + ":" +
                String.format(Locale.getDefault(), "%02d", time % 60);


    }

    /**
     * Takes a minute count, drops its sign and returns the whole hours as two digits; 135 gives
     * "02", and anything below 60 gives "00".
     */
    public String getLastTimeHour(int time){
        time = Math.abs(time);
        int lastTimeHour;
        if (time >= 60){
            //大于等于60分钟
            lastTimeHour = time/ 60;
            return  String.format(Locale.getDefault(), "%02d", lastTimeHour);
        }else {
            //小于60分钟
            lastTimeHour = 0;
            return  String.format(Locale.getDefault(), "%02d", lastTimeHour);
        }
    }

    /**
     * Returns the minute part that is paired with getLastTimeHour, after dropping the sign of the
     * input.
     */
    public String getLastTimeMinute(int time){
        time = Math.abs(time);
        int lastTimeMinute;
        if (time< 60){
            //小于60分钟
            if (time <= 5) {
                lastTimeMinute = 5;
                return   String.valueOf(lastTimeMinute);
            }else {
                lastTimeMinute = time;
                return  String.format(Locale.getDefault(), "%02d", lastTimeMinute);
            }
        }
        else if (time >= 4440){
            //大于等于4440分钟，分钟显示00
            lastTimeMinute = 0;
            return  String.format(Locale.getDefault(), "%02d", lastTimeMinute);
        }
        else{
            //大于等于60分钟
            lastTimeMinute = time - (time/60)*60;
            return  String.format(Locale.getDefault(), "%02d", lastTimeMinute);
        }
    }




}

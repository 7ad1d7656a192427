/*
 * Shared state for the B80 charger screens, kept in public fields that other classes read and
 * write directly. The ObservableField members notify bound views when set and return null from
 * get() until then; the plain String, int and array fields send no notification. Mode settings use
 * three rows of five entries. The class also holds TextView references, so an instance stays tied
 * to the views it was filled from.
 */
package com.belbefen.isdlink.device.charger.b80;

import android.widget.TextView;

import androidx.databinding.ObservableField;

import java.util.ArrayList;

public class B80Base {
    public ObservableField<String> name = new ObservableField<>();                              //名称
    /**
     * get() returns null until the first set, so a binding reading it at first sees neither true
     * nor false.
     */
    public ObservableField<Boolean> loadingBool = new ObservableField<>();                       //true:显示,false:加载
    public ObservableField<String> versionT = new ObservableField<>();                          //版本号
    public ObservableField<String> versionBLET = new ObservableField<>();                       //蓝牙版本号
    /**
     * These plain Strings start as "" unlike the observable fields, so they can be compared or
     * concatenated before they are set.
     */
    public String version = "";                            //版本号
    public String versionBLE = "";                            //蓝牙版本号
    public String mHardwareVersion = "";                      //硬件版本号
    public String mBootVersion = "";                          //BOOT版本号
    public String mAppVersion = "";                           //软件版本号
    public int modeSet;                                                                          //0x01:预设模式,0x02:自定义模式,0x03:高级模式
    public ObservableField<String> batteryType1 = new ObservableField<>();                      //电池类型1
    public ObservableField<String> batteryType2 = new ObservableField<>();                      //电池类型2
    public ObservableField<String> batteryType3 = new ObservableField<>();                      //电池类型3
    public ObservableField<String> batteryCell1 = new ObservableField<>();                      //电池节数1
    public ObservableField<String> batteryCell2 = new ObservableField<>();                      //电池节数2
    public ObservableField<String> batteryCell3 = new ObservableField<>();                      //电池节数3
    public ObservableField<String> current1 = new ObservableField<>();                   //电流限制1
    public ObservableField<String> current2 = new ObservableField<>();                          //电流限制2
    public ObservableField<String> current3 = new ObservableField<>();                          //电流限制3
    public ObservableField<String> voltage1 = new ObservableField<>();                          //电压1
    public ObservableField<String> voltage2 = new ObservableField<>();                          //电压2
    public ObservableField<String> voltage3 = new ObservableField<>();                          //电压3
    /**
     * Three rows of five entries, all starting at 0, so an unset entry reads as index 0 rather
     * than as missing.
     */
    public int[][] pModeInt = new int[3][5];                                                 //预设模式,进行电池类型索引
    /**
     * The String arrays start filled with null, not "".
     */
    public String[][] pModeStr = new String[3][5];                                              //预设模式类型，进行电池类型显示
    public int[][] aModeInt = new int[3][5];                                                 //高级模式,进行电池类型索引
    public String[] aFastModeStr = new String[5];                                                 //高级模式，快充
    public String[] aStandardModeStr = new String[5];                                             //高级模式，标准
    public String[] aStorageModeStr = new String[5];                                              //高级模式，存储
    public String[][] aModeStr = new String[3][5];                                              //高级模式，进行电池类型显示
    /**
     * These lists hold live TextView references and keep those views reachable for as long as this
     * object is.
     */
    public ArrayList<TextView> mFastChangeTvList = new ArrayList<>();                            //快充的文本框
    public ArrayList<TextView> mStandardModeTvList = new ArrayList<>();                          //标准的文本框
    public ArrayList<TextView> mStorageModeTvList = new ArrayList<>();                           //存储的文本框
    /**
     * Each of the three range arrays has two slots, both 0 until assigned.
     */
    public int[] cellsMinMax = new int[2];                                                      //节数最小最大值
    public int[] voltageMinMax = new int[2];                                                    //电压最小最大值
    public int[] currentMinMax = new int[2];                                                    //电流电流最小最大值
    public boolean saveDataIsBool = false;                                                       //是否需要保存数据
    public boolean isENG = true;                                                                 //判断是为英语 false为中文
    /**
     * There are 22 slots, all null until filled.
     */
    public String[] cells = new String[22];                                                      //电池节数
}

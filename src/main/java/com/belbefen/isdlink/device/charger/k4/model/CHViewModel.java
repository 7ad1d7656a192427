/*
 * Holds the display and settings state for two charger outputs, suffixed CH1 and CH2, plus
 * device-level name, version and parallel fields, for Android data binding. Text, image, color and
 * visibility values are exposed through @Bindable getters, and their setters call
 * notifyPropertyChanged with a literal integer id, so a bound layout redraws only the views tied
 * to that id. Most of these setters notify only when the stored value differs. The raw numbers,
 * lists and flags have plain getters and setters with no notification, and other code reads and
 * writes them between updates. Static @BindingAdapter methods push image resource ids and
 * background colors into views, and getType builds a readable battery label from a type code and a
 * cell count.
 */
package com.belbefen.isdlink.device.charger.k4.model;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Extending BaseObservable lets bound views register callbacks on an instance and learn which
 * property id changed through notifyPropertyChanged.
 */
public class CHViewModel extends BaseObservable {

    /**
     * Starts null and is changed only through setName.
     */
    private String mName;




    /**
     * Starts null, so a layout bound to getParallelBool sees null until setParallelBool is first
     * called.
     */
    private Boolean mParallelBool;



    /**
     * Plain int with no binding notification; it is read and written only through getBleAppID and
     * setBleAppID.
     */
    private int mBleAppID;

    /**
     * The three version strings start null, unlike mBleVersion, which starts as "0". None of their
     * setters notifies bound views.
     */
    private String mHardwareVersion;
    private String mBootVersion;
    private String mAppVersion;

    /**
     * Plain int set without notification, kept next to the bound mParallelBool flag.
     */
    private int mParallelCH;





    /**
     * Bound getter; the layout reads the name here after a notification carrying the matching id.
     */
    @Bindable
    public String getName() {
        return mName;
    }

    /**
     * Unlike most setters below, this one notifies on every call, even when the name is unchanged.
     * The literal id must equal the generated id of this bindable property, or the bound view will
     * not refresh.
     */
    public void setName(String name) {
        mName = name;
        notifyPropertyChanged(68);
    }



    //***************************************************************************通道1***********************************************************************************************

    private String mCurrentCH1 = "";

    /**
     * The CH1 text fields start as "", so a bound layout shows empty text until each setter is
     * first called.
     */
    @Bindable
    public String getCurrentCH1() {
        return mCurrentCH1;
    }

    /**
     * Comparing with equals means a repeated value such as "2.0A" then "2.0A" fires no second
     * notification. Because the field starts as "", the first non-empty value always notifies.
     */
    public void setCurrentCH1(String currentCH1) {
        if (!mCurrentCH1.equals(currentCH1)) {
            mCurrentCH1 = currentCH1;
            notifyPropertyChanged(35);
        }
    }


    /**
     * Starts as "" and follows the same compare-then-notify pattern as the current text.
     */
    private String mTimeCH1 = "";

    @Bindable
    public String getTimeCH1() {
        return mTimeCH1;
    }

    public void setTimeCH1(String timeCH1) {
        if (!mTimeCH1.equals(timeCH1)) {
            mTimeCH1 = timeCH1;
            notifyPropertyChanged(90);
        }
    }


    /**
     * Starts as "" and follows the same compare-then-notify pattern as the current text.
     */
    private String mChemistryCH1 = "";

    @Bindable
    public String getChemistryCH1() {
        return mChemistryCH1;
    }

    public void setChemistryCH1(String chemistryCH1) {
        if (!mChemistryCH1.equals(chemistryCH1)) {
            mChemistryCH1 = chemistryCH1;
            notifyPropertyChanged(20);
        }
    }


    /**
     * Starts as "" and follows the same compare-then-notify pattern as the current text.
     */
    private String mCapacityCH1 = "";

    @Bindable
    public String getCapacityCH1() {
        return mCapacityCH1;
    }

    public void setCapacityCH1(String capacityCH1) {
        if (!mCapacityCH1.equals(capacityCH1)) {
            mCapacityCH1 = capacityCH1;
            notifyPropertyChanged(8);
        }
    }


    /**
     * Holds an image resource id and starts at 0.
     */
    private int mNotConnectedImgIDCH1;

    /**
     * Static binding adapter: when a layout sets the NotConnectedImgIDCH1 attribute on an
     * ImageView, data binding calls this with the bound int. The int is applied as a drawable
     * resource id. Despite the get prefix, this method writes to the view.
     */
    @BindingAdapter("NotConnectedImgIDCH1")
    public static void getNotConnectedImgIDCH1(ImageView imageView, int notConnectedImgIDCH1) {
        imageView.setImageResource(notConnectedImgIDCH1);
    }

    public int getNotConnectedImgIDCH1() {
        return mNotConnectedImgIDCH1;
    }

    public void setNotConnectedImgIDCH1(int notConnectedImgIDCH1) {
        mNotConnectedImgIDCH1 = notConnectedImgIDCH1;
    }


    private int mStatusImgIDCH1;

    /**
     * Binding adapter for the StatusImgIDCH1 attribute. It applies the int as a drawable resource
     * id.
     */
    @BindingAdapter("StatusImgIDCH1")
    public static void getStatusImgIDCH1(ImageView imageView, int statusImgIDCH1) {
        imageView.setImageResource(statusImgIDCH1);
    }

    @Bindable
    public int getStatusImgIDCH1() {
        return mStatusImgIDCH1;
    }

    /**
     * Notifies only when the resource id actually changes, so re-sending the same status image
     * causes no redraw.
     */
    public void setStatusImgIDCH1(int statusImgIDCH1) {
        if (mStatusImgIDCH1 != statusImgIDCH1) {
            mStatusImgIDCH1 = statusImgIDCH1;
            notifyPropertyChanged(86);
        }
    }


    /**
     * Boolean flags in this class start null rather than false, so layouts bound to them see null
     * until the first set.
     */
    private Boolean mNotConnectedImgBoolCH1;

    @Bindable
    public Boolean getNotConnectedImgBoolCH1() {
        return mNotConnectedImgBoolCH1;
    }

    public void setNotConnectedImgBoolCH1(Boolean notConnectedImgBoolCH1) {
        if (mNotConnectedImgBoolCH1 != notConnectedImgBoolCH1) {
            mNotConnectedImgBoolCH1 = notConnectedImgBoolCH1;
            notifyPropertyChanged(70);
        }
    }


    private Boolean mStatusImgBoolCH1;

    @Bindable
    public Boolean getStatusImgBoolCH1() {
        return mStatusImgBoolCH1;
    }

    public void setStatusImgBoolCH1(Boolean statusImgBoolCH1) {
        if (mStatusImgBoolCH1 != statusImgBoolCH1) {
            mStatusImgBoolCH1 = statusImgBoolCH1;
            notifyPropertyChanged(83);
        }
    }


    /**
     * This flag has no channel suffix, and the CH2 section declares no counterpart to it.
     */
    private Boolean mWaitImgBool;

    @Bindable
    public Boolean getWaitImgBool() {
        return mWaitImgBool;
    }

    public void setWaitImgBool(Boolean waitImgBool) {
        if (mWaitImgBool != waitImgBool) {
            mWaitImgBool = waitImgBool;
            notifyPropertyChanged(119);
        }
    }


    private Boolean mVoltageTextBoolCH1;

    @Bindable
    public Boolean getVoltageTextBoolCH1() {
        return mVoltageTextBoolCH1;
    }

    public void setVoltageTextBoolCH1(Boolean voltageTextBoolCH1) {
        if (mVoltageTextBoolCH1 != voltageTextBoolCH1) {
            mVoltageTextBoolCH1 = voltageTextBoolCH1;
            notifyPropertyChanged(114);
        }
    }


    private Boolean mVoltageViewBoolCH1;

    @Bindable
    public Boolean getVoltageViewBoolCH1() {
        return mVoltageViewBoolCH1;
    }

    public void setVoltageViewBoolCH1(Boolean voltageViewBoolCH1) {
        if (mVoltageViewBoolCH1 != voltageViewBoolCH1) {
            mVoltageViewBoolCH1 = voltageViewBoolCH1;
            notifyPropertyChanged(117);
        }
    }


    /**
     * Voltage and progress text start as "0" rather than "", so bound views show 0 before the
     * first update.
     */
    private String mVoltageCH1 = "0";

    @Bindable
    public String getVoltageCH1() {
        return mVoltageCH1;
    }

    public void setVoltageCH1(String voltageCH1) {
        if (!mVoltageCH1.equals(voltageCH1)) {
            mVoltageCH1 = voltageCH1;
            notifyPropertyChanged(103);
        }
    }


    /**
     * Text form of the progress. The numeric progress is kept separately in mProgressIntCH1, which
     * sends no notification, so callers must update both.
     */
    private String mProgressCH1 = "0";

    @Bindable
    public String getProgressCH1() {
        return mProgressCH1;
    }

    public void setProgressCH1(String progressCH1) {
        if (!mProgressCH1.equals(progressCH1)) {
            mProgressCH1 = progressCH1;
            notifyPropertyChanged(80);
        }

    }


    /**
     * A color value that starts at 0. Passed to setBackgroundColor, 0 is the ARGB value
     * 0x00000000, so the layout is fully transparent until a color is set.
     */
    private int mBackgroundCH1;

    /**
     * setBackgroundColor takes a packed ARGB color, not a resource id. Values passed to
     * setBackgroundCH1 must therefore already be resolved colors, such as 0xFF00FF00 for opaque
     * green.
     */
    @BindingAdapter("BackgroundCH1")
    public static void getBackgroundCH1(RelativeLayout relativeLayout, int backgroundCH1) {
        relativeLayout.setBackgroundColor(backgroundCH1);
    }

    @Bindable
    public int getBackgroundCH1() {
        return mBackgroundCH1;
    }

    /**
     * Notifies with its own id only when the color changes.
     */
    public void setBackgroundCH1(int backgroundCH1) {
        if (mBackgroundCH1 != backgroundCH1) {
            mBackgroundCH1 = backgroundCH1;
            notifyPropertyChanged(4);
        }
    }



    /**
     * The CH1 ints from here to mFullVoltageCH1 are plain state with no notification. Layouts are
     * not refreshed through this class when they change.
     */
    private int mWorkStatusCH1;

    public int getWorkStatusCH1() {
        return mWorkStatusCH1;
    }

    public void setWorkStatusCH1(int workStatusCH1) {
        mWorkStatusCH1 = workStatusCH1;
    }


    private int mCellsCH1;

    public int getCellsCH1() {
        return mCellsCH1;
    }

    public void setCellsCH1(int cellsCH1) {
        mCellsCH1 = cellsCH1;
    }


    private int mLinkTypeCH1;

    public int getLinkTypeCH1() {
        return mLinkTypeCH1;
    }

    public void setLinkTypeCH1(int linkTypeCH1) {
        mLinkTypeCH1 = linkTypeCH1;
    }


    private int mBatteryTypeCH1;

    public int getBatteryTypeCH1() {
        return mBatteryTypeCH1;
    }

    public void setBatteryTypeCH1(int batteryTypeCH1) {
        mBatteryTypeCH1 = batteryTypeCH1;
    }


    private int mWorkCurrentCH1;

    public int getWorkCurrentCH1() {
        return mWorkCurrentCH1;
    }

    public void setWorkCurrentCH1(int workCurrentCH1) {
        mWorkCurrentCH1 = workCurrentCH1;
    }


    private int mFullVoltageCH1;

    public int getFullVoltageCH1() {
        return mFullVoltageCH1;
    }

    public void setFullVoltageCH1(int fullVoltageCH1) {
        mFullVoltageCH1 = fullVoltageCH1;
    }


    //电压IR计算
    private List<String> mVoltageIRListCH1 = new ArrayList<>();

    /**
     * Returns the held list itself, so a caller adding to it changes this model's state directly.
     */
    public List<String> getVoltageIRListCH1() {
        return mVoltageIRListCH1;
    }

    /**
     * Stores the given reference as is. Later changes made through the caller's list show up here
     * too.
     */
    public void setVoltageIRListCH1(List<String> voltageIRListCH1) {
        mVoltageIRListCH1 = voltageIRListCH1;
    }


    /**
     * Same shared-reference behavior as the voltage list above: the getter hands out the held list
     * and the setter keeps the passed one.
     */
    private List<Integer> mIRListCH1 = new ArrayList<>();

    public List<Integer> getIRListCH1() {
        return mIRListCH1;
    }

    public void setIRListCH1(List<Integer> IRListCH1) {
        mIRListCH1 = IRListCH1;
    }


    /**
     * Running totals start at 0 and change only through their setters. Nothing in this class
     * recomputes them from the lists.
     */
    private int mVoltageSumCH1 = 0;

    public int getVoltageSumCH1() {
        return mVoltageSumCH1;
    }

    public void setVoltageSumCH1(int voltageSumCH1) {
        mVoltageSumCH1 = voltageSumCH1;
    }


    private int mIRSumCH1 = 0;

    public int getIRSumCH1() {
        return mIRSumCH1;
    }

    public void setIRSumCH1(int IRSumCH1) {
        mIRSumCH1 = IRSumCH1;
    }


    /**
     * Plain flag with no binding notification.
     */
    private boolean mVIBoolCH1;

    public boolean isVIBoolCH1() {
        return mVIBoolCH1;
    }

    public void setVIBoolCH1(boolean VIBoolCH1) {
        mVIBoolCH1 = VIBoolCH1;
    }


    /**
     * Primitive boolean starting false. Its setter compares by value and notifies only on a real
     * change.
     */
    private boolean mDestroyHintBoolCH1 = false;

    @Bindable
    public boolean isDestroyHintBoolCH1() {
        return mDestroyHintBoolCH1;
    }

    public void setDestroyHintBoolCH1(boolean destroyHintBoolCH1) {
        if (mDestroyHintBoolCH1 != destroyHintBoolCH1) {
            mDestroyHintBoolCH1 = destroyHintBoolCH1;
            notifyPropertyChanged(47);
        }
    }


    /**
     * Plain flag starting false, with no notification.
     */
    private boolean mNotifyBoolCH1 = false;

    public boolean isNotifyBoolCH1() {
        return mNotifyBoolCH1;
    }

    public void setNotifyBoolCH1(boolean notifyBoolCH1) {
        mNotifyBoolCH1 = notifyBoolCH1;
    }


    //设置进度条实际进度
    private int mProgressIntCH1 = 0;

    public int getProgressIntCH1() {
        return mProgressIntCH1;
    }

    public void setProgressIntCH1(int progressIntCH1) {
        mProgressIntCH1 = progressIntCH1;
    }



    //***************************************************************************通道2***********************************************************************************************

    private String mCurrentCH2 = "";

    /**
     * The CH2 members mirror CH1 with their own literal ids. A change made to one channel usually
     * needs the same change on the other.
     */
    @Bindable
    public String getCurrentCH2() {
        return mCurrentCH2;
    }

    /**
     * Same equals-based guard as setCurrentCH1: an unchanged string fires no notification.
     */
    public void setCurrentCH2(String currentCH2) {
        if (!mCurrentCH2.equals(currentCH2)) {
            mCurrentCH2 = currentCH2;
            notifyPropertyChanged(36);
        }
    }


    private String mTimeCH2 = "";

    @Bindable
    public String getTimeCH2() {
        return mTimeCH2;
    }

    public void setTimeCH2(String timeCH2) {
        if (!mTimeCH2.equals(timeCH2)) {
            mTimeCH2 = timeCH2;
            notifyPropertyChanged(91);
        }
    }


    private String mChemistryCH2 = "";

    @Bindable
    public String getChemistryCH2() {
        return mChemistryCH2;
    }

    public void setChemistryCH2(String chemistryCH2) {
        if (!mChemistryCH2.equals(chemistryCH2)) {
            mChemistryCH2 = chemistryCH2;
            notifyPropertyChanged(21);
        }
    }


    private String mCapacityCH2 = "";

    @Bindable
    public String getCapacityCH2() {
        return mCapacityCH2;
    }

    public void setCapacityCH2(String capacityCH2) {
        if (!mCapacityCH2.equals(capacityCH2)) {
            mCapacityCH2 = capacityCH2;
            notifyPropertyChanged(9);
        }
    }


    private int mNotConnectedImgIDCH2;

    /**
     * Binding adapter for the NotConnectedImgIDCH2 attribute. Like its CH1 twin, the bound int is
     * applied as a drawable resource id.
     */
    @BindingAdapter("NotConnectedImgIDCH2")
    public static void getNotConnectedImgIDCH2(ImageView imageView, int notConnectedImgIDCH2) {
        imageView.setImageResource(notConnectedImgIDCH2);
    }

    public int getNotConnectedImgIDCH2() {
        return mNotConnectedImgIDCH2;
    }

    public void setNotConnectedImgIDCH2(int notConnectedImgIDCH2) {
        mNotConnectedImgIDCH2 = notConnectedImgIDCH2;
    }


    private int mStatusImgIDCH2;

    /**
     * Binding adapter for the StatusImgIDCH2 attribute. It applies the int as a drawable resource
     * id.
     */
    @BindingAdapter("StatusImgIDCH2")
    public static void getStatusImgIDCH2(ImageView imageView, int statusImgIDCH2) {
        imageView.setImageResource(statusImgIDCH2);
    }

    @Bindable
    public int getStatusImgIDCH2() {
        return mStatusImgIDCH2;
    }

    public void setStatusImgIDCH2(int statusImgIDCH2) {
        if (mStatusImgIDCH2 != statusImgIDCH2) {
            mStatusImgIDCH2 = statusImgIDCH2;
            notifyPropertyChanged(87);
        }
    }


    private Boolean mNotConnectedImgBoolCH2;

    @Bindable
    public Boolean getNotConnectedImgBoolCH2() {
        return mNotConnectedImgBoolCH2;
    }

    public void setNotConnectedImgBoolCH2(Boolean notConnectedImgBoolCH2) {
        if (mNotConnectedImgBoolCH2 != notConnectedImgBoolCH2) {
            mNotConnectedImgBoolCH2 = notConnectedImgBoolCH2;
            notifyPropertyChanged(71);
        }
    }


    private Boolean mStatusImgBoolCH2;

    @Bindable
    public Boolean getStatusImgBoolCH2() {
        return mStatusImgBoolCH2;
    }

    public void setStatusImgBoolCH2(Boolean statusImgBoolCH2) {
        if (mStatusImgBoolCH2 != statusImgBoolCH2) {
            mStatusImgBoolCH2 = statusImgBoolCH2;
            notifyPropertyChanged(84);
        }
    }



    /**
     * The CH2 section has no counterpart to the unsuffixed wait flag declared among the CH1
     * members.
     */
    private Boolean mVoltageTextBoolCH2;

    @Bindable
    public Boolean getVoltageTextBoolCH2() {
        return mVoltageTextBoolCH2;
    }

    public void setVoltageTextBoolCH2(Boolean voltageTextBoolCH2) {
        if (mVoltageTextBoolCH2 != voltageTextBoolCH2) {
            mVoltageTextBoolCH2 = voltageTextBoolCH2;
            notifyPropertyChanged(115);
        }
    }


    private Boolean mVoltageViewBoolCH2;

    @Bindable
    public Boolean getVoltageViewBoolCH2() {
        return mVoltageViewBoolCH2;
    }

    public void setVoltageViewBoolCH2(Boolean voltageViewBoolCH2) {
        if (mVoltageViewBoolCH2 != voltageViewBoolCH2) {
            mVoltageViewBoolCH2 = voltageViewBoolCH2;
            notifyPropertyChanged(118);
        }
    }


    /**
     * Starts as "0", like the CH1 voltage, and notifies only when the text changes.
     */
    private String mVoltageCH2 = "0";

    @Bindable
    public String getVoltageCH2() {
        return mVoltageCH2;
    }

    public void setVoltageCH2(String voltageCH2) {
        if (!mVoltageCH2.equals(voltageCH2)) {
            mVoltageCH2 = voltageCH2;
            notifyPropertyChanged(104);
        }
    }


    private String mProgressCH2 = "0";

    @Bindable
    public String getProgressCH2() {
        return mProgressCH2;
    }

    public void setProgressCH2(String progressCH2) {
        if (!mProgressCH2.equals(progressCH2)) {
            mProgressCH2 = progressCH2;
            notifyPropertyChanged(81);
        }
    }


    private int mBackgroundCH2;

    /**
     * Takes a packed ARGB color, as in the CH1 adapter. The default field value of 0 leaves the
     * layout transparent.
     */
    @BindingAdapter("BackgroundCH2")
    public static void getBackgroundCH2(RelativeLayout relativeLayout, int backgroundCH2) {
        relativeLayout.setBackgroundColor(backgroundCH2);
    }

    @Bindable
    public int getBackgroundCH2() {
        return mBackgroundCH2;
    }

    public void setBackgroundCH2(int backgroundCH2) {
        if (mBackgroundCH2 != backgroundCH2) {
            mBackgroundCH2 = backgroundCH2;
            notifyPropertyChanged(5);
        }
    }





    /**
     * The CH2 ints from here to mFullVoltageCH2 are plain state with no notification.
     */
    private int mWorkStatusCH2;

    public int getWorkStatusCH2() {
        return mWorkStatusCH2;
    }

    public void setWorkStatusCH2(int workStatusCH2) {
        mWorkStatusCH2 = workStatusCH2;
    }


    private int mCellsCH2;

    public int getCellsCH2() {
        return mCellsCH2;
    }

    public void setCellsCH2(int cellsCH2) {
        mCellsCH2 = cellsCH2;
    }


    private int mLinkTypeCH2;

    public int getLinkTypeCH2() {
        return mLinkTypeCH2;
    }

    public void setLinkTypeCH2(int linkTypeCH2) {
        mLinkTypeCH2 = linkTypeCH2;
    }


    private int mBatteryTypeCH2;

    public int getBatteryTypeCH2() {
        return mBatteryTypeCH2;
    }

    public void setBatteryTypeCH2(int batteryTypeCH2) {
        mBatteryTypeCH2 = batteryTypeCH2;
    }


    private int mWorkCurrentCH2;

    public int getWorkCurrentCH2() {
        return mWorkCurrentCH2;
    }

    public void setWorkCurrentCH2(int workCurrentCH2) {
        mWorkCurrentCH2 = workCurrentCH2;
    }


    private int mFullVoltageCH2;

    public int getFullVoltageCH2() {
        return mFullVoltageCH2;
    }

    public void setFullVoltageCH2(int fullVoltageCH2) {
        mFullVoltageCH2 = fullVoltageCH2;
    }


    //电压IR计算
    private List<String> mVoltageIRListCH2 = new ArrayList<>();

    /**
     * Returns the held list itself. Callers mutating it change this model's CH2 state directly.
     */
    public List<String> getVoltageIRListCH2() {
        return mVoltageIRListCH2;
    }

    /**
     * Keeps the passed reference without copying.
     */
    public void setVoltageIRListCH2(List<String> voltageIRListCH2) {
        mVoltageIRListCH2 = voltageIRListCH2;
    }


    private List<Integer> mIRListCH2 = new ArrayList<>();

    /**
     * Same shared-reference behavior as the CH2 voltage list.
     */
    public List<Integer> getIRListCH2() {
        return mIRListCH2;
    }

    public void setIRListCH2(List<Integer> IRListCH2) {
        mIRListCH2 = IRListCH2;
    }


    /**
     * Totals start at 0 and are only stored here, never derived from the lists.
     */
    private int mVoltageSumCH2 = 0;

    public int getVoltageSumCH2() {
        return mVoltageSumCH2;
    }

    public void setVoltageSumCH2(int voltageSumCH2) {
        mVoltageSumCH2 = voltageSumCH2;
    }


    private int mIRSumCH2 = 0;

    public int getIRSumCH2() {
        return mIRSumCH2;
    }

    public void setIRSumCH2(int IRSumCH2) {
        mIRSumCH2 = IRSumCH2;
    }


    private boolean mVIBoolCH2;

    public boolean isVIBoolCH2() {
        return mVIBoolCH2;
    }

    public void setVIBoolCH2(boolean VIBoolCH2) {
        mVIBoolCH2 = VIBoolCH2;
    }


    private boolean mDestroyHintBoolCH2 = false;

    /**
     * Primitive boolean starting false. Its setter notifies only when the value flips.
     */
    @Bindable
    public boolean isDestroyHintBoolCH2() {
        return mDestroyHintBoolCH2;
    }

    public void setDestroyHintBoolCH2(boolean destroyHintBoolCH2) {
        if (mDestroyHintBoolCH2 != destroyHintBoolCH2) {
            mDestroyHintBoolCH2 = destroyHintBoolCH2;
            notifyPropertyChanged(48);
        }
    }


    private boolean mNotifyBoolCH2 = false;

    public boolean isNotifyBoolCH2() {
        return mNotifyBoolCH2;
    }

    public void setNotifyBoolCH2(boolean notifyBoolCH2) {
        mNotifyBoolCH2 = notifyBoolCH2;
    }


    //设置进度条实际进度
    private int mProgressIntCH2 = 0;

    /**
     * Numeric progress that is kept apart from the mProgressCH2 text and sends no notification.
     */
    public int getProgressIntCH2() {
        return mProgressIntCH2;
    }

    public void setProgressIntCH2(int progressIntCH2) {
        mProgressIntCH2 = progressIntCH2;
    }





    /**
     * Starts as "0" rather than null, unlike the other version strings.
     */
    private String mBleVersion = "0";

    public String getBleVersion() {
        return mBleVersion;
    }

    public void setBleVersion(String bleVersion) {
        mBleVersion = bleVersion;
    }


    /**
     * Starts null until setHardwareVersion is called.
     */
    public String getHardwareVersion() {
        return mHardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        mHardwareVersion = hardwareVersion;
    }



    public String getBootVersion() {
        return mBootVersion;
    }

    public void setBootVersion(String bootVersion) {
        mBootVersion = bootVersion;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }




    /**
     * Plain int accessor pair with no notification.
     */
    public int getBleAppID() {
        return mBleAppID;
    }

    public void setBleAppID(int bleAppID) {
        mBleAppID = bleAppID;
    }


    /**
     * Plain int with no notification. Views are refreshed only through the bound mParallelBool.
     */
    public int getParallelCH() {
        return mParallelCH;
    }

    public void setParallelCH(int parallelCH) {
        mParallelCH = parallelCH;
    }


    /**
     * Bound getter that may return null before the first setParallelBool call.
     */
    @Bindable
    public Boolean getParallelBool() {
        return mParallelBool;
    }

    /**
     * Notifies with the parallel flag's id when the stored flag is replaced by a different one.
     */
    public void setParallelBool(Boolean parallelBool) {
        if (mParallelBool != parallelBool)
        {
            mParallelBool = parallelBool;
            notifyPropertyChanged(72);
        }
    }


    //Battery and Cell
    public String getType(int type, int cell) {
        // The type code picks the base label and the cell count adds an optional suffix.
        String string = "";

        // Codes 0 through 9 each map to one fixed label, and any other code, negative ones
        // included, falls to "--".
        switch (type) {
            case 0:
                string = "LiHv";
                break;
            case 1:
                string = "LiPo";
                break;
            case 2:
                string = "LiIon";
                break;
            case 3:
                string = "LiFe";
                break;
            case 4:
                string = "Pb";
                break;
            case 5:
                string = "NiMH/Cd";
                break;
            case 6:
                string = "ULiHV";
                break;
            case 7:
                string = "NP-FZ100";
                break;
            case 8:
                string = "MP-FW50";
                break;
            case 9:
                string = "NP-BX1";
                break;
            default:
                string = "--";
                break;
        }

        // A cell count of 0 leaves the suffix off. For example, getType(3, 4) returns "LiFe / 4S",
        // getType(3, 0) returns "LiFe", and getType(42, 2) returns "-- / 2S". Any nonzero count,
        // negatives included, is appended as is, so getType(1, -1) gives "LiPo / -1S".
        if (cell != 0)
        {
            string += " / " + cell + "S";
        }

        return string;

    }


}

/*
 * Holds the display state of a two-channel battery charger for Android data binding. Each bindable
 * property has a getter marked @Bindable and a setter that stores the value and calls
 * notifyPropertyChanged with a numeric property id, most of them only when the value differs from
 * the stored one. Channel 1 and channel 2 fields are kept in parallel as CH1 and CH2 variants.
 * isWorkStatus reduces raw status, mode and code readings to a compact work status per channel.
 * setChemistry maps a battery code to a label and image, using a code set chosen by the device
 * name from setDevice.
 */
package com.belbefen.isdlink.device.charger.np2lp2.model;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.belbefen.isdlink.R;

public class NP2LP2Model extends BaseObservable {

    /**
     * Per-channel work status as computed by isWorkStatus; setChemistry compares its code argument
     * against these values to decide whether to refresh.
     */
    private int mWorkStatusCH1;
    private int mWorkStatusCH2;
    private String mName;
    /**
     * Text fields start non-null so the equals check in their setters can run on the first call;
     * channel 1 fields start as a space and channel 2 fields as an empty string.
     */
    private String mTimeCH1=" ";
    private String mChemistryCH1=" ";
    private int mChemistryImgCH1;
    private String mCapacityCH1=" ";
    private int mStatusImgIDCH1;
    /**
     * Progress is kept as text and starts at "0".
     */
    private String mProgressCH1="0";
    private String mTimeCH2="";
    private String mChemistryCH2="";
    private int mChemistryImgCH2;
    private String mCapacityCH2="";
    private int mStatusImgIDCH2;
    private String mProgressCH2="0";
    private String mVoltageCurrentCH1=" ";
    private String mVoltageCurrentCH2=" ";
    private String mIRCH1=" ";
    private int mUSBImg;
    private String mUSBPower=" ";
    private String mErrorCH1=" ";
    private String mErrorCH2=" ";
    /**
     * These Boolean fields start null, so the first set with a non-null value always differs and
     * notifies.
     */
    private Boolean mWaitImgBool;
    private Boolean mErrorImgBoolCH1;
    private Boolean mErrorImgBoolCH2;


    private String mIRCH2=" ";

    private boolean mBeepBool;

    private String mVersion;
    /**
     * Device name; setChemistry calls equals on it, so setDevice must be called before
     * setChemistry.
     */
    private String device;
    private boolean oTAHintBool=false;
    private String mVersionOTA;

    /**
     * Last raw chemistry code seen per channel, starting at 0; used only by setChemistry to skip
     * repeated updates and never bound directly.
     */
    private int chemistryCH1;
    private int chemistryCH2;

    @Bindable
    public String getName() {
        return mName;
    }

    /**
     * Stores and notifies on every call, with no equality check, unlike most setters here.
     */
    public void setName(String mName) {
        this.mName = mName;
        notifyPropertyChanged(68);
    }

    @Bindable
    public Boolean getWaitImgBool() {
        return mWaitImgBool;
    }

    /**
     * The new value is compared with the stored one and notification is sent only on a change.
     */
    public void setWaitImgBool(Boolean mWaitImgBool) {
        if (this.mWaitImgBool!=mWaitImgBool) {
            this.mWaitImgBool=mWaitImgBool;
            notifyPropertyChanged(119);
        }
    }

    public boolean isBeepBool() {
        return mBeepBool;
    }

    /**
     * Plain state: changing it sends no notification, so bound views are not refreshed by it.
     */
    public void setBeepBool(boolean mBeepBool) {
        this.mBeepBool = mBeepBool;
    }

    @Bindable
    public String getIRCH1() {
        return mIRCH1;
    }

    /**
     * Notifies only when the new text differs by equals, so repeated identical readings cause no
     * rebinding; the other string setters follow the same pattern.
     */
    public void setIRCH1(String mIRCH1) {
        if (!this.mIRCH1.equals(mIRCH1)) {
            this.mIRCH1 = mIRCH1;
            notifyPropertyChanged(61);
        }
    }
    @Bindable
    public String getIRCH2() {
        return mIRCH2;
    }

    public void setIRCH2(String mIRCH2) {
        if (!this.mIRCH2.equals(mIRCH2)) {
            this.mIRCH2 = mIRCH2;
            notifyPropertyChanged(62);
        }
    }
    @Bindable
    public String getVoltageCurrentCH1() {
        return mVoltageCurrentCH1;
    }

    @Bindable
    public void setVoltageCurrentCH1(String mVoltageCurrentCH1) {
        if (!this.mVoltageCurrentCH1.equals(mVoltageCurrentCH1)) {
        this.mVoltageCurrentCH1 = mVoltageCurrentCH1;
        notifyPropertyChanged(107);
        }
    }
    @Bindable
    public String getVoltageCurrentCH2() {
        return mVoltageCurrentCH2;
    }

    public void setVoltageCurrentCH2(String mVoltageCurrentCH2) {
        if (!this.mVoltageCurrentCH2.equals(mVoltageCurrentCH2)) {
        this.mVoltageCurrentCH2 = mVoltageCurrentCH2;
        notifyPropertyChanged(108);
        }
    }
    @Bindable
    public int getChemistryImgCH1() {
        return mChemistryImgCH1;
    }

    /**
     * Static helper that applies a drawable resource id to the given view; the instance getter of
     * the same name returns the id to pass in, and the USB and status images follow the same
     * pattern.
     */
    public static void getChemistryImgCH1(ImageView imageView, int resource){
        imageView.setImageResource(resource);
    }

    /**
     * Int setters compare by value and notify only on change.
     */
    public void setChemistryImgCH1(int mChemistryImgCH1) {
        if (this.mChemistryImgCH1!=mChemistryImgCH1) {
            this.mChemistryImgCH1 = mChemistryImgCH1;
            notifyPropertyChanged(32);
        }
    }

    @Bindable
    public int getChemistryImgCH2() {
        return mChemistryImgCH2;
    }
    public static void getChemistryImgCH2(ImageView imageView, int resource){
        imageView.setImageResource(resource);
    }

    public void setChemistryImgCH2(int mChemistryImgCH2) {
        if (this.mChemistryImgCH2!=mChemistryImgCH2) {
            this.mChemistryImgCH2 = mChemistryImgCH2;
            notifyPropertyChanged(33);
        }
    }
    @Bindable
    public int getUSBImg() {
        return mUSBImg;
    }

    public static void getUSBImg(ImageView imageView, int resource){
        imageView.setImageResource(resource);
    }

    public void setUSBImg(int usbImg) {
        if (this.mUSBImg!=usbImg) {
            this.mUSBImg = usbImg;
            notifyPropertyChanged(97);
        }
    }
    @Bindable
    public String getUSBPower() {
        return mUSBPower;
    }

    public void setUSBPower(String mUSBPower) {
        if (!this.mUSBPower.equals(mUSBPower)) {
            this.mUSBPower = mUSBPower;
            notifyPropertyChanged(98);
        }
    }
    @Bindable
    public String getErrorCH1() {
        return mErrorCH1;
    }

    public void setErrorCH1(String errorCH1) {
        if (!this.mErrorCH1.equals(errorCH1)) {
            this.mErrorCH1 = errorCH1;
            notifyPropertyChanged(49);
        }
    }
    @Bindable
    public String getErrorCH2() {
        return mErrorCH2;
    }

    public void setErrorCH2(String mErrorCH2) {
        if (!this.mErrorCH2.equals(mErrorCH2)) {
            this.mErrorCH2 = mErrorCH2;
            notifyPropertyChanged(50);
        }
    }
    @Bindable
    public String getVersion() {
        return mVersion;
    }

    /**
     * Like setName, notifies on every call.
     */
    public void setVersion(String mVersion) {
        this.mVersion = mVersion;
        notifyPropertyChanged(100);

    }

    @Bindable
    public Boolean getErrorImgBoolCH1() {
        return mErrorImgBoolCH1;
    }

    public void setErrorImgBoolCH1(Boolean errorImgBoolCH1) {
        if (this.mErrorImgBoolCH1!=errorImgBoolCH1) {
            this.mErrorImgBoolCH1 = errorImgBoolCH1;
            notifyPropertyChanged(51);
        }
    }
    @Bindable
    public Boolean getErrorImgBoolCH2() {
        return mErrorImgBoolCH2;
    }
    public void setErrorImgBoolCH2(Boolean mErrorImgBoolCH2) {
        if (this.mErrorImgBoolCH2!=mErrorImgBoolCH2) {
            this.mErrorImgBoolCH2= mErrorImgBoolCH2;
            notifyPropertyChanged(52);
        }
    }

    @Bindable
    public String getTimeCH1() {
        return mTimeCH1;
    }

    public void setTimeCH1(String timeCH1) {
        if (!this.mTimeCH1.equals(timeCH1)) {
            this.mTimeCH1 = timeCH1;
            notifyPropertyChanged(90);
        }
    }

    @Bindable
    public String getChemistryCH1() {
        return mChemistryCH1;
    }

    public void setChemistryCH1(String chemistryCH1) {
        if (!this.mChemistryCH1.equals(chemistryCH1)) {
            this.mChemistryCH1 = chemistryCH1;
            notifyPropertyChanged(20);
        }
    }

    @Bindable
    public String getCapacityCH1() {
        return mCapacityCH1;
    }

    public void setCapacityCH1(String capacityCH1) {
        if (!this.mCapacityCH1.equals(capacityCH1)) {
            this.mCapacityCH1 = capacityCH1;
            notifyPropertyChanged(8);
        }
    }

    @Bindable
    public int getStatusImgIDCH1() {
        return mStatusImgIDCH1;
    }

    public static void getStatusImgIDCH1(ImageView imageView,int id){
        imageView.setImageResource(id);
    }

    public void setStatusImgIDCH1(int statusImgIDCH1) {
        if (this.mStatusImgIDCH1!=statusImgIDCH1) {
            this.mStatusImgIDCH1 = statusImgIDCH1;
            notifyPropertyChanged(86);
        }
    }

    @Bindable
    public String getProgressCH1() {
        return mProgressCH1;
    }

    public void setProgressCH1(String progressCH1) {

        if (!this.mProgressCH1.equals(progressCH1)) {
            this.mProgressCH1 = progressCH1;
            notifyPropertyChanged(80);
        }
    }

    /**
     * Not bindable, and its setter does not notify; isWorkStatus writes it and setChemistry reads
     * it.
     */
    public int getWorkStatusCH1() {
        return mWorkStatusCH1;
    }

    public void setWorkStatusCH1(int mWorkStatusCH1) {
        this.mWorkStatusCH1 = mWorkStatusCH1;
    }
    /**
     * Computes a work status for one channel, with index 0 for channel 1 and any other index for
     * channel 2. It stores the status and returns true only if it differs from the stored value. A
     * non-zero code gives -1. workStatus -1, 0, 21 or 22 passes through. Otherwise, mode below 11
     * yields 1 or 3, and mode 11 or above yields 2 or 4. Example: code 0, workStatus 19, mode 5
     * gives 1; if channel 1 held 3, it becomes 1 and true is returned.
     */
    public boolean isWorkStatus(int workStatus,int mode,int code,int index){
        int status;
        // Checked first, so any non-zero code overrides workStatus and mode.
        if (code!=0){
            status=-1;
        }else if (workStatus==-1||workStatus==0||workStatus==21||workStatus==22){
            status=workStatus;

        }else if (mode<11){
            // status 19 maps to 1, anything else to 3
            if (workStatus==19){
                status=1;
            }else {
                status=3;
            }
        }else {
            // status 19 maps to 2, anything else to 4
            if (workStatus==19){
                status=2;
            }else {
                status=4;
            }
        }
        // The comparison uses the stored value, so a second call with the same inputs returns
        // false and only a real change of state yields true.
        if (index==0){
            if (mWorkStatusCH1!=status){
                setWorkStatusCH1(status);
                return true;
            }
        }else {
            if (mWorkStatusCH2!=status){
                setWorkStatusCH2(status);
                return true;
            }
        }
        return false;
    }



    @Bindable
    public String getTimeCH2() {
        return mTimeCH2;
    }

    public void setTimeCH2(String timeCH2) {
        if (!this.mTimeCH2.equals(timeCH2)) {
            this.mTimeCH2 = timeCH2;
            notifyPropertyChanged(91);

        }
    }

    @Bindable
    public String getChemistryCH2() {
        return mChemistryCH2;
    }

    public void setChemistryCH2(String chemistryCH2) {
        if (!this.mChemistryCH2.equals(chemistryCH2)) {
            this.mChemistryCH2 = chemistryCH2;
            notifyPropertyChanged(21);
        }
    }

    @Bindable
    public String getCapacityCH2() {
        return mCapacityCH2;
    }

    public void setCapacityCH2(String capacityCH2) {
        if (!this.mCapacityCH2.equals(capacityCH2)) {
            this.mCapacityCH2 = capacityCH2;
            notifyPropertyChanged(9);

        }
    }

    @Bindable
    public int getStatusImgIDCH2() {
        return mStatusImgIDCH2;
    }

    public static void getStatusImgIDCH2(ImageView imageView,int id){
        imageView.setImageResource(id);
    }
    public void setStatusImgIDCH2(int statusImgIDCH2) {
        if (this.mStatusImgIDCH2!=statusImgIDCH2) {
            this.mStatusImgIDCH2 = statusImgIDCH2;
            notifyPropertyChanged(87);
        }
    }

    @Bindable
    public String getProgressCH2() {
        return mProgressCH2;
    }

    public void setProgressCH2(String progressCH2) {
        if (!this.mProgressCH2.equals(progressCH2)) {

        this.mProgressCH2 = progressCH2;
            notifyPropertyChanged(81);
        }
    }
    public int getWorkStatusCH2() {
        return mWorkStatusCH2;
    }

    public void setWorkStatusCH2(int mWorkStatusCH2) {
        this.mWorkStatusCH2 = mWorkStatusCH2;
    }

    /**
     * Sets the battery label and image for the channel chosen by mode, where 0 means channel 1 and
     * any other value means channel 2. Work is skipped when the chemistry code equals the last one
     * stored for that channel and code also equals the channel's stored work status. With the
     * defaults of 0, a first call with chemistry 0 and code 0 changes nothing.
     */
    public void setChemistry(int chemistry, int mode, int code ){
        int chemistryImg;

        if (mode==0) {// channel 1
            String chemistry1;
            // code is compared against the work status, so a change in that value alone reruns the
            // mapping even when the battery code is unchanged, which can swap between the battery
            // image and the empty-slot image.
            if (chemistryCH1!=chemistry||code != getWorkStatusCH1()){
            chemistryCH1=chemistry;
            // The device name picks the code table: "NP2 Air" accepts codes 7 to 9 and every other
            // name accepts codes 10 to 12; codes outside the chosen set give "--" and the
            // empty-slot image.
            if (getDevice().equals("NP2 Air")) {
                switch (chemistry) {
                    case 7:
                        chemistry1 = "NP-FZ100";
                        // Channel 1 uses the _l images and channel 2 the _r images, except NP-BX1,
                        // which uses one image for both.
                        chemistryImg = R.drawable.ic_fz100_l;
                        break;
                    case 8:
                        chemistry1 = "NP-FW50";
                        chemistryImg = R.drawable.ic_fw50_l;
                        break;
                    case 9:
                        chemistry1 = "NP-BX1";
                        chemistryImg = R.drawable.ic_bx1;
                        break;
                    default:
                        chemistry1 = "--";
                        chemistryImg = R.drawable.ic_np2_null_l;
                        break;
                }
                // the battery image is only shown while the channel is not idle
                if (code == 0) {
                    chemistryImg = R.drawable.ic_np2_null_l;
                }
            } else {
                switch (chemistry) {
                    case 10:
                        chemistry1 = "LP-E6";
                        chemistryImg = R.drawable.ic_e6_l;
                        break;
                    case 11:
                        chemistry1 = "LP-E12";
                        chemistryImg = R.drawable.ic_e12_l;
                        break;
                    case 12:
                        chemistry1 = "LP-E17";
                        chemistryImg = R.drawable.ic_e17_l;
                        break;
                    default:
                        chemistry1 = "--";
                        chemistryImg = R.drawable.ic_lp2_null_l;
                        break;
                }
                // Example: chemistry 11 with code 0 sets the label LP-E12 but the image
                // ic_lp2_null_l; with a non-zero code the image is ic_e12_l.
                if (code == 0) {
                    chemistryImg = R.drawable.ic_lp2_null_l;
                }
            }
            // The text and image setters each notify only on change, so a rerun that yields the
            // same result sends no notification.
            setChemistryCH1(chemistry1);
            setChemistryImgCH1(chemistryImg);
            }
        }
        else {// channel 2
            String chemistry2;
            if (chemistryCH2!=chemistry||code != getWorkStatusCH2()){
            // Mirrors channel 1, checking against chemistryCH2 and the channel 2 work status.
            chemistryCH2=chemistry;
            if (getDevice().equals("NP2 Air")) {
                switch (chemistry) {
                    case 7:
                        chemistry2 = "NP-FZ100";
                        chemistryImg = R.drawable.ic_fz100_r;
                        break;
                    case 8:
                        chemistry2 = "NP-FW50";
                        chemistryImg = R.drawable.ic_fw50_r;
                        break;
                    case 9:
                        chemistry2 = "NP-BX1";
                        chemistryImg = R.drawable.ic_bx1;
                        break;
                    default:
                        chemistry2 = "--";
                        chemistryImg = R.drawable.ic_np2_null_r;
                        break;
                }
                if (code == 0) {
                    chemistryImg = R.drawable.ic_np2_null_r;
                }
            } else {
                switch (chemistry) {
                    case 10:
                        chemistry2 = "LP-E6";
                        chemistryImg = R.drawable.ic_e6_r;
                        break;
                    case 11:
                        chemistry2 = "LP-E12";
                        chemistryImg = R.drawable.ic_e12_r;
                        break;
                    case 12:
                        chemistry2 = "LP-E17";
                        chemistryImg = R.drawable.ic_e17_r;
                        break;
                    default:
                        chemistry2 = "--";
                        chemistryImg = R.drawable.ic_lp2_null_r;
                        break;
                }
                if (code == 0) {
                    chemistryImg = R.drawable.ic_lp2_null_r;
                }
            }
            setChemistryCH2(chemistry2);
            setChemistryImgCH2(chemistryImg);
            }
        }
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public boolean isOTAHintBool() {
        return oTAHintBool;
    }

    /**
     * The OTA hint flag and OTA version are plain state and send no notification.
     */
    public void setOTAHintBool(boolean OTAHint) {
        oTAHintBool = OTAHint;
    }

    public String getVersionOTA() {
        return mVersionOTA;
    }

    public void setVersionOTA(String mVersionOTA) {
        this.mVersionOTA = mVersionOTA;
    }
}

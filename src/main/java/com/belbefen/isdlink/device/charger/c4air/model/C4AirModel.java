/*
 * Holds the display state of a six-slot charger screen and pushes it to Android views through data
 * binding. Raw per-slot readings enter through isWorkStatus, setChemistryCapacity,
 * isChargeVoltageCurrentIR and setTimeAll. These turn numbers into label text and drawable ids and
 * write them through setters that notify bound views. The status flag that isWorkStatus stores for
 * a slot is read back by the other three methods. They use it to decide whether to format the new
 * values or blank the slot through the dataInit methods, so a slot's status should be updated
 * before its other readings. upDownContent must supply a Context before a chemistry code of 6
 * arrives, because that label is read from a string resource.
 */
package com.belbefen.isdlink.device.charger.c4air.model;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.util.Constants;
import co.belbefen.isdlink.util.MathUtil;

import java.util.Locale;

/**
 * Slot indices 0 to 5 passed to the update methods map in order to CH1, CH2, CH3, CH4, CHA and
 * CHB. Any other index changes nothing; the two boolean update methods report it by returning
 * false.
 */
public class C4AirModel extends BaseObservable {
    private static String LOG_TAG = C4AirModel.class.getSimpleName();
    /**
     * Set only by upDownContent and read only when setChemistryCapacity meets chemistry code 6,
     * where the label comes from R.string.type_auto.
     */
    private Context mContext;
    private String mDevice, mName;
    /**
     * Raw chemistry codes as last received per slot. They are written only in the connected branch
     * of setChemistryCapacity and are not cleared when a slot is blanked, so they can still hold
     * values from a battery that has been removed.
     */
    private int chemistryCH1, chemistryCH2, chemistryCH3, chemistryCH4, chemistryCHA, chemistryCHB;
    private int fullConditionCH1, fullConditionCH2, fullConditionCH3, fullConditionCH4, fullConditionCHA, fullConditionCHB;
    private int capacityLimitCH1, capacityLimitCH2, capacityLimitCH3, capacityLimitCH4, capacityLimitCHA, capacityLimitCHB;
    /**
     * Charge current exactly as passed to setChemistryCapacity, unconverted.
     * isChargeVoltageCurrentIR formats its own current argument and never reads these fields.
     */
    private double currentCH1, currentCH2, currentCH3, currentCH4, currentCHA, currentCHB;

    /**
     *  Is waiting for a reminder
     */
    private Boolean mWaitImgBool, oTAHintBool;
    /**
     * Flags stored by isWorkStatus and read back by the other update methods.
     * isChargeVoltageCurrentIR and setTimeAll blank a slot whose flag is 0 or 5;
     * setChemistryCapacity blanks it only on 5.
     */
    private int mWorkStatusCH1, mWorkStatusCH2, mWorkStatusCH3, mWorkStatusCH4, mWorkStatusCHA, mWorkStatusCHB;
    /**
     * Drawable resource ids chosen by isWorkStatus, with 0 for an idle slot; each is bound to an
     * ImageView through the img_src adapters.
     */
    private int mWorkStatusImgCH1, mWorkStatusImgCH2, mWorkStatusImgCH3, mWorkStatusImgCH4, mWorkStatusImgCHA, mWorkStatusImgCHB;
    /**
     * Last percentage given to isWorkStatus. It is stored only for reading back and raises no
     * change notification.
     */
    private int mCapacityPercentageCH1, mCapacityPercentageCH2, mCapacityPercentageCH3, mCapacityPercentageCH4, mCapacityPercentageCHA, mCapacityPercentageCHB;
    /**
     * CH1 and CH2 start at a single space rather than null because their setters call equals on
     * the stored value before assigning. The CH3, CH4, A and B fields are assigned without that
     * check and start null.
     */
    private String mChemistryCapacityCH1 = " ";
    private String mChemistryCapacityCH2 = " ";
    private String mChemistryCapacityCH3, mChemistryCapacityCH4, mChemistryCHA, mChemistryCHB;
    /**
     * setVoltageCurrentIRCH1 compares with equals against this field, so it must not start null.
     */
    private String mVoltageCurrentIRCH1 = " ";
    private String mVoltageCurrentIRCH2 = " ";
    private String mVoltageCurrentIRCH3, mVoltageCurrentIRCH4, mVoltageCHA, mVoltageCHB;
    private String mCapacityCHA, mCapacityCHB;
    private String mCurrentCHA, mCurrentCHB;
    private String mTimeCH1 = " ";
    private String mTimeCH2, mTimeCH3, mTimeCH4, mTimeCHA, mTimeCHB;
    /**
     * Start as a single space because isChargeVoltageCurrentIR appends the numbered slots' IR text
     * straight onto the voltage and current text. A null field here would show up as the word
     * "null" in that line.
     */
    private String mIRCH1 = " ";
    private String mIRCH2 = " ";
    private String mIRCH3 = " ";
    private String mIRCH4 = " ";
    private String mIRCHA = " ";
    private String mIRCHB = " ";
    /**
     * Firmware and hardware versions notify bound views when set; mVersion is stored without any
     * notification.
     */
    private String mFirmwareVersion, mHardwareVersion, mVersion;

    /**
     * Starts false so getAlarmTone has a value before any device data arrives; setAlarmTone does
     * not notify.
     */
    private Boolean mAlarmTone = false;
    private int mAlarmToneImg;
    private String mUSBPower;

    /**
     * Initialize groove 1
     */
    public void dataInitCH1() {
        // Blanks use a single space. For CH1 the chemistry and voltage setters skip notifying when
        // the text is already a space, so repeated resets do not refresh those views again. The IR
        // text is not reset here; it is kept for the next combined line.
        setChemistryCapacityCH1(" ");
        setVoltageCurrentIRCH1(" ");
        setTimeCH1(" ");
    }

    /**
     * Initialize groove 2
     */
    public void dataInitCH2() {
        setChemistryCapacityCH2(" ");
        setVoltageCurrentIRCH2(" ");
        setTimeCH2(" ");
    }

    /**
     * Initialize groove 3
     */
    public void dataInitCH3() {
        setChemistryCapacityCH3(" ");
        setVoltageCurrentIRCH3(" ");
        setTimeCH3(" ");
    }

    /**
     * Initialize groove 4
     */
    public void dataInitCH4() {
        setChemistryCapacityCH4(" ");
        setVoltageCurrentIRCH4(" ");
        setTimeCH4(" ");
    }

    /**
     * Initialize the A channel
     */
    public void dataInitCHA() {
        // A and B show chemistry, capacity, voltage, current, IR and time as separate fields, so
        // all six are reset, including the IR text that the numbered slots keep.
        setChemistryCHA(" ");
        setCapacityCHA(" ");
        setVoltageCHA(" ");
        setCurrentCHAString(" ");
        setIRCHA(" ");
        setTimeCHA(" ");
    }

    /**
     * Initialize the B channel
     */
    public void dataInitCHB() {
        setChemistryCHB(" ");
        setCapacityCHB(" ");
        setVoltageCHB(" ");
        setCurrentCHBString(" ");
        setIRCHB(" ");
        setTimeCHB(" ");
    }

    public String getDevice() {
        return mDevice;
    }

    public void setDevice(String device) {
        this.mDevice = device;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Returns the error text for the lowest set bit of the error flags
     */
    public String isError(int err) {
        // Returned unchanged when none of the low 16 bits of err is set.
        String error = "";
        // Scans from bit 0 upward and stops at the first set bit, so when several errors are
        // flagged only the lowest is reported. For example err 12 (binary 1100) yields
        // Constants.c4Error[2]. Bits above 15 are never examined, so err 65536 returns "".
        for (int i = 0; i < 16; i++) {
            if ((err & (1 << i)) != 0) {
                error = Constants.c4Error[i];
                break;
            }
        }
        return error;
    }

    @Bindable
    public Boolean getWaitImgBool() {
        return mWaitImgBool;
    }

    /**
     * Set whether the waiting image is shown
     */
    public void setWaitImgBool(Boolean waitImgBool) {
        // Compares by reference. Autoboxed true and false are the shared cached Boolean instances,
        // so passing an unchanged value returns early without notifying. The field starts null, so
        // the first call always stores the value and notifies.
        if (mWaitImgBool == waitImgBool) return;
        mWaitImgBool = waitImgBool;
        // The integer given to notifyPropertyChanged identifies which bindable property changed.
        // Each notifying setter in this class uses its own fixed id, so a copied setter needs its
        // id changed too.
        notifyPropertyChanged(119);
    }

    public @Bindable
    String getUSBPower() {
        return mUSBPower;
    }

    public void setUSBPower(String usbPower) {
        this.mUSBPower = usbPower;
        // Notifies on every call, even when the text is unchanged, unlike the CH1 and CH2 label
        // setters.
        notifyPropertyChanged(98);
    }

    public int getWorkStatusCH1() {
        return mWorkStatusCH1;
    }

    /**
     * Status of groove 1
     */
    public void setWorkStatusCH1(int workStatus) {
        // Plain store with no notification. The flag is not bound to a view; it only steers the
        // update methods.
        this.mWorkStatusCH1 = workStatus;
    }

    public int getWorkStatusCH2() {
        return mWorkStatusCH2;
    }

    /**
     * Status of groove 2
     */
    public void setWorkStatusCH2(int workStatus) {
        this.mWorkStatusCH2 = workStatus;
    }

    public int getWorkStatusCH3() {
        return mWorkStatusCH3;
    }

    /**
     * Status of groove 3
     */
    public void setWorkStatusCH3(int workStatus) {
        this.mWorkStatusCH3 = workStatus;
    }

    public int getWorkStatusCH4() {
        return mWorkStatusCH4;
    }

    /**
     * Status of groove 4
     */
    public void setWorkStatusCH4(int workStatus) {
        this.mWorkStatusCH4 = workStatus;
    }

    public int getWorkStatusCHA() {
        return mWorkStatusCHA;
    }

    //Status of A slots
    public void setWorkStatusCHA(int workStatus) {
        this.mWorkStatusCHA = workStatus;
    }

    public int getWorkStatusCHB() {
        return mWorkStatusCHB;
    }

    //Status of B slots
    public void setWorkStatusCHB(int workStatus) {
        this.mWorkStatusCHB = workStatus;
    }

    public @Bindable
    int getWorkStatusImgCH1() {
        return mWorkStatusImgCH1;
    }

    /**
     * Shows the slot work status image on the view
     */
    @BindingAdapter(value = {"img_src"})
    public static void getWorkStatusImgCH1(ImageView imageView, int img_src) {
        // Static data binding adapter for the img_src attribute: the int from the bound getter is
        // set as the ImageView's drawable resource. An id of 0, which isWorkStatus uses for idle
        // slots, leaves the view without an image.
        imageView.setImageResource(img_src);
    }

    public void setWorkStatusImgCH1(int workStatusImg) {
        this.mWorkStatusImgCH1 = workStatusImg;
        // Id 122. CH2 through CHB use 123 to 127 in slot order.
        notifyPropertyChanged(122);
    }

    public @Bindable
    int getWorkStatusImgCH2() {
        return mWorkStatusImgCH2;
    }

    /**
     * Same body as the CH1 adapter and declared for the same img_src attribute; every such adapter
     * in this class just sets the bound resource id on the view.
     */
    @BindingAdapter(value = {"img_src"})
    public static void getWorkStatusImgCH2(ImageView imageView, int img_src) {
        imageView.setImageResource(img_src);
    }

    public void setWorkStatusImgCH2(int workStatusImg) {
        this.mWorkStatusImgCH2 = workStatusImg;
        notifyPropertyChanged(123);
    }

    public @Bindable
    int getWorkStatusImgCH3() {
        return mWorkStatusImgCH3;
    }

    @BindingAdapter(value = {"img_src"})
    public static void getWorkStatusImgCH3(ImageView imageView, int img_src) {
        imageView.setImageResource(img_src);
    }

    public void setWorkStatusImgCH3(int workStatusImg) {
        this.mWorkStatusImgCH3 = workStatusImg;
        notifyPropertyChanged(124);
    }

    public @Bindable
    int getWorkStatusImgCH4() {
        return mWorkStatusImgCH4;
    }

    @BindingAdapter(value = {"img_src"})
    public static void getWorkStatusImgCH4(ImageView imageView, int img_src) {
        imageView.setImageResource(img_src);
    }

    public void setWorkStatusImgCH4(int workStatusImg) {
        this.mWorkStatusImgCH4 = workStatusImg;
        notifyPropertyChanged(125);
    }

    public @Bindable
    int getWorkStatusImgCHA() {
        return mWorkStatusImgCHA;
    }

    @BindingAdapter(value = {"img_src"})
    public static void getWorkStatusImgCHA(ImageView imageView, int img_src) {
        imageView.setImageResource(img_src);
    }

    public void setWorkStatusImgCHA(int workStatusImg) {
        this.mWorkStatusImgCHA = workStatusImg;
        notifyPropertyChanged(126);
    }

    public @Bindable
    int getWorkStatusImgCHB() {
        return mWorkStatusImgCHB;
    }

    @BindingAdapter(value = {"img_src"})
    public static void getWorkStatusImgCHB(ImageView imageView, int img_src) {
        imageView.setImageResource(img_src);
    }

    public void setWorkStatusImgCHB(int workStatusImg) {
        this.mWorkStatusImgCHB = workStatusImg;
        notifyPropertyChanged(127);
    }

    public int getCapacityPercentageCH1() {
        return mCapacityPercentageCH1;
    }

    /**
     * Set interface capacity percentage
     */
    public void setCapacityPercentageCH1(int capacityPercentage) {
        // Stored without notification. It holds the percentage isWorkStatus was last given for
        // this slot.
        this.mCapacityPercentageCH1 = capacityPercentage;
    }

    public int getCapacityPercentageCH2() {
        return mCapacityPercentageCH2;
    }

    public void setCapacityPercentageCH2(int capacityPercentage) {
        this.mCapacityPercentageCH2 = capacityPercentage;
    }

    public int getCapacityPercentageCH3() {
        return mCapacityPercentageCH3;
    }

    public void setCapacityPercentageCH3(int capacityPercentage) {
        this.mCapacityPercentageCH3 = capacityPercentage;
    }

    public int getCapacityPercentageCH4() {
        return mCapacityPercentageCH4;
    }

    public void setCapacityPercentageCH4(int capacityPercentage) {
        this.mCapacityPercentageCH4 = capacityPercentage;
    }

    public int getCapacityPercentageCHA() {
        return mCapacityPercentageCHA;
    }

    public void setCapacityPercentageCHA(int capacityPercentage) {
        this.mCapacityPercentageCHA = capacityPercentage;
    }

    public int getCapacityPercentageCHB() {
        return mCapacityPercentageCHB;
    }

    public void setCapacityPercentageCHB(int capacityPercentage) {
        this.mCapacityPercentageCHB = capacityPercentage;
    }

    /**
     * Stores the context used to read string resources
     */
    public void upDownContent(Context mContext) {
        // Must run before setChemistryCapacity receives chemistry 6 for any slot. That case reads
        // R.string.type_auto through this Context and would throw NullPointerException while it is
        // still null. The Context is kept for as long as the model lives.
        this.mContext = mContext;
    }

    /**
     * Battery information
     */
    public void setChemistryCapacity(int chemistry, int slot, int connected, int nominalCapacity, double current, int fullCondition, int capacityLimit) {

        // Each slot branch first checks for an absent battery (connected 0) or a stored error flag
        // of 5 from isWorkStatus. In either case the slot's text is blanked and the raw chemistry,
        // condition, limit and current fields keep their earlier values.
        if (slot == 0) {

            if (connected == 0 || getWorkStatusCH1() == 5) {

                dataInitCH1();

            } else {

                // Raw values are stored before the label is built, so their getters return them
                // even when the chemistry code has no label.
                this.chemistryCH1 = chemistry;
                this.fullConditionCH1 = fullCondition;
                this.capacityLimitCH1 = capacityLimit;
                this.currentCH1 = current;
                String chemistryCapacity;
                // Builds the label from a fixed prefix per code plus the capacity. For example
                // chemistry 1 with nominalCapacity 2500 gives "4.20 LiIon - 2500mAh". Codes
                // outside 0 to 6 reach the default and show a single space.
                switch (chemistry) {
                    case 0:
                        chemistryCapacity = "4.35 LiHv - " + nominalCapacity + "mAh";
                        break;
                    case 1:
                        chemistryCapacity = "4.20 LiIon - " + nominalCapacity + "mAh";
                        break;
                    case 2:
                        chemistryCapacity = "3.65 LiFe - " + nominalCapacity + "mAh";
                        break;
                    case 3:
                        chemistryCapacity = "NiZn - " + nominalCapacity + "mAh";
                        break;
                    case 4:
                        chemistryCapacity = "NiMH/Cd - " + nominalCapacity + "mAh";
                        break;
                    case 5:
                        chemistryCapacity = "1.50 LiIon - " + nominalCapacity + "mAh";
                        break;
                    case 6:
                        // Code 6 is the only label read from resources, so it follows the app's
                        // language; this line needs mContext set.
                        chemistryCapacity = mContext.getResources().getString(R.string.type_auto) + " - " + nominalCapacity + "mAh";
                        break;
                    default:
                        chemistryCapacity = " ";
                        break;
                }
                setChemistryCapacityCH1(chemistryCapacity);
            }

        } else if (slot == 1) {

            if (connected == 0 || getWorkStatusCH2() == 5) {

                dataInitCH2();

            } else {

                this.chemistryCH2 = chemistry;
                this.fullConditionCH2 = fullCondition;
                this.capacityLimitCH2 = capacityLimit;
                this.currentCH2 = current;
                // There is no default branch in this switch, so codes outside 0 to 6 leave the
                // empty string here rather than the single space slot 0 shows.
                String chemistryCapacity = "";
                switch (chemistry) {
                    case 0:
                        chemistryCapacity = "4.35 LiHv - " + nominalCapacity + "mAh";
                        break;
                    case 1:
                        chemistryCapacity = "4.20 LiIon - " + nominalCapacity + "mAh";
                        break;
                    case 2:
                        chemistryCapacity = "3.65 LiFe - " + nominalCapacity + "mAh";
                        break;
                    case 3:
                        chemistryCapacity = "NiZn - " + nominalCapacity + "mAh";
                        break;
                    case 4:
                        chemistryCapacity = "NiMH/Cd - " + nominalCapacity + "mAh";
                        break;
                    case 5:
                        chemistryCapacity = "1.50 LiIon - " + nominalCapacity + "mAh";
                        break;
                    case 6:
                        chemistryCapacity = mContext.getResources().getString(R.string.type_auto) + " - " + nominalCapacity + "mAh";
                        break;
                }
                // setChemistryCapacityCH2 skips notifying when the label is unchanged, so repeated
                // frames for the same battery do not refresh the view.
                setChemistryCapacityCH2(chemistryCapacity);
            }

        } else if (slot == 2) {

            if (connected == 0 || getWorkStatusCH3() == 5) {

                dataInitCH3();

            } else {

                this.chemistryCH3 = chemistry;
                this.fullConditionCH3 = fullCondition;
                this.capacityLimitCH3 = capacityLimit;
                this.currentCH3 = current;
                // As for slot 1, a code outside 0 to 6 leaves this empty string.
                String chemistryCapacity = "";
                switch (chemistry) {
                    case 0:
                        chemistryCapacity = "4.35 LiHv - " + nominalCapacity + "mAh";
                        break;
                    case 1:
                        chemistryCapacity = "4.20 LiIon - " + nominalCapacity + "mAh";
                        break;
                    case 2:
                        chemistryCapacity = "3.65 LiFe - " + nominalCapacity + "mAh";
                        break;
                    case 3:
                        chemistryCapacity = "NiZn - " + nominalCapacity + "mAh";
                        break;
                    case 4:
                        chemistryCapacity = "NiMH/Cd - " + nominalCapacity + "mAh";
                        break;
                    case 5:
                        chemistryCapacity = "1.50 LiIon - " + nominalCapacity + "mAh";
                        break;
                    case 6:
                        chemistryCapacity = mContext.getResources().getString(R.string.type_auto) + " - " + nominalCapacity + "mAh";
                        break;
                }
                // The CH3 and CH4 label setters have no equality check and notify on every call.
                setChemistryCapacityCH3(chemistryCapacity);
            }

        } else if (slot == 3) {

            if (connected == 0 || getWorkStatusCH4() == 5) {

                dataInitCH4();

            } else {

                this.chemistryCH4 = chemistry;
                this.fullConditionCH4 = fullCondition;
                this.capacityLimitCH4 = capacityLimit;
                this.currentCH4 = current;
                String chemistryCapacity = "";
                switch (chemistry) {
                    case 0:
                        chemistryCapacity = "4.35 LiHv - " + nominalCapacity + "mAh";
                        break;
                    case 1:
                        chemistryCapacity = "4.20 LiIon - " + nominalCapacity + "mAh";
                        break;
                    case 2:
                        chemistryCapacity = "3.65 LiFe - " + nominalCapacity + "mAh";
                        break;
                    case 3:
                        chemistryCapacity = "NiZn - " + nominalCapacity + "mAh";
                        break;
                    case 4:
                        chemistryCapacity = "NiMH/Cd - " + nominalCapacity + "mAh";
                        break;
                    case 5:
                        chemistryCapacity = "1.50 LiIon - " + nominalCapacity + "mAh";
                        break;
                    case 6:
                        chemistryCapacity = mContext.getResources().getString(R.string.type_auto) + " - " + nominalCapacity + "mAh";
                        break;
                }
                setChemistryCapacityCH4(chemistryCapacity);
            }

        } else if (slot == 4) {

            // A and B split the reading: the chemistry text and the capacity text go into separate
            // bound fields.
            if (connected == 0 || getWorkStatusCHA() == 5) {

                dataInitCHA();

            } else {

                this.chemistryCHA = chemistry;
                this.fullConditionCHA = fullCondition;
                this.capacityLimitCHA = capacityLimit;
                this.currentCHA = current;
                // This initial value is what code 5 keeps, because that case assigns nothing.
                // Chemistry 5 therefore shows "1.50 LiIon", while codes outside 0 to 6 clear the
                // text to "" through the default.
                String chemistryCapacity = "1.50 LiIon";
                switch (chemistry) {
                    case 0:
                        chemistryCapacity = "4.35 LiHv";
                        break;
                    case 1:
                        chemistryCapacity = "4.20 LiIon";
                        break;
                    case 2:
                        chemistryCapacity = "3.65 LiFe";
                        break;
                    case 3:
                        chemistryCapacity = "NiZn";
                        break;
                    case 4:
                        chemistryCapacity = "NiMH/Cd";
                        break;
                    case 5:
                        break;
                    case 6:
                        chemistryCapacity = mContext.getResources().getString(R.string.type_auto);
                        break;
                    default:
                        chemistryCapacity = "";
                        break;
                }
                // Capacity is written regardless of the chemistry code. For example
                // nominalCapacity 1800 shows "1800mAh" even next to an empty chemistry label.
                setCapacityCHA(nominalCapacity + "mAh");
                setChemistryCHA(chemistryCapacity);
            }

        } else if (slot == 5) {

            if (connected == 0 || getWorkStatusCHB() == 5) {

                dataInitCHB();

            } else {

                this.chemistryCHB = chemistry;
                this.fullConditionCHB = fullCondition;
                this.capacityLimitCHB = capacityLimit;
                this.currentCHB = current;
                // Same structure as slot 4: code 5 relies on this initial value and unknown codes
                // become "".
                String chemistryCapacity = "1.50 LiIon";
                switch (chemistry) {
                    case 0:
                        chemistryCapacity = "4.35 LiHv";
                        break;
                    case 1:
                        chemistryCapacity = "4.20 LiIon";
                        break;
                    case 2:
                        chemistryCapacity = "3.65 LiFe";
                        break;
                    case 3:
                        chemistryCapacity = "NiZn";
                        break;
                    case 4:
                        chemistryCapacity = "NiMH/Cd";
                        break;
                    case 5:
                        break;
                    case 6:
                        chemistryCapacity = mContext.getResources().getString(R.string.type_auto);
                        break;
                    default:
                        chemistryCapacity = "";
                        break;
                }
                setCapacityCHB(nominalCapacity + "mAh");
                setChemistryCHB(chemistryCapacity);
            }

        }
    }

    /**
     * Maps the work status to a status flag and image for the given slot
     * (flag 0 - idle; 1..3 - charging by capacity; 4 - finished; 5 - error).
     *
     * @return whether the slot is known
     */
    public boolean isWorkStatus(int workStatus, int capacityPercentage, int err, int slot) {

        int workStatusImg;
        int workStatusFlag;
        // Checks run in priority order. Any nonzero err wins, then idle, then the finished codes 5
        // and 6; only the remaining codes are graded by capacityPercentage. With err 0 and
        // workStatus 2, 25 or less gives flag 1, 26 to 89 gives flag 2, and 90 or more gives flag
        // 3.
        if (err != 0) {
            workStatusImg = R.drawable.ic_np2_error;
            workStatusFlag = 5;
        } else if (workStatus == 0) {
            // Image id 0 reaches the img_src adapter and clears the slot image.
            workStatusImg = 0;
            workStatusFlag = 0;
        } else if (workStatus == 5 || workStatus == 6) {
            workStatusImg = R.drawable.ic_c4air_finish;
            workStatusFlag = 4;
        } else if (capacityPercentage <= 25) {
            workStatusImg = R.drawable.ic_c4air_lightning;
            workStatusFlag = 1;
        } else if (capacityPercentage < 90) {
            workStatusImg = R.drawable.ic_c4air_lightning;
            workStatusFlag = 2;
        } else {
            workStatusImg = R.drawable.ic_c4air_lightning;
            workStatusFlag = 3;
        }
        if (slot == 0) {
            // Idle and error slots are blanked before the flag is stored. The stored flag is what
            // then keeps isChargeVoltageCurrentIR and setTimeAll from filling the slot again.
            if (workStatusFlag == 0 || workStatusFlag == 5) {
                dataInitCH1();
            }
            // The flag is stored even when it is unchanged, and the image setter below notifies on
            // every call.
            setWorkStatusCH1(workStatusFlag);
            setWorkStatusImgCH1(workStatusImg);
            setCapacityPercentageCH1(capacityPercentage);
            return true;
        } else if (slot == 1) {
            if (workStatusFlag == 0 || workStatusFlag == 5) {
                dataInitCH2();
            }
            setWorkStatusCH2(workStatusFlag);
            setWorkStatusImgCH2(workStatusImg);
            setCapacityPercentageCH2(capacityPercentage);
            return true;
        } else if (slot == 2) {
            if (workStatusFlag == 0 || workStatusFlag == 5) {
                dataInitCH3();
            }
            setWorkStatusCH3(workStatusFlag);
            setWorkStatusImgCH3(workStatusImg);
            setCapacityPercentageCH3(capacityPercentage);
            return true;
        } else if (slot == 3) {
            if (workStatusFlag == 0 || workStatusFlag == 5) {
                dataInitCH4();
            }
            setWorkStatusCH4(workStatusFlag);
            setWorkStatusImgCH4(workStatusImg);
            setCapacityPercentageCH4(capacityPercentage);
            return true;
        } else if (slot == 4) {
            if (workStatusFlag == 0 || workStatusFlag == 5) {
                dataInitCHA();
            }
            setWorkStatusCHA(workStatusFlag);
            setWorkStatusImgCHA(workStatusImg);
            setCapacityPercentageCHA(capacityPercentage);
            return true;
        } else if (slot == 5) {
            if (workStatusFlag == 0 || workStatusFlag == 5) {
                dataInitCHB();
            }
            setWorkStatusCHB(workStatusFlag);
            setWorkStatusImgCHB(workStatusImg);
            setCapacityPercentageCHB(capacityPercentage);
            return true;
        } else {
            // A slot outside 0 to 5 changes nothing, and false tells the caller the index was not
            // handled.
            return false;
        }
    }

    /**
     * @param voltage Voltage
     * @param current Current
     * @return whether the slot is known
     */
    public boolean isChargeVoltageCurrentIR(int slot, int voltage, int current) {

        // Relies on the flag stored by isWorkStatus. A slot flagged idle (0) or error (5) is
        // blanked instead of updated, so isWorkStatus should run first for fresh values. True is
        // returned for any slot 0 to 5, whether values were shown or blanked.
        if (slot == 0) {
            if (getWorkStatusCH1() == 0 || getWorkStatusCH1() == 5) {
                dataInitCH1();
            } else {
                // Voltage and current arrive in thousandths and are divided by 1000.0, so 4123
                // becomes 4.123 before formatting. Both values go through MathUtil.current, and
                // the stored IR text (a single space unless set) is appended with no separator.
                setVoltageCurrentIRCH1(MathUtil.current.format(voltage / 1000.0) + "V / " + MathUtil.current.format(current / 1000.0) + "A" + getIRCH1());
            }
            return true;
        } else if (slot == 1) {
            if (getWorkStatusCH2() == 0 || getWorkStatusCH2() == 5) {
                dataInitCH2();
            } else {
                setVoltageCurrentIRCH2(MathUtil.current.format(voltage / 1000.0) + "V / " + MathUtil.current.format(current / 1000.0) + "A" + getIRCH2());
            }
            return true;
        } else if (slot == 2) {
            if (getWorkStatusCH3() == 0 || getWorkStatusCH3() == 5) {
                dataInitCH3();
            } else {
                setVoltageCurrentIRCH3(MathUtil.current.format(voltage / 1000.0) + "V / " + MathUtil.current.format(current / 1000.0) + "A" + getIRCH3());
            }
            return true;
        } else if (slot == 3) {
            if (getWorkStatusCH4() == 0 || getWorkStatusCH4() == 5) {
                dataInitCH4();
            } else {
                setVoltageCurrentIRCH4(MathUtil.current.format(voltage / 1000.0) + "V / " + MathUtil.current.format(current / 1000.0) + "A" + getIRCH4());
            }
            return true;
        } else if (slot == 4) {
            if (getWorkStatusCHA() == 0 || getWorkStatusCHA() == 5) {
                dataInitCHA();
            } else {
                // A and B format the voltage with MathUtil.voltage rather than MathUtil.current,
                // and keep voltage, current and IR in separate fields.
                setVoltageCHA(MathUtil.voltage.format(voltage / 1000.0) + "V");
                setCurrentCHAString(MathUtil.current.format(current / 1000.0) + "A");
                // Writes the stored IR text back unchanged; its only effect is to raise that
                // field's change notification again.
                setIRCHA(getIRCHA());
            }
            return true;
        } else if (slot == 5) {
            if (getWorkStatusCHB() == 0 || getWorkStatusCHB() == 5) {
                dataInitCHB();
            } else {
                setVoltageCHB(MathUtil.voltage.format(voltage / 1000.0) + "V");
                setCurrentCHBString(MathUtil.current.format(current / 1000.0) + "A");
                setIRCHB(getIRCHB());
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param time Time
     */
    public void setTimeAll(int slot, int time) {
        // Stays empty for blanked slots. After dataInit sets the time to a single space, the
        // setter below overwrites it with "".
        String mTime = "";
        // Unlike the two boolean update methods, this returns nothing, and a slot outside 0 to 5
        // is ignored.
        if (slot == 0) {
            if (getWorkStatusCH1() == 0 || getWorkStatusCH1() == 5) {
                dataInitCH1();
            } else {
                // time is in milliseconds, and integer division drops the remainder. For example
                // 3725999 becomes 3725 seconds, then 3725/3600 = 1, (3725%3600)/60 = 2 and 3725%60
                // = 5, giving "01:02:05". Hours are not wrapped at 24, so 90000 seconds shows
                // "25:00:00".
                time /= 1000;
                // Locale.getDefault() decides which digits %02d prints.
                mTime = String.format(Locale.getDefault(), "%02d", (time / 3600)) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 3600) / 60) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 60));
            }
            setTimeCH1(mTime);
        } else if (slot == 1) {
            if (getWorkStatusCH2() == 0 || getWorkStatusCH2() == 5) {
                dataInitCH2();
            } else {
                time /= 1000;
                mTime = String.format(Locale.getDefault(), "%02d", (time / 3600)) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 3600) / 60) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 60));
            }
            setTimeCH2(mTime);
        } else if (slot == 2) {
            if (getWorkStatusCH3() == 0 || getWorkStatusCH3() == 5) {
                dataInitCH3();
            } else {
                time /= 1000;
                mTime = String.format(Locale.getDefault(), "%02d", (time / 3600)) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 3600) / 60) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 60));
            }
            setTimeCH3(mTime);
        } else if (slot == 3) {
            if (getWorkStatusCH4() == 0 || getWorkStatusCH4() == 5) {
                dataInitCH4();
            } else {
                time /= 1000;
                mTime = String.format(Locale.getDefault(), "%02d", (time / 3600)) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 3600) / 60) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 60));
            }
            setTimeCH4(mTime);
        } else if (slot == 4) {
            if (getWorkStatusCHA() == 0 || getWorkStatusCHA() == 5) {
                dataInitCHA();
            } else {
                time /= 1000;
                mTime = String.format(Locale.getDefault(), "%02d", (time / 3600)) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 3600) / 60) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 60));
            }
            setTimeCHA(mTime);
        } else if (slot == 5) {
            if (getWorkStatusCHB() == 0 || getWorkStatusCHB() == 5) {
                dataInitCHB();
            } else {
                time /= 1000;
                mTime = String.format(Locale.getDefault(), "%02d", (time / 3600)) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 3600) / 60) + ":" +
                        String.format(Locale.getDefault(), "%02d", (time % 60));
            }
            setTimeCHB(mTime);
        }
    }

    /**
     * Raw codes stored by setChemistryCapacity. No setter in this class raises notifications for
     * these getters, so they reflect whatever the binding last read.
     */
    public @Bindable
    int getChemistryCH1() {
        return chemistryCH1;
    }

    public @Bindable
    int getChemistryCH2() {
        return chemistryCH2;
    }

    public @Bindable
    int getChemistryCH3() {
        return chemistryCH3;
    }

    public @Bindable
    int getChemistryCH4() {
        return chemistryCH4;
    }

    /**
     * The Int suffix is needed because getChemistryCHA and getChemistryCHB already return the
     * label text, and Java cannot overload by return type alone.
     */
    public @Bindable
    int getChemistryCHAInt() {
        return chemistryCHA;
    }

    public @Bindable
    int getChemistryCHBInt() {
        return chemistryCHB;
    }

    public @Bindable
    int getFullConditionCH1() {
        return fullConditionCH1;
    }

    public @Bindable
    int getFullConditionCH2() {
        return fullConditionCH2;
    }

    public @Bindable
    int getFullConditionCH3() {
        return fullConditionCH3;
    }

    public @Bindable
    int getFullConditionCH4() {
        return fullConditionCH4;
    }

    public @Bindable
    int getFullConditionCHA() {
        return fullConditionCHA;
    }

    public @Bindable
    int getFullConditionCHB() {
        return fullConditionCHB;
    }

    public @Bindable
    int getCapacityLimitCH1() {
        return capacityLimitCH1;
    }

    public @Bindable
    int getCapacityLimitCH2() {
        return capacityLimitCH2;
    }

    public @Bindable
    int getCapacityLimitCH3() {
        return capacityLimitCH3;
    }

    public @Bindable
    int getCapacityLimitCH4() {
        return capacityLimitCH4;
    }

    public @Bindable
    int getCapacityLimitCHA() {
        return capacityLimitCHA;
    }

    public @Bindable
    int getCapacityLimitCHB() {
        return capacityLimitCHB;
    }

    /**
     * Returns the raw current passed to setChemistryCapacity, not the formatted text that
     * isChargeVoltageCurrentIR produces.
     */
    public @Bindable
    double getCurrentCH1() {
        return currentCH1;
    }

    public @Bindable
    double getCurrentCH2() {
        return currentCH2;
    }

    public @Bindable
    double getCurrentCH3() {
        return currentCH3;
    }

    public @Bindable
    double getCurrentCH4() {
        return currentCH4;
    }

    public @Bindable
    double getCurrentCHA() {
        return currentCHA;
    }

    public @Bindable
    double getCurrentCHB() {
        return currentCHB;
    }

    public @Bindable
    String getChemistryCapacityCH1() {
        return mChemistryCapacityCH1;
    }

    public void setChemistryCapacityCH1(String chemistry) {
        // Uses equals on the stored value, so a repeated label does not notify. The field stays
        // non-null through its " " initializer and the dataInit calls; passing null here would
        // make the next call throw NullPointerException.
        if (mChemistryCapacityCH1.equals(chemistry)) return;
        mChemistryCapacityCH1 = chemistry;
        notifyPropertyChanged(28);
    }

    public @Bindable
    String getChemistryCapacityCH2() {
        return mChemistryCapacityCH2;
    }

    public void setChemistryCapacityCH2(String chemistry) {
        if (mChemistryCapacityCH2.equals(chemistry)) return;
        mChemistryCapacityCH2 = chemistry;
        notifyPropertyChanged(29);
    }

    public @Bindable
    String getChemistryCapacityCH3() {
        return mChemistryCapacityCH3;
    }

    public void setChemistryCapacityCH3(String chemistry) {
        // No equality check, so each call notifies even when the text is the same.
        this.mChemistryCapacityCH3 = chemistry;
        notifyPropertyChanged(30);
    }

    public @Bindable
    String getChemistryCapacityCH4() {
        return mChemistryCapacityCH4;
    }

    public void setChemistryCapacityCH4(String chemistry) {
        this.mChemistryCapacityCH4 = chemistry;
        notifyPropertyChanged(31);
    }

    public @Bindable
    String getChemistryCHA() {
        return mChemistryCHA;
    }

    public void setChemistryCHA(String ChemistryCHA) {
        // Id 24; the B chemistry setter uses 26.
        this.mChemistryCHA = ChemistryCHA;
        notifyPropertyChanged(24);
    }

    public @Bindable
    String getChemistryCHB() {
        return mChemistryCHB;
    }

    public void setChemistryCHB(String ChemistryCHB) {
        this.mChemistryCHB = ChemistryCHB;
        notifyPropertyChanged(26);
    }

    public @Bindable
    String getVoltageCurrentIRCH1() {
        return mVoltageCurrentIRCH1;
    }

    public @Bindable
    void setVoltageCurrentIRCH1(String voltageCurrentIR) {
        // Same unchanged-text check as setChemistryCapacityCH1, with the same need for a non-null
        // stored value.
        if (mVoltageCurrentIRCH1.equals(voltageCurrentIR)) return;
        mVoltageCurrentIRCH1 = voltageCurrentIR;
        notifyPropertyChanged(109);
    }

    public @Bindable
    String getVoltageCurrentIRCH2() {
        return mVoltageCurrentIRCH2;
    }

    public @Bindable
    void setVoltageCurrentIRCH2(String voltageCurrentIR) {
        // CH2 to CH4 store and notify on every call, with ids 110 to 112.
        this.mVoltageCurrentIRCH2 = voltageCurrentIR;
        notifyPropertyChanged(110);
    }

    public @Bindable
    String getVoltageCurrentIRCH3() {
        return mVoltageCurrentIRCH3;
    }

    public @Bindable
    void setVoltageCurrentIRCH3(String voltageCurrentIR) {
        this.mVoltageCurrentIRCH3 = voltageCurrentIR;
        notifyPropertyChanged(111);
    }

    public @Bindable
    String getVoltageCurrentIRCH4() {
        return mVoltageCurrentIRCH4;
    }

    public @Bindable
    void setVoltageCurrentIRCH4(String voltageCurrentIR) {
        this.mVoltageCurrentIRCH4 = voltageCurrentIR;
        notifyPropertyChanged(112);
    }

    public @Bindable
    String getVoltageCHA() {
        return mVoltageCHA;
    }

    public void setVoltageCHA(String voltageCHA) {
        // Holds text such as "4.123V" when the formatter keeps three decimals. Blanked to a single
        // space by dataInitCHA.
        this.mVoltageCHA = voltageCHA;
        notifyPropertyChanged(105);
    }

    public @Bindable
    String getVoltageCHB() {
        return mVoltageCHB;
    }

    public @Bindable
    void setVoltageCHB(String voltageCHB) {
        this.mVoltageCHB = voltageCHB;
        notifyPropertyChanged(106);
    }

    /**
     * Bound as a separate String property so it does not collide with getCurrentCHA, which returns
     * the raw double.
     */
    public @Bindable
    String getCurrentCHAString() {
        return mCurrentCHA;
    }

    public @Bindable
    void setCurrentCHAString(String currentCHA) {
        this.mCurrentCHA = currentCHA;
        notifyPropertyChanged(40);
    }

    public @Bindable
    String getCurrentCHBString() {
        return mCurrentCHB;
    }

    public @Bindable
    void setCurrentCHBString(String currentCHB) {
        this.mCurrentCHB = currentCHB;
        notifyPropertyChanged(42);
    }

    public @Bindable
    String getCapacityCHA() {
        return mCapacityCHA;
    }

    public void setCapacityCHA(String capacityCHA) {
        // Holds text such as "1800mAh" built in setChemistryCapacity, or a single space after
        // dataInitCHA.
        this.mCapacityCHA = capacityCHA;
        notifyPropertyChanged(10);
    }

    public @Bindable
    String getCapacityCHB() {
        return mCapacityCHB;
    }

    public void setCapacityCHB(String capacityCHB) {
        this.mCapacityCHB = capacityCHB;
        notifyPropertyChanged(11);
    }

    public @Bindable
    String getTimeCH1() {
        return mTimeCH1;
    }

    public void setTimeCH1(String timeCH1) {
        // Notifies on every call; setTimeAll calls this on each update, including for blanked
        // slots.
        this.mTimeCH1 = timeCH1;
        notifyPropertyChanged(90);
    }

    public @Bindable
    String getTimeCH2() {
        return mTimeCH2;
    }

    public void setTimeCH2(String timeCH2) {
        this.mTimeCH2 = timeCH2;
        notifyPropertyChanged(91);
    }

    public @Bindable
    String getTimeCH3() {
        return mTimeCH3;
    }

    public void setTimeCH3(String timeCH3) {
        this.mTimeCH3 = timeCH3;
        notifyPropertyChanged(92);
    }

    public @Bindable
    String getTimeCH4() {
        return mTimeCH4;
    }

    public void setTimeCH4(String timeCH4) {
        this.mTimeCH4 = timeCH4;
        notifyPropertyChanged(93);
    }

    public @Bindable
    String getTimeCHA() {
        return mTimeCHA;
    }

    public void setTimeCHA(String timeCHA) {
        this.mTimeCHA = timeCHA;
        notifyPropertyChanged(94);
    }

    public @Bindable
    String getTimeCHB() {
        return mTimeCHB;
    }

    public void setTimeCHB(String timeCHB) {
        this.mTimeCHB = timeCHB;
        notifyPropertyChanged(95);
    }

    public @Bindable
    String getIRCH1() {
        return mIRCH1;
    }

    public void setIRCH1(String IRCH1) {
        // Apart from dataInitCHA and dataInitCHB, the IR texts change only through these setters.
        // The numbered slots read them when building the combined line, so a new IR value for CH1
        // appears only after the next isChargeVoltageCurrentIR call for slot 0.
        this.mIRCH1 = IRCH1;
        notifyPropertyChanged(61);
    }

    public @Bindable
    String getIRCH2() {
        return mIRCH2;
    }

    public void setIRCH2(String IRCH2) {
        this.mIRCH2 = IRCH2;
        notifyPropertyChanged(62);
    }

    public @Bindable
    String getIRCH3() {
        return mIRCH3;
    }

    public void setIRCH3(String IRCH3) {
        this.mIRCH3 = IRCH3;
        notifyPropertyChanged(63);
    }

    public @Bindable
    String getIRCH4() {
        return mIRCH4;
    }

    public void setIRCH4(String IRCH4) {
        this.mIRCH4 = IRCH4;
        notifyPropertyChanged(64);
    }

    public @Bindable
    String getIRCHA() {
        return mIRCHA;
    }

    public void setIRCHA(String IRCHA) {
        // isChargeVoltageCurrentIR passes the stored value back in for slot 4, which raises id 65
        // again without changing the text.
        this.mIRCHA = IRCHA;
        notifyPropertyChanged(65);
    }

    public @Bindable
    String getIRCHB() {
        return mIRCHB;
    }

    public void setIRCHB(String IRCHB) {
        this.mIRCHB = IRCHB;
        notifyPropertyChanged(66);
    }

    public @Bindable
    String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        // Id 53; the hardware version setter uses 60.
        this.mFirmwareVersion = firmwareVersion;
        notifyPropertyChanged(53);
    }

    public @Bindable
    String getHardwareVersion() {
        return mHardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.mHardwareVersion = hardwareVersion;
        notifyPropertyChanged(60);
    }

    public @Bindable
    String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        // Stored without notification, unlike the firmware and hardware versions.
        this.mVersion = version;
    }

    public @Bindable
    Boolean getAlarmTone() {
        return mAlarmTone;
    }

    /**
     * Sound status
     */
    public void setAlarmTone(Boolean alarmTone) {
        // Stores without notifying; the visible icon comes from setAlarmToneImg instead.
        this.mAlarmTone = alarmTone;
    }

    @Bindable
    public int getAlarmToneImg() {
        return mAlarmToneImg;
    }

    /**
     * Set the voice status image
     */
    @BindingAdapter(value = {"img_src"})
    public static void getAlarmToneImg(ImageView imageView, int imageID) {
        // Same body as the work status adapters and declared for the same img_src attribute.
        imageView.setImageResource(imageID);
    }

    public void setAlarmToneImg(int oldVolumeImg) {
        // Id 2 refreshes views bound to getAlarmToneImg; the parameter is the drawable id to show.
        this.mAlarmToneImg = oldVolumeImg;
        notifyPropertyChanged(2);
    }

    /**
     * Is OTA prompt
     */
    public boolean isOTAHintBool() {
        // Unboxes a Boolean field that starts null, so calling this before setOTAHintBool throws
        // NullPointerException.
        return oTAHintBool;
    }

    public void setOTAHintBool(boolean OTAHintBool) {
        // The primitive argument is autoboxed into the field, so after the first call the getter
        // can unbox it.
        this.oTAHintBool = OTAHintBool;
    }

}

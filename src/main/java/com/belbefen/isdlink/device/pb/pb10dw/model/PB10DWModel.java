package com.belbefen.isdlink.device.pb.pb10dw.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.belbefen.isdlink.R;
import co.belbefen.isdlink.main.MyApplication;

import java.util.ArrayList;

/**
 * State of the PB10DW (and PB25DW) screen: the texts its layout binds and what PB10DWActivity keeps
 * between status packets. The channels are 0 the C port, 1 the phone pad, 2 the watch pad and 3
 * phone and watch together.
 */
public class PB10DWModel extends BaseObservable {
    public ObservableField<Boolean> waitImgBool = new ObservableField<>(true);
    public ObservableField<String> percentageStr = new ObservableField<>();
    public ObservableField<String> chargeTime = new ObservableField<>();
    public ObservableField<String> fastChargeProtocol = new ObservableField<>();
    public ObservableField<String> outputVoltagePower = new ObservableField<>();
    public ObservableField<String> abnormalTemperatureLogo = new ObservableField<>();
    public ObservableField<String> mWh = new ObservableField<>();
    public ObservableField<String> versionString = new ObservableField<>();
    public ObservableField<String> activationDate = new ObservableField<>();

    public String version;
    public String mNetworkTime;
    public int batteryCareState = -1;
    /** True while no find is running, so the position button may start one. */
    public boolean mPosition = true;
    /** The find-device service of the device is offered. */
    public boolean mSetFindService = true;
    /** True when the C port takes power in, false when it gives power out. */
    public boolean mArrowDirection = false;
    /** Bit 7 of the battery byte: the battery is full. */
    public boolean mStatus = false;
    public int mStatusInt = -1;
    public int mPercentage = -1;
    public int[] mValidID = new int[4];
    public boolean[] mValidIDBool = new boolean[4];
    /** The work state letters (S, C, D, F, E) of the C port, phone and watch from the scan record. */
    public String[] mWorkStateCH = {"S", "S", "S"};
    public ArrayList<Integer> setOptionsList = new ArrayList<>();

    /**
     * Indexed by the protocol code of the C port; code 0 shows blank. MyApplication.sContext must
     * be set when this object is built.
     */
    public String[] protocolName = {" ", MyApplication.sContext.getString(R.string.quick_charge40), "QC2.0", "QC3.0", "PD2.0", "PD3.0"};

    private String name;
    private String device;

    public String getName() {
        return name;
    }

    /**
     * The binding re-reads the model only on a change of all its properties, so this reports one.
     */
    public void setName(String name) {
        this.name = name;
        notifyChange();
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    /**
     * Thousandths rounded half up, e.g. (9000, -18499) gives "9V / 18W".
     */
    public String setOutputVoltagePower(int voltage, int power) {
        return (voltage + 500) / 1000 + "V / " + (Math.abs(power) + 500) / 1000 + "W";
    }
}

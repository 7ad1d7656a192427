package com.belbefen.isdlink.device.pb.pb20w;

import androidx.databinding.ObservableField;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.packet.ps200.PB10DWWorkingStatusResp;
import com.belbefen.isdlink.ble.packet.ps200.WorkingStatusModel;
import co.belbefen.isdlink.main.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * State of the PB20W screen: the texts its layout binds and what PB20WActivity keeps between
 * status packets. workData holds the last 0x91 status, so each new one is compared with it.
 */
public class PB20WBase {
    public String bleVersion;
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> loadingBool = new ObservableField<>();
    public ObservableField<Integer> percentage = new ObservableField<>();
    public ObservableField<String> chargeTime = new ObservableField<>();
    public ObservableField<String> versionString = new ObservableField<>();
    public ObservableField<String> cyclesString = new ObservableField<>();
    public ObservableField<String> dateString = new ObservableField<>();
    public ObservableField<String> batteryCare = new ObservableField<>();

    public boolean findDevice = false;
    public boolean isConnected = false;
    public boolean isLocation = false;
    public boolean status = false;
    public int taskTime = 0;
    public PB10DWWorkingStatusResp workData = new PB10DWWorkingStatusResp();
    public List<WorkingStatusModel> mWorkingStatusList = new ArrayList<>();

    /**
     * Indexed by the protocol code of the C port; code 0 shows blank. MyApplication.sContext must
     * be set when this object is built.
     */
    public String[] chargingProtocol = {" ", MyApplication.sContext.getString(R.string.quick_charge40), "QC2.0", "QC3.0", "PD2.0", "PD3.0"};

    public PB20WBase() {
        percentage.set(0);
        mWorkingStatusList.add(new WorkingStatusModel());
    }

    /**
     * Thousandths rounded half up, e.g. (9000, -18499) gives "9V / 18W".
     */
    public String getVoltagePower(int voltage, int power) {
        return (voltage + 500) / 1000 + "V / " + getPower(power);
    }

    /**
     * Milliwatts rounded half up to whole watts, either sign, e.g. -7500 gives "8W".
     */
    public String getPower(int power) {
        return (Math.abs(power) + 500) / 1000 + "W";
    }

    /**
     * Seconds to HH:MM:SS, e.g. 3725 gives "01:02:05".
     */
    public String getTime(int time) {
        return String.format(Locale.getDefault(), "%02d", time / 3600) + ":" +
                String.format(Locale.getDefault(), "%02d", time % 3600 / 60) + ":" +
                String.format(Locale.getDefault(), "%02d", time % 60);
    }
}

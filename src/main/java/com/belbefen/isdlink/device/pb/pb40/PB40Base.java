package com.belbefen.isdlink.device.pb.pb40;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.belbefen.isdlink.R;
import com.belbefen.isdlink.ble.packet.ps200.WorkingStatusModel;
import co.belbefen.isdlink.main.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * State of the PB40 screen: the texts its layout binds and the values PB40Activity keeps between
 * packets. Port 0 is the left USB port, port 1 the right one.
 */
public class PB40Base extends BaseObservable {

    /**
     * Output power (mW) above which a port counts as fast charging: more than a plain 5 V / 2 A
     * port gives.
     */
    private static final int FAST_CHARGE_POWER = 10000;

    public String version;
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> loadingBool = new ObservableField<>();
    public ObservableField<String> percentageString = new ObservableField<>();
    public ObservableField<String> chargeTime = new ObservableField<>();
    public ObservableField<String> versionString = new ObservableField<>();
    public ObservableField<String> dateString = new ObservableField<>();
    public ObservableField<String> mWh = new ObservableField<>();
    public ObservableField<String> debugOutputVoltage = new ObservableField<>();
    public ObservableField<String> protocol = new ObservableField<>();
    public ObservableField<String> protocol1 = new ObservableField<>();
    public ObservableField<String> power = new ObservableField<>();
    public ObservableField<String> power1 = new ObservableField<>();

    public boolean findDevice = false;
    public boolean status = false;
    public int percentage = -1;
    public int hintInt = 0;
    public int taskTime = 0;
    public int batteryCareState = -1;
    public ArrayList<Integer> setOptionsList = new ArrayList<>();

    /**
     * Indexed by the protocol code a port reports; code 0 shows blank. MyApplication.sContext
     * must be set when this object is built.
     */
    public String[] chargingProtocol = {" ", MyApplication.sContext.getString(R.string.quick_charge40), "QC2.0", "QC3.0", "PD2.0", "PD3.0"};

    public List<WorkingStatusModel> mWorkingStatusList = new ArrayList<>();

    public PB40Base() {
        for (int i = 0; i < 2; i++) {
            mWorkingStatusList.add(new WorkingStatusModel());
        }
    }

    /**
     * Which animation a port shows for its output power (mW, either sign).
     */
    public PB40Activity.FastChargeState fastCharge(int outputPower) {
        int power = Math.abs(outputPower);
        if (power == 0) {
            return PB40Activity.FastChargeState.NOT;
        }
        return power > FAST_CHARGE_POWER ? PB40Activity.FastChargeState.FAST : PB40Activity.FastChargeState.NORMAL;
    }

    /**
     * Thousandths rounded half up, e.g. (9000, -18499) gives "9V / 18W".
     */
    public String getVoltagePower(int voltage, int power) {
        return (voltage + 500) / 1000 + "V / " + (Math.abs(power) + 500) / 1000 + "W";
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

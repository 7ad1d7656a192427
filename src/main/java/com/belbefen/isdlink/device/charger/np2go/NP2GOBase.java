/*
 * Observable view state for the charger screen. The activity writes it as frames arrive, and both
 * the main binding and the dialog binding read it. The per-slot lists are empty at construction
 * and must hold four entries before any index-based set call. chargerStatus is resolved once, from
 * the application context, when the object is built.
 */
package com.belbefen.isdlink.device.charger.np2go;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.belbefen.isdlink.R;
import co.belbefen.isdlink.main.MyApplication;

public class NP2GOBase {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> loadingBool = new ObservableField<>();
    public ObservableField<String> bleVersionTV = new ObservableField<>();
    public ObservableField<String> percentTV = new ObservableField<>();
    public ObservableField<String> cyclesTV = new ObservableField<>();

    /**
     * Indexed by slot 0 to 3; channelUI sets entry i to true when channel i is idle.
     */
    public ObservableArrayList<Boolean> batteryInfoShowTwo = new ObservableArrayList<>();
    public ObservableArrayList<String> batteryInfoName = new ObservableArrayList<>();
    public ObservableArrayList<Boolean> batteryInfoState = new ObservableArrayList<>();
    public ObservableArrayList<Boolean> batteryInfoEleBool = new ObservableArrayList<>();
    public ObservableArrayList<String> batteryInfoEle = new ObservableArrayList<>();

    public ObservableField<String> dialogTitle = new ObservableField<>();
    public ObservableField<String> dialogState = new ObservableField<>();
    public ObservableField<String> dialogVc = new ObservableField<>();
    public ObservableField<String> dialogIr = new ObservableField<>();
    public ObservableField<String> dialogMh = new ObservableField<>();
    public ObservableField<String> dialogTime = new ObservableField<>();
    public ObservableField<Boolean> dialogStateDone = new ObservableField<>();
    public ObservableField<Integer> dialogEle = new ObservableField<>();

    public String bleVersion = "";//蓝牙版本号
    /**
     * A plain field, so changing it notifies no view. A find tap sets it, and a second tap or a
     * 0x9F reply with state 1 clears it.
     */
    public boolean findDevice = false;

    /**
     * Indexed by status code 0 to 4; a code outside that range throws in the activity's dialog
     * refresh.
     */
    public String[] chargerStatus =
            {MyApplication.sContext.getResources().getString(R.string.standby),
                    MyApplication.sContext.getResources().getString(R.string.charging),
                    MyApplication.sContext.getResources().getString(R.string.charge_done),
                    MyApplication.sContext.getResources().getString(R.string.discharging),
                    MyApplication.sContext.getResources().getString(R.string.work_discharge_done)};
}

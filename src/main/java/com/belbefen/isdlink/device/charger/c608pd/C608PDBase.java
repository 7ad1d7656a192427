package com.belbefen.isdlink.device.charger.c608pd;

import androidx.databinding.ObservableField;

import com.belbefen.isdlink.device.charger.c608pd.protocol.PresetChargeModel;
import com.belbefen.isdlink.device.charger.c608pd.protocol.RealTimeDataModel;

/**
 * State of the 608PD screen: the texts its layouts bind, the last real-time data, the charger
 * settings (buzzer, battery mode, voltage, current, as ChargerSetReq sends them) and the task the
 * task dialog edits.
 */
public class C608PDBase {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> loadingBool = new ObservableField<>();
    public ObservableField<String> percent = new ObservableField<>();
    public ObservableField<String> info = new ObservableField<>();
    public ObservableField<String> cells = new ObservableField<>();
    public ObservableField<String> versionString = new ObservableField<>();

    public String bleVersion = "0.0.0.0";
    public RealTimeDataModel realTimeData = new RealTimeDataModel();
    public int[] chargerSet = {0, 0, 5, 5};
    public PresetChargeModel task = new PresetChargeModel();
}

/*
 * Holds observable display state for a device screen, four-slot hour and minute arrays, and a list
 * of two working-status entries that initData rebuilds. The ObservableField values stay null until
 * a caller sets them.
 */
package com.belbefen.isdlink.device.adapter.gp68c2;

import androidx.databinding.ObservableField;

import com.belbefen.isdlink.ble.packet.ps200.WorkingStatusModel;

import java.util.ArrayList;
import java.util.Locale;

public class GP68C2Base {


    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> loadingBool = new ObservableField<>();
    public ObservableField<String> versionString = new ObservableField<>();
    public ObservableField<String> c1LimitValue = new ObservableField<>();
    public ObservableField<String> c2LimitValue = new ObservableField<>();


    public ObservableField<Boolean> c1AlarmSet = new ObservableField<>();
    public ObservableField<Boolean> c2AlarmSet = new ObservableField<>();

    public int[] hourOfDayValue = new int[4];
    public int[] minuteValue = new int[4];


    public String bleVersion = "";
    public ArrayList<WorkingStatusModel> mWorkingList = new ArrayList<>();

    public GP68C2Base() {
        initData();
    }

    public void initData() {
        // Clearing first means a repeat call replaces the list with two fresh models instead of
        // growing it.
        mWorkingList.clear();
        for (int i = 0; i < 2; i++) {
            WorkingStatusModel model = new WorkingStatusModel();
            mWorkingList.add(model);
        }
    }

    public String getTimeString(int hourOfDay, int minute) {
        // Pads each part to two digits, so (7, 5) gives "07 : 05". Values of three digits, such as
        // 123, are printed in full.
        return String.format(Locale.getDefault(), "%02d", hourOfDay)  + " : " + String.format(Locale.getDefault(), "%02d", minute);
    }

}

package com.belbefen.isdlink.device.adapter.mc100c2w.base;

import androidx.databinding.ObservableField;

import java.util.ArrayList;

/**
 * State of the MC100C2W screen: the texts its layout binds and the settings read back from the
 * device (0xB3) and sent to it (0xB0).
 */
public class MC100C2WBase {
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<Boolean> loadingBool = new ObservableField<>();
    public ObservableField<String> wirelessPower = new ObservableField<>();
    public ObservableField<String> light = new ObservableField<>();
    public ObservableField<String> versionString = new ObservableField<>();
    public ObservableField<String> dateString = new ObservableField<>();

    public String bleVersion = "0.0.0.0";

    /** Wireless power limit the wheel offers; the device takes the index. */
    public String[] wirelessPowers = {"5W", "7.5W", "10W", "15W"};

    /** Settings in the order the device reads them: wireless limit index, light, adaptive power. */
    public int[] settings = new int[3];
    /** The settings last written, kept until the device accepts them (0xB1). */
    public int[] settingsNew = new int[3];

    /** Reused for every settings write. */
    public ArrayList<Integer> setList = new ArrayList<>();
}

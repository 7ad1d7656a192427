/*
 * Holds one list of voltage strings, stored and returned as the same reference without copying.
 */
package com.belbefen.isdlink.device.charger.air8.item;

import java.util.List;

public class VoltageItem {
    private List<String> mVoltageList;

    public List<String> getVoltageList() {
        return mVoltageList;
    }

    public void setVoltageList(List<String> voltageList) {
        this.mVoltageList = voltageList;
    }
}

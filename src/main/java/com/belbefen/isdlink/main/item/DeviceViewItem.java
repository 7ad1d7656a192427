/*
 * Holds one device's display data (model text, name, two channel strings and an integer status),
 * each read and written through its own getter and setter.
 */
package com.belbefen.isdlink.main.item;

public class DeviceViewItem {
    private String mDeviceModel;
    private int mDeviceModelID;
    private String mName;
    /**
     * CH1 and Ch2 hold the two channel strings, and their accessors keep the differing case of the
     * names.
     */
    private String CH1;
    private String Ch2;
    private int status;

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public void setDeviceModel(String mDeviceModel) {
        this.mDeviceModel = mDeviceModel;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getCH1() {
        return CH1;
    }

    public void setCH1(String CH1) {
        this.CH1 = CH1;
    }

    public String getCh2() {
        return Ch2;
    }

    public void setCh2(String ch2) {
        Ch2 = ch2;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

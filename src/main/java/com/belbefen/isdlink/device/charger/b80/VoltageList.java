/*
 * Pairs one cell's voltage with its internal resistance, both kept as display text; VoltageAdapter
 * compares the resistance against "0.0" to choose its placeholder.
 */
package com.belbefen.isdlink.device.charger.b80;

public class VoltageList {
    private String voltage;
    private String IR;

    public VoltageList(String voltage, String IR) {
        this.voltage = voltage;
        this.IR = IR;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }


    public String getIR() {
        return IR;
    }

    public void setIR(String IR) {
        this.IR = IR;
    }

}

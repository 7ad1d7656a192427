/*
 * Holds the values of a preset charge task; ChargeTaskReq.assemble reads every field.
 */
package com.belbefen.isdlink.device.charger.c608pd.protocol;

public class PresetChargeModel implements Cloneable {
    public int taskNumber = 0xFF;
    public int taskID = 0;
    public int chemistry = 1;
    public int cell = 6;
    public int voltage = 4200;
    public int current = 1000;
    public int taskType = 1;

    /**
     * Every field is an int, so this shallow copy shares nothing with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

/*
 * Holds the live status decoded from a work-status reply: input voltage, BEC voltage, receiver
 * input, temperature and error value. The fields start at zero until init fills them.
 */
package com.belbefen.isdlink.device.esc.demo.packet;

import co.belbefen.isdlink.util.GlobalFunctions;

public class ESCWorkStatus implements Cloneable {
    public int inputVoltage;
    public int becVoltage;
    public int receiverInputValue;
    public int temperature;
    public int error;

    public ESCWorkStatus() {
        inputVoltage = 0;
        becVoltage = 0;
        receiverInputValue = 0;
        temperature = 0;
        error = 0;
    }

    /**
     * Reads 4 bytes at offset 2, 2 at offset 6, 2 at offset 8, 1 at offset 10 and 4 at offset 11,
     * so rawData must be at least 15 bytes long.
     */
    public void init(byte[] rawData) {
        inputVoltage = GlobalFunctions.byteArrayToInteger(rawData, 4, 2);
        becVoltage = GlobalFunctions.byteArrayToInteger(rawData, 2, 6);
        receiverInputValue = GlobalFunctions.byteArrayToInteger(rawData, 2, 8);
        temperature = GlobalFunctions.byteArrayToInteger(rawData, 1, 10);
        error = GlobalFunctions.byteArrayToInteger(rawData, 4, 11);
    }

    /**
     * Every field is a primitive int, so the copy from Object.clone shares no state with the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

/*
 * Decodes the working-status reply by walking one read index through data, so each field's
 * position depends on the widths of all fields before it. A 44-byte fixed header holds six single
 * bytes, eight 4-byte values and two 2-byte values, all lowest byte first. A block of 2-byte
 * values follows: all cell readings first, then all cell IR readings. The getters return the
 * arrays held by this object, and the next parse replaces them.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

public class B80WorkResp extends PacketBase {
    public static final int CMD_WORD = 0xD1;
    private int channelId = 0;
    private int type = 0;
    private int motherboardTEMP = 0;
    private int powerTEMP = 0;
    private int workingStatus = 0;
    private int capacity = 0;
    private int acInputVoltage = 0;
    private int capacityCompleted = 0;
    private int elapsedTime = 0;
    private int outputCurrent = 0;
    private int supplyCurrentLimit = 0;
    private int current = 0;
    private int powerOutputVoltage = 0;
    private int outputVoltage = 0;
    private int error = 0;
    private int outputPower = 0;
    private int[] cells = null;
    private int[] cellIRs = null;
    @Override
    public void parse(byte[] data) {
        setCmdWord(data[1]);
        //数据头索引
        int index = 2;
        channelId = data[index++] & 0xFF;
        type = data[index++] & 0xFF;
        motherboardTEMP =  data[index++] & 0xFF;
        powerTEMP =  data[index++] & 0xFF;
        workingStatus =  data[index++] & 0xFF;
        capacity =  data[index++] & 0xFF;
        // Two bytes, lowest first: 0xDC 0x00 gives 220.
        acInputVoltage = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8);
        // The eight 4-byte fields run from offset 10 to offset 41; a top byte of 0x80 or more
        // yields a negative int.
        capacityCompleted = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8) | ((data[index++] & 0xFF) << 16) | ((data[index++] & 0xFF) << 24);
        elapsedTime = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8) | ((data[index++] & 0xFF) << 16) | ((data[index++] & 0xFF) << 24);
        outputCurrent = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8) | ((data[index++] & 0xFF) << 16) | ((data[index++] & 0xFF) << 24);
        supplyCurrentLimit = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8) | ((data[index++] & 0xFF) << 16) | ((data[index++] & 0xFF) << 24);
        current = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8) | ((data[index++] & 0xFF) << 16) | ((data[index++] & 0xFF) << 24);
        powerOutputVoltage = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8) | ((data[index++] & 0xFF) << 16) | ((data[index++] & 0xFF) << 24);
        outputVoltage = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8) | ((data[index++] & 0xFF) << 16) | ((data[index++] & 0xFF) << 24);
        error = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8) | ((data[index++] & 0xFF) << 16) | ((data[index++] & 0xFF) << 24);
        // outputPower takes offsets 42 and 43, which leaves index at 44, the first cell byte.
        outputPower = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8);

        // 计算cells和cellIRs的实际长度
        int cellAndIrCount = (data.length - 43) / 4;
        // The count comes from the remaining length by integer division. A 52-byte packet gives
        // (52 - 43) / 4 = 2, so cells are read from offsets 44 to 47 and cellIRs from offsets 48
        // to 51.
        cells = new int[cellAndIrCount];
        cellIRs = new int[cellAndIrCount];

        // 解析cells
        for (int i = 0; i < cellAndIrCount; i++) {
            // Each cell value is 2 bytes, lowest first, and every cell value comes before the
            // first IR value rather than alternating with them.
            cells[i] = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8);
        }

        // 解析cellIRs
        for (int i = 0; i < cellAndIrCount; i++) {
            // If an IR read runs past the end of data, the exception is printed and the loop
            // stops. Entries not yet filled stay 0, because the array was freshly allocated.
            try {
                cellIRs[i] = (data[index++] & 0xFF) | ((data[index++] & 0xFF) << 8);
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }


    }


    public int getType() {
        return type;
    }

    public int getMotherboardTEMP() {
        return motherboardTEMP;
    }

    public int getPowerTEMP() {
        return powerTEMP;
    }

    public int getWorkingStatus() {
        return workingStatus;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getAcInputVoltage() {
        return acInputVoltage;
    }

    public int getCapacityCompleted() {
        return capacityCompleted;
    }

    public int getElapsedTime() {
        return elapsedTime;
    }

    public int getOutputCurrent() {
        return outputCurrent;
    }

    public int getSupplyCurrentLimit() {
        return supplyCurrentLimit;
    }

    public int getCurrent() {
        return current;
    }

    public int getPowerOutputVoltage() {
        return powerOutputVoltage;
    }

    public int getOutputVoltage() {
        return outputVoltage;
    }

    public int getError() {
        return error;
    }

    public int getOutputPower() {
        return outputPower;
    }

    public int[] getCells() {
        return cells;
    }

    public int[] getCellIRs() {
        return cellIRs;
    }

    public void setCellIRs(int[] cellIRs) {
        this.cellIRs = cellIRs;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }
}

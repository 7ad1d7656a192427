/*
 * Decodes a real-time status packet: init reads fixed little-endian fields from index 2 onward,
 * then a list of per-cell voltage and iR pairs. Single-byte fields are stored unmasked, so they
 * range from -128 to 127. clone keeps a snapshot apart from later init calls.
 */
package com.belbefen.isdlink.device.charger.c608pd.protocol;

import java.util.ArrayList;

public class RealTimeDataModel implements Cloneable {
    public int outputVoltage = 0; //输出总电压 mV
    public int outputPower = 0; //输出总功率 mW
    public int workingStatus = 0; //工作状态
    public int chemistry = 0; //化学电池
    public int current = 0; //电池电流 mA
    public int totalBVoltage = 0; //总电池电压 mV
    public int electricity = 0; //电量百分比
    public int time = 0; //S
    public int balancePort = 0; //均衡模式
    public int capacity = 0; //mAh
    public int cell = 0;//s串
    public ArrayList<BatteryModel> batteryModels = new ArrayList<>();

    public static class BatteryModel {
        public int voltage = 0;
        public int iR = 0;
    }

    public void init(byte[] data) {
        outputVoltage = (data[2] & 0xFF) | ((data[3] & 0xFF) << 8);
        outputPower = (data[4] & 0xFF) | ((data[5] & 0xFF) << 8);
        workingStatus = data[6];
        chemistry = data[7];
        current = (data[8] & 0xFF) | ((data[9] & 0xFF) << 8);
        totalBVoltage = (data[10] & 0xFF) | ((data[11] & 0xFF) << 8);

        electricity = data[12];
        balancePort = data[13];

        // Four bytes, low byte first; a top byte of 0x80 or more makes the int negative, and
        // capacity below is read the same way.
        time = (data[14] & 0xFF) | ((data[15] & 0xFF) << 8) | ((data[16] & 0xFF) << 16) | ((data[17] & 0xFF) << 24);

        capacity = (data[18] & 0xFF) | ((data[19] & 0xFF) << 8) | ((data[20] & 0xFF) << 16) | ((data[21] & 0xFF) << 24);


        // With balancePort 0, no count byte is read and cell keeps its previous value; otherwise
        // data needs 23 + 4*cell bytes (47 for six cells), or indexing throws.
        int index = 22;
        if (balancePort != 0) {
            cell = data[22];
            index = 23;
        }

        batteryModels.clear();
        for (int i=0; i<cell; i++) {
            BatteryModel model = new BatteryModel();
            // Each cell takes four bytes: voltage, then iR, both 16-bit with the low byte first.
            model.voltage = data[index++] & 0xFF;
            model.voltage |= (data[index++] & 0xFF) << 8;
            model.iR = data[index++] & 0xFF;
            model.iR |= (data[index++] & 0xFF) << 8;
            batteryModels.add(model);
        }



    }


    /**
     * The copy gets its own batteryModels list, so a later init on either object leaves the other's
     * list intact.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The BatteryModel objects are shared by both lists; init adds new objects after clearing
        // instead of editing old ones.
        RealTimeDataModel copy = (RealTimeDataModel) super.clone();
        copy.batteryModels = new ArrayList<>(batteryModels);
        return copy;
    }
}

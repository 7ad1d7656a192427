/*
 * Decodes a reply with the command word at index 1 and the channel id at index 2, then reads the
 * remaining fields in sequence by advancing one offset. Packet length picks the layout: above 35
 * bytes the voltages take four bytes and sixteen cell values follow; otherwise the voltages take
 * two bytes and eight cells follow. All multi-byte values are little-endian.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;

public class ElectricResp extends PacketBase {
    public static final int CMD_WORD = 0xE5;

    private int channelId;
    private int inputVoltage;
    private int inputCurrent;
    private int outputVoltage;
    private int chargingCurrent;

    public ArrayList<Integer> getCellVoltageList() {
        return cellVoltageList;
    }

    /**
     * The one list instance is cleared and refilled by each full parse, so a reference from
     * getCellVoltageList changes with the next packet.
     */
    private ArrayList<Integer> cellVoltageList = new ArrayList<>();

    @Override
    public void parse(byte[] bytes) {
        setCmdWord(bytes[1]);
        channelId = (int) bytes[2] & 0xFF;
        // Every read advances offset, so each field's index depends on the widths chosen before
        // it.
        int offset = 3;
        // longer packets carry 4-byte voltages and 16 cells, shorter ones 2-byte voltages and 8 cells
        if (bytes.length>35){
            inputVoltage = (int) bytes[offset++] & 0xFF;
            inputVoltage |= ((int) bytes[offset++] & 0xFF) << 0x08;
            inputVoltage |= ((int) bytes[offset++] & 0xFF) << 0x10;
            inputVoltage |= ((int) bytes[offset++] & 0xFF) << 0x18;
        }else {
            inputVoltage = (int) bytes[offset++] & 0xFF;
            inputVoltage |= ((int) bytes[offset++] & 0xFF) << 0x08;
        }


        // Input current is four bytes in both layouts: indexes 5..8 in the short form and 7..10 in
        // the long one.
        inputCurrent = (int) bytes[offset++] & 0xFF;
        inputCurrent |= ((int) bytes[offset++] & 0xFF) << 0x08;
        inputCurrent |= ((int) bytes[offset++] & 0xFF) << 0x10;
        inputCurrent |= ((int) bytes[offset++] & 0xFF) << 0x18;

        // A 9-byte packet ends right after input current and returns here. Output voltage,
        // charging current and the cell list stay as an earlier parse left them.
        if (bytes.length<10) return;
        if (bytes.length>35){
            outputVoltage = (int) bytes[offset++] & 0xFF;
            outputVoltage |= ((int) bytes[offset++] & 0xFF) << 0x08;
            outputVoltage |= ((int) bytes[offset++] & 0xFF) << 0x10;
            outputVoltage |= ((int) bytes[offset++] & 0xFF) << 0x18;
        }else {
            outputVoltage = (int) bytes[offset++] & 0xFF;
            outputVoltage |= ((int) bytes[offset++] & 0xFF) << 0x08;
        }
        // Charging current is four bytes wide in both layouts.
        chargingCurrent = (int) bytes[offset++] & 0xFF;
        chargingCurrent |= ((int) bytes[offset++] & 0xFF) << 0x08;
        chargingCurrent |= ((int) bytes[offset++] & 0xFF) << 0x10;
        chargingCurrent |= ((int) bytes[offset++] & 0xFF) << 0x18;
        cellVoltageList.clear();
        // Up to 35 bytes the packet gives 8 cells, otherwise 16. The short form needs 3+2+4+2+4+16
        // = 31 bytes and the long form 3+4+4+4+4+32 = 51.
        if (bytes.length<=35) {
            for (int index = 0; index < 8; ++index) {
                int val = (int) bytes[offset++] & 0xFF;
                val |= ((int) bytes[offset++] & 0xFF) << 0x08;
                cellVoltageList.add(val);
            }
        }else {
            for (int index = 0; index < 16; ++index) {
                int val = (int) bytes[offset++] & 0xFF;
                val |= ((int) bytes[offset++] & 0xFF) << 0x08;
                cellVoltageList.add(val);
            }
        }
    }


    public int getChannelId() {
        return channelId;
    }

    public int getInputVoltage() {
        return inputVoltage;
    }

    public int getInputCurrent() {
        return inputCurrent;
    }

    public int getOutputVoltage() {
        return outputVoltage;
    }

    public int getChargingCurrent() {
        return chargingCurrent;
    }
}

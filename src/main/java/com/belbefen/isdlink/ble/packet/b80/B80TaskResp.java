/*
 * Decodes the task-configuration reply. Byte 1 goes to setCmdWord, and bytes 2 to 5 are task,
 * balance, cell and chemistry as unsigned bytes. Bytes 6 to 13 are voltage and current as 4-byte
 * little-endian ints, the same field order and widths that B80TaskSetReq writes.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

public class B80TaskResp extends PacketBase {
    public static final int CMD_WORD = 0xD9;

    private int task = 0;
    private int balance = 0; // 均衡模式
    private int cell = 0; // 电芯数量
    private int chemistry = 0; // 电池化学成分
    private int voltage = 0;  // 电压值
    private int current = 0;  // 电流值

    @Override
    public void parse(byte[] data) {
        setCmdWord(data[1]);

        task = data[2] & 0xFF;
        balance = data[3] & 0xFF;
        cell = data[4] & 0xFF;
        chemistry = data[5] & 0xFF;
        // data must be at least 14 bytes; shorter input throws ArrayIndexOutOfBoundsException.
        voltage = (data[6] & 0xFF) | ((data[7] & 0xFF) << 8) | ((data[8] & 0xFF) << 16) | ((data[9] & 0xFF) << 24);
        current = (data[10] & 0xFF) | ((data[11] & 0xFF) << 8) | ((data[12] & 0xFF) << 16) | ((data[13] & 0xFF) << 24);

    }

    public int getTask() {
        return task;
    }

    public int getBalance() {
        return balance;
    }

    public int getCell() {
        return cell;
    }

    public int getChemistry() {
        return chemistry;
    }

    public int getVoltage() {
        return voltage;
    }

    public int getCurrent() {
        return current;
    }

}

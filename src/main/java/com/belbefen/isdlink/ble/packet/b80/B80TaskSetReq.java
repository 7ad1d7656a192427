/*
 * Builds the task-configuration write: 0x12, command 0xDA, then task, balance, cell and chemistry
 * as one byte each. Voltage and current follow as 4 bytes each, lowest byte first, and
 * B80TaskSetResp decodes the 0xDB reply. Fields keep their values between calls, so one instance
 * can be set once and assembled repeatedly, though each call rebuilds and returns the same list.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//任务配置修改请求、 cmd = 0x0012

public class B80TaskSetReq extends PacketBase {
    private List<Byte> cmd;
    private int task = 0;
    private int balance = 0; // 均衡模式
    private int cell = 0; // 电芯数量
    private int chemistry = 0; // 电池化学成分
    private int voltage = 0;  // 电压值
    private int current = 0;  // 电流值

    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();

        cmd.add((byte) 0x12);

        assembleByte(cmd, (byte) 0xDA);

        // The cast truncates each of these four fields to its low 8 bits, so 256 is sent as 0.
        assembleByte(cmd, (byte) (task));
        assembleByte(cmd, (byte) (balance));
        assembleByte(cmd, (byte) (cell));
        assembleByte(cmd, (byte) (chemistry));
        // Voltage is split lowest byte first: 12600 (0x3138) gives 0x38, 0x31, 0x00, 0x00, the
        // order B80TaskResp reassembles.
        assembleByte(cmd, (byte) (voltage & 0xFF));
        assembleByte(cmd, (byte) ((voltage >> 8) & 0xFF));
        assembleByte(cmd, (byte) ((voltage >> 16) & 0xFF));
        assembleByte(cmd, (byte) ((voltage >> 24) & 0xFF));
        assembleByte(cmd, (byte) (current & 0xFF));
        assembleByte(cmd, (byte) ((current >> 8) & 0xFF));
        assembleByte(cmd, (byte) ((current >> 16) & 0xFF));
        assembleByte(cmd, (byte) ((current >> 24) & 0xFF));
        return cmd;
    }
    
    public void setTask(int task) {
        this.task = task;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }

    public void setChemistry(int chemistry) {
        this.chemistry = chemistry;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    @Override
    public void parse(byte[] data) {


    }
}

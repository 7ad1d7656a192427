/*
 * Builds an outgoing work-task request as a 17-byte packet. It starts with the fixed bytes 0x13
 * and 0xEA, then channel, task type, battery type and linking type as one byte each, work current
 * in four bytes, cell count in one, full-charge voltage in two and capacity limit in four,
 * multi-byte values lowest byte first. Callers fill the fields through the setters and then call
 * assemble; parse is empty, so the class only sends.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class WorkTasksReq extends PacketBase {

    /**
     * Reused across assemble calls: it is cleared and refilled each time, so a list returned
     * earlier changes when assemble runs again.
     */
    private List<Byte> cmd;

    private int channelId;      //通道数
    private int taskType = 0;   //任务类型
    private int batteryType;    //电池类型
    private int linkingType = 0;  //接入类型
    private int workCurrent;    //工作电流
    private int cells = 0;            //电芯数
    private int fullChangedVolt;      //充满电压
    private int capacityLimit;        //容量限制

    @Override
    public void parse(byte[] bytes) {

    }

    @Override
    public List<Byte> assemble() {

        if(cmd == null)
        {
            cmd = new ArrayList<>();
        }
        cmd.clear();
        assembleByte(cmd, (byte)0x13);
        assembleByte(cmd, (byte) 0xEA);

        // Single-byte fields keep only the low 8 bits, so a channelId of 300 goes out as 44.
        assembleByte(cmd, (byte)(channelId & 0xFF));
        assembleByte(cmd, (byte)(taskType & 0xFF));
        assembleByte(cmd, (byte)(batteryType & 0xFF));
        assembleByte(cmd, (byte)(linkingType & 0xFF));

        // Lowest byte first: a workCurrent of 5000 (0x1388) is sent as 88 13 00 00.
        assembleByte(cmd, (byte)(workCurrent & 0xFF));          //工作电流
        assembleByte(cmd, (byte)((workCurrent >>8) & 0xFF));
        assembleByte(cmd, (byte)((workCurrent >>16) & 0xFF));
        assembleByte(cmd, (byte)((workCurrent >> 24) & 0xFF));

        assembleByte(cmd, (byte)(cells & 0xFF));



        // Only two bytes, so values above 65535 lose their upper bits; 0x10001 is sent as 01 00.
        assembleByte(cmd, (byte)(fullChangedVolt & 0xFF));      //充满电压
        assembleByte(cmd, (byte)((fullChangedVolt >> 8) & 0xFF));

        // Four bytes like workCurrent, so the full int range fits, negative values included as
        // two's complement.
        assembleByte(cmd, (byte)(capacityLimit & 0xFF));        //容量限制
        assembleByte(cmd, (byte)((capacityLimit >> 8) & 0xFF));
        assembleByte(cmd, (byte)((capacityLimit >> 16) & 0xFF));
        assembleByte(cmd, (byte)((capacityLimit >> 24) & 0xFF));

        return  cmd;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public void setLinkingType(int linkingType) {
        this.linkingType = linkingType;
    }

    public void setWorkCurrent(int workCurrent) {
        this.workCurrent = workCurrent;
    }

    public void setCells(int cells) {
        this.cells = cells;
    }

    public void setFullChangedVolt(int fullChangedVolt) {
        this.fullChangedVolt = fullChangedVolt;
    }

    public void setCapacityLimit(int capacityLimit) {
        this.capacityLimit = capacityLimit;
    }
}

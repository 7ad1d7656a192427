/*
 * Builds a request of ADDRESS, then 0x9C, then the task type given to setTaskType, which should be
 * called before assemble. Unset, the task type is 0.
 */
package com.belbefen.isdlink.ble.packet.universals;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class AlarmToneTaskReq extends PacketBase {
    private List<Byte> cmd;
    private int taskType;

    @Override
    public void parse(byte[] bytes) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd==null){
            cmd = new ArrayList<>();
        }
        cmd.clear();
        cmd.add(ADDRESS);
        cmd.add((byte) 0x9C);
        // Only the low eight bits go out, so a task type of 0x1FF is sent as 0xFF.
        assembleByte(cmd, (byte) (taskType&0xFF));
        return cmd;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}

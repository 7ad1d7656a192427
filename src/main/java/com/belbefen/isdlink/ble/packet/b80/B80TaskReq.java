/*
 * Builds the query for one task's configuration: 0x12, command 0xD8, then the task number as one
 * byte. B80TaskResp decodes the 0xD9 reply.
 */
package com.belbefen.isdlink.ble.packet.b80;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//查询任务配置请求 cmd12

public class B80TaskReq extends PacketBase {


    private List<Byte> cmd;
    private int task = 0;
   

    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();

        cmd.add((byte) 0x12);

        assembleByte(cmd, (byte) 0xD8);

        // Only the low 8 bits of task are sent, so 256 goes out as 0.
        assembleByte(cmd, (byte) (task));
        
        return cmd;
    }

    public void setTask(int task) {
        this.task = task;
    }



    @Override
    public void parse(byte[] data) {

    }
}

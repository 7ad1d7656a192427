/*
 * Builds the stop-task frame: 0x12, then command 0xE6 through assembleByte, with no payload.
 */
package com.belbefen.isdlink.device.charger.c608pd.protocol;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//停止任务请求
public class StopTaskReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public void parse(byte[] data) {

    }

    @Override
    public List<Byte> assemble() {
        // Created on first use, then reused by every later assemble call.
        if (cmd == null)
            cmd = new ArrayList<Byte>();
        cmd.clear();
        cmd.add((byte) 0x12); //帧类型

        assembleByte(cmd, (byte) 0xE6); //命令类型

        return cmd;
    }
}

/*
 * Builds the query frame for the preset charge task: 0x12, then command 0xEC through assembleByte,
 * with no payload.
 */
package com.belbefen.isdlink.device.charger.c608pd.protocol;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//预设充放电任务查询请求
public class PresetChargeTaskInquiryReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public void parse(byte[] data) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd == null)
            cmd = new ArrayList<Byte>();
        // Clearing first stops the reused list from keeping the previous frame's bytes.
        cmd.clear();
        cmd.add((byte) 0x12); //帧类型

        assembleByte(cmd, (byte) 0xEC); //命令类型

        return cmd;
    }
}

/*
 * Builds the settings query frame: 0x12, then command 0x9E through assembleByte, with no payload.
 */
package com.belbefen.isdlink.device.charger.c608pd.protocol;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//查询充电主机 设置信息请求
public class ChargerSetInquiryReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public void parse(byte[] data) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd == null)
            cmd = new ArrayList<Byte>();
        // Clearing keeps repeated assemble calls from appending to the earlier frame; the same
        // list object is returned each time.
        cmd.clear();
        cmd.add((byte) 0x12); //帧类型

        assembleByte(cmd, (byte) 0x9E); //命令类型

        return cmd;
    }
}

/*
 * Builds the real-time data request frame: 0x12, then command 0xE4 through assembleByte, with no
 * payload.
 */
package com.belbefen.isdlink.device.charger.c608pd.protocol;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//实时数据请求
public class RealTimeDataReq extends PacketBase {

    private List<Byte> cmd;

    @Override
    public void parse(byte[] data) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd == null)
            cmd = new ArrayList<Byte>();
        // assemble returns this same list on every call, so a result that is held changes on the
        // next call.
        cmd.clear();
        cmd.add((byte) 0x12); //帧类型

        assembleByte(cmd, (byte) 0xE4); //命令类型

        return cmd;
    }
}

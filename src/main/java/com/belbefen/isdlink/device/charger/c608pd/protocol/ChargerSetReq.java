/*
 * Writes the four entries of the public data array into a settings frame after 0x12 and command
 * 0x9C: buzzer and battery mode as one byte each, voltage and current as two.
 */
package com.belbefen.isdlink.device.charger.c608pd.protocol;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//充电设备 设置
public class ChargerSetReq extends PacketBase {
    private List<Byte> cmd;

    /**
     * Order is buzzer, battery mode, voltage, current; the defaults send voltage 5 as 0x05 then
     * 0x00, low byte first.
     */
    public int[] data = new int[]{0,0,5,5};

    @Override
    public void parse(byte[] data) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd == null)
            cmd = new ArrayList<Byte>();
        cmd.clear();
        cmd.add((byte) 0x12); //帧类型

        assembleByte(cmd, (byte) 0x9C); //命令类型

        assembleByte(cmd, (byte) data[0]); //蜂鸣器设置

        assembleByte(cmd, (byte) data[1]);  //电池模式设置

        assembleByte(cmd, (byte) (data[2] & 0xFF)); //电压设置
        assembleByte(cmd, (byte) ((data[2] >> 8) & 0xFF));

        assembleByte(cmd, (byte) (data[3] & 0xFF));//电流设置
        assembleByte(cmd, (byte) ((data[3] >> 8) & 0xFF));

        return cmd;
    }
}

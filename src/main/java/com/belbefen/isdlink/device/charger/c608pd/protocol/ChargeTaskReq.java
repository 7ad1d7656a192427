/*
 * Turns the public PresetChargeModel into a frame: byte 0x12, command 0xEA, then task number, task
 * ID, chemistry, cell, voltage, current and task type, each passed through the inherited
 * assembleByte.
 */
package com.belbefen.isdlink.device.charger.c608pd.protocol;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

//预设充放电设备请求
public class ChargeTaskReq extends PacketBase {

    /**
     * Reused across calls: assemble clears this list and returns the same object, so a later call
     * overwrites a list a caller still holds.
     */
    private List<Byte> cmd;

    public PresetChargeModel data = new PresetChargeModel();

    @Override
    public void parse(byte[] data) {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd == null)
            cmd = new ArrayList<Byte>();
        cmd.clear();
        cmd.add((byte) 0x12); //帧类型

        assembleByte(cmd, (byte) 0xEA); //命令类型

        assembleByte(cmd, (byte) data.taskNumber);

        assembleByte(cmd, (byte) data.taskID);

        assembleByte(cmd, (byte) data.chemistry);

        assembleByte(cmd, (byte) data.cell);

        // Voltage and current go low byte first, so the default 4200 (0x1068) becomes 0x68 then
        // 0x10; the one-byte fields keep only their low 8 bits.
        assembleByte(cmd, (byte) (data.voltage & 0xFF));
        assembleByte(cmd, (byte) ((data.voltage >> 8) & 0xFF));

        assembleByte(cmd, (byte) (data.current & 0xFF));
        assembleByte(cmd, (byte) ((data.current >> 8) & 0xFF));

        assembleByte(cmd, (byte) data.taskType);

        return cmd;
    }
}

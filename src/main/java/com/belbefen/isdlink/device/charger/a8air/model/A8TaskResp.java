/*
 * Decodes a reply listing each channel's task settings into fresh A8TaskModel objects. buf[1] is
 * the command word, buf[2] the channel count, and the records follow from index 3.
 */
package com.belbefen.isdlink.device.charger.a8air.model;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class A8TaskResp extends PacketBase {

    public static final int CMD_WORD = 0xED;

    public int totalChannels = 0;

    public final List<A8TaskModel> mTaskModels = new ArrayList<>();

    @Override
    public void parse(byte[] buf) {
        setCmdWord(buf[1]);

        int index = 2;

        totalChannels = buf[index] & 0xff;
        index++;

        mTaskModels.clear();

        for (int i = 0; i < totalChannels; i++) {
            A8TaskModel model = new A8TaskModel();

            // Each record is 12 bytes, with multi-byte fields little-endian: type 1, chemistry 1,
            // current 4, voltage 2, capacity limit 4. A reply for n channels therefore needs 3 +
            // 12n bytes; 8 channels need 99, and a shorter buffer throws
            // ArrayIndexOutOfBoundsException.
            model.taskType = buf[index++] & 0xff;
            model.batteryChemistry = buf[index++] & 0xff;
            model.current = buf[index++] & 0xff;
            model.current |= (buf[index++] & 0xff) << 8;
            model.current |= (buf[index++] & 0xff) << 16;
            model.current |= (buf[index++] & 0xff) << 24;
            model.voltage = buf[index++] & 0xff;
            model.voltage |= (buf[index++] & 0xff) << 8;
            model.capacityLimit = buf[index++] & 0xff;
            model.capacityLimit |= (buf[index++] & 0xff) << 8;
            model.capacityLimit |= (buf[index++] & 0xff) << 16;
            model.capacityLimit |= (buf[index++] & 0xff) << 24;
            mTaskModels.add(model);
        }
    }
}

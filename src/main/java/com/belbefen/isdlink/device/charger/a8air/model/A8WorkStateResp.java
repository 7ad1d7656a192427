/*
 * Decodes a reply giving each channel's live charging state into fresh A8WorkStateModel objects,
 * replacing the list's previous contents. buf[1] is the command word, buf[2] the channel count,
 * and fixed-size records follow from index 3, with multi-byte fields stored low byte first.
 */
package com.belbefen.isdlink.device.charger.a8air.model;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class A8WorkStateResp extends PacketBase {

    public static final int CMD_WORD = 0xE7;

    public int totalChannels = 0;

    public final List<A8WorkStateModel> workStateModels = new ArrayList<>();


    @Override
    public void parse(byte[] buf) {
        setCmdWord(buf[1]);
        int index = 2;

        totalChannels = buf[index] & 0xff;
        index++;

        workStateModels.clear();

        for (int i = 0; i < totalChannels; i++) {
            A8WorkStateModel model = new A8WorkStateModel();

            // Each record is 25 bytes: state 1, mAhPer 1, mAh 4, mWh 4, time 4, chemistry 1,
            // current 4, voltage 2, iR 2, error code 2. A reply for n channels needs 3 + 25n
            // bytes, so 8 channels need 203 bytes; a shorter buffer throws
            // ArrayIndexOutOfBoundsException.
            model.workState = buf[index++] & 0xff;
            model.mAhPer = buf[index++] & 0xff;
            model.mAh = buf[index++] & 0xff;
            model.mAh |= (buf[index++] & 0xff) << 8;
            model.mAh |= (buf[index++] & 0xff) << 16;
            model.mAh |= (buf[index++] & 0xff) << 24;
            model.mWh = buf[index++] & 0xff;
            model.mWh |= (buf[index++] & 0xff) << 8;
            model.mWh |= (buf[index++] & 0xff) << 16;
            model.mWh |= (buf[index++] & 0xff) << 24;
            model.time = buf[index++] & 0xff;
            model.time |= (buf[index++] & 0xff) << 8;
            model.time |= (buf[index++] & 0xff) << 16;
            model.time |= (buf[index++] & 0xff) << 24;
            model.batteryChemistry = buf[index++] & 0xff;
            // The four-byte fields fill the whole int, so a top byte of 0x80 or above makes the
            // value negative; the two-byte fields stay within 0 to 65535.
            model.current = buf[index++] & 0xff;
            model.current |= (buf[index++] & 0xff) << 8;
            model.current |= (buf[index++] & 0xff) << 16;
            model.current |= (buf[index++] & 0xff) << 24;
            model.voltage = buf[index++] & 0xff;
            model.voltage |= (buf[index++] & 0xff) << 8;
            model.iR = buf[index++] & 0xff;
            model.iR |= (buf[index++] & 0xff) << 8;
            model.errorCode = buf[index++] & 0xff;
            model.errorCode |= (buf[index++] & 0xff) << 8;

            workStateModels.add(model);
        }
    }
}

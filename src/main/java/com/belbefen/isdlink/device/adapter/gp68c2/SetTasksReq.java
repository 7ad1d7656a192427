/*
 * Encodes mSetTasksModel into a request: the fixed bytes 18 and 0xB0, three global values, then
 * six bytes per channel in the order SetTasksModel.init reads them.
 */
package com.belbefen.isdlink.device.adapter.gp68c2;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class SetTasksReq extends PacketBase {

    private List<Byte> cmd;

    /**
     * Must be set before assemble, which dereferences it without a null check.
     */
    public SetTasksModel mSetTasksModel;

    public SetTasksReq() {

    }

    @Override
    public List<Byte> assemble() {
        if (cmd == null) {
            cmd = new ArrayList<>();
        }
        cmd.clear();
        cmd.add((byte) 18);
        assembleByte(cmd, (byte) 0xB0);

        assembleByte(cmd, (byte) mSetTasksModel.powerDistribution);
        assembleByte(cmd, (byte) mSetTasksModel.lightBrightness);

        assembleByte(cmd, (byte) mSetTasksModel.channels);

        // The number of channel bytes comes from the array length, not the channels value; init
        // keeps the two equal.
        for (SetTasksModel.ChannelModel channelModel : mSetTasksModel.channelModels) {
            assembleByte(cmd, (byte) channelModel.manualPower);
            assembleByte(cmd, (byte) channelModel.portTimingControl);
            assembleByte(cmd, (byte) channelModel.openHour);
            assembleByte(cmd, (byte) channelModel.openMinute);
            assembleByte(cmd, (byte) channelModel.closingHour);
            assembleByte(cmd, (byte) channelModel.closingMinute);

        }



        return cmd;
    }

    @Override
    public void parse(byte[] data) {
    }
}

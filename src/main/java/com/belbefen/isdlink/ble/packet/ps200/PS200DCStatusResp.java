/*
 * Decodes a variable-length DC status response. A timestamp sits at bytes 2-5 and a channel count
 * at byte 6, followed by one fixed 22-byte record per channel, starting at byte 7. Each record
 * becomes a DCStatusModel in a list that is rebuilt on every parse.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class PS200DCStatusResp extends PacketBase {

    public static final int CMD_WORD = 0x97;

    /**
     * Holds the array passed to parse itself, so later changes the caller makes to that array show
     * through getCmdList.
     */
    private	byte[] cmdList;

    private int totalChannels;

    private int timestamp;

    /**
     * Cleared and refilled by each parse. The getter returns this same list, so a list obtained
     * earlier changes when parse runs again.
     */
    private final List<DCStatusModel> mDCStatusModel = new ArrayList<>();

    @Override
    public void parse(byte[] message) {
        cmdList = message;

        setCmdWord(cmdList[1]);
        timestamp = (cmdList[2] & 0xFF) | ((cmdList[3] & 0xFF) << 8) | ((cmdList[4] & 0xFF) << 16) | ((cmdList[5] & 0xFF) << 24);

        // Masked, so the count is 0..255. With 0 the loop adds nothing and the list ends up empty.
        totalChannels = cmdList[6] & 0xFF;

        mDCStatusModel.clear();
        // Each record is 2 single bytes plus five 4-byte little-endian values, 22 bytes in all.
        // Channel i starts at 7 + 22*i, so 2 channels span bytes 7-50 and need a 51-byte message.
        // A shorter message throws after the channels already read have been added.
        int index = 7;
        for (int i = 0; i < totalChannels; ++i) {
            DCStatusModel model = new DCStatusModel();

            model.channelTypes = cmdList[index++] & 0xFF;
            model.validID = cmdList[index++] & 0xFF;

            // Each 4-byte value is built by OR-ing its bytes into place from low to high.
            model.voltage = cmdList[index++] & 0xFF;
            model.voltage |= ((cmdList[index++] & 0xFF) << 8);
            model.voltage |= ((cmdList[index++] & 0xFF) << 16);
            model.voltage |= ((cmdList[index++] & 0xFF) << 24);

            model.current = cmdList[index++] & 0xFF;
            model.current |= ((cmdList[index++] & 0xFF) << 8);
            model.current |= ((cmdList[index++] & 0xFF) << 16);
            model.current |= ((cmdList[index++] & 0xFF) << 24);

            model.maximumPower = cmdList [index++] & 0xFF;
            model.maximumPower |= ((cmdList[index++] & 0xFF) << 8);
            model.maximumPower |= ((cmdList[index++] & 0xFF) << 16);
            model.maximumPower |= ((cmdList[index++] & 0xFF) << 24);

            model.currentPower = cmdList [index++] & 0xFF;
            model.currentPower |= ((cmdList[index++] & 0xFF) << 8);
            model.currentPower |= ((cmdList[index++] & 0xFF) << 16);
            model.currentPower |= ((cmdList[index++] & 0xFF) << 24);

            model.currentSetPower = cmdList [index++] & 0xFF;
            model.currentSetPower |= ((cmdList[index++] & 0xFF) << 8);
            model.currentSetPower |= ((cmdList[index++] & 0xFF) << 16);
            model.currentSetPower |= ((cmdList[index++] & 0xFF) << 24);

            mDCStatusModel.add(model);
        }
    }

    public byte[] getCmdList() {
        return cmdList;
    }

    public int getTotalChannels() {
        return totalChannels;
    }

    /**
     * Changes only the stored count. It does not alter the parsed list.
     */
    public void setTotalChannels(int totalChannels) {
        this.totalChannels = totalChannels;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public List<DCStatusModel>getDCStatusModel(){
        return mDCStatusModel;
    }
}

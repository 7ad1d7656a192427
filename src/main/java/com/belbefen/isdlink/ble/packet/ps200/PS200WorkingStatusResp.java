/*
 * Decodes a variable-length working-status response into one WorkingStatusModel per channel.
 * Unlike the DC status response, the channel count comes first, at byte 2, and the timestamp
 * follows at bytes 3-6. Channel records then start at byte 7, each with six single-byte fields and
 * seven 4-byte little-endian values. The model list is cleared and rebuilt on every parse, and
 * getWorkStatusModels returns that same list.
 */
package com.belbefen.isdlink.ble.packet.ps200;

import com.belbefen.isdlink.ble.PacketBase;

import java.util.ArrayList;
import java.util.List;

public class PS200WorkingStatusResp extends PacketBase {


    public static final int CMD_WORD = 0x95;

    private	byte[] cmdList;

    private int totalChannels;
    private int timestamp;


    private final List<WorkingStatusModel> mWorkStatusModels = new ArrayList<>();

    @Override
    public void parse(byte[] message) {

        // Stores the caller's array itself, so getCmdList reflects any later changes to it.
        cmdList = message;

        setCmdWord(cmdList[1]);
        // Masked to 0..255. A count of 0 leaves the model list empty.
        totalChannels = cmdList[2] & 0xFF;
        timestamp = (cmdList[3] & 0xFF) | ((cmdList[4] & 0xFF) << 8) | ((cmdList[5] & 0xFF) << 16) | ((cmdList[6] & 0xFF) << 24);

        mWorkStatusModels.clear();
        // Each record is 6 + 7*4 = 34 bytes, so channel i starts at 7 + 34*i. For example, 3
        // channels need 7 + 102 = 109 bytes. A shorter array throws partway through, after the
        // completed channels have been added.
        int index = 7;
        for (int i = 0; i < totalChannels; ++i) {
            WorkingStatusModel model = new WorkingStatusModel();

            model.channelID = cmdList[index++] & 0xFF;
            // Kept as a signed byte so that 0xFF reads as -1. validIDBool is then true for 1 or
            // -1, and validID stores the signed value.
            byte validIDByte = cmdList[index++];
            model.validIDBool = Math.abs((int)validIDByte) == 1;
            model.validID = validIDByte;
            model.channelType = cmdList[index++] & 0xFF;
            model.fastChargeProtocol = cmdList[index++] & 0xFF;
            model.reserveValue = cmdList[index++] & 0xFF;
            // Unlike reserveValue, this byte is not masked, so it ranges -128..127.
            model.reserveValue1 = cmdList[index++];
            // Each byte is masked before it is shifted. For example, bytes 88 13 00 00 (hex) give
            // 0x1388 = 5000.
            model.outputVoltage = cmdList[index++] & 0xFF;
            model.outputVoltage |= ((cmdList[index++] & 0xFF) << 8);
            model.outputVoltage |= ((cmdList[index++] & 0xFF) << 16);
            model.outputVoltage |= ((cmdList[index++] & 0xFF) << 24);

            model.outputCurrent = cmdList[index++] & 0xFF;
            model.outputCurrent |= ((cmdList[index++] & 0xFF) << 8);
            model.outputCurrent |= ((cmdList[index++] & 0xFF) << 16);
            model.outputCurrent |= ((cmdList[index++] & 0xFF) << 24);

            model.outputPower = cmdList [index++] & 0xFF;
            model.outputPower |= ((cmdList[index++] & 0xFF) << 8);
            model.outputPower |= ((cmdList[index++] & 0xFF) << 16);
            model.outputPower |= ((cmdList[index++] & 0xFF) << 24);

            model.maximumPower = cmdList [index++] & 0xFF;
            model.maximumPower |= ((cmdList[index++] & 0xFF) << 8);
            model.maximumPower |= ((cmdList[index++] & 0xFF) << 16);
            model.maximumPower |= ((cmdList[index++] & 0xFF) << 24);

            model.currentPower = cmdList [index++] & 0xFF;
            model.currentPower |= ((cmdList[index++] & 0xFF) << 8);
            model.currentPower |= ((cmdList[index++] & 0xFF) << 16);
            model.currentPower |= ((cmdList[index++] & 0xFF) << 24);

            model.workTime = cmdList [index++] & 0xFF;
            model.workTime |= ((cmdList[index++] & 0xFF) << 8);
            model.workTime |= ((cmdList[index++] & 0xFF) << 16);
            model.workTime |= ((cmdList[index++] & 0xFF) << 24);

            model.mWh = cmdList [index++] & 0xFF;
            model.mWh |= ((cmdList[index++] & 0xFF) << 8);
            model.mWh |= ((cmdList[index++] & 0xFF) << 16);
            model.mWh |= ((cmdList[index++] & 0xFF) << 24);

            mWorkStatusModels.add(model);
        }

    }

    public byte[] getCmdList() {
        return cmdList;
    }

    public int getTotalChannels() {
        return totalChannels;
    }

    /**
     * Changes only the stored count. It does not re-read or trim the model list.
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


    public List<WorkingStatusModel> getWorkStatusModels() {
        return mWorkStatusModels;
    }
}

/*
 * Decodes a byte array into three global settings and one ChannelModel per channel. SetTasksReq
 * writes the same fields back out in the same order.
 */
package com.belbefen.isdlink.device.adapter.gp68c2;

public class SetTasksModel implements Cloneable {

    public int powerDistribution;
    public int lightBrightness;
    public int channels;
    public ChannelModel[] channelModels;

    public void init(byte[] dataByte) {

        // Bytes 0 and 1 are skipped. Java bytes are signed, so a stored 0xC8 reads back here as
        // -56.
        powerDistribution = dataByte[2];
        lightBrightness = dataByte[3];
        channels = dataByte[4];

        // Each channel takes six bytes from index 5 on. With channels = 2, the reads cover indices
        // 5 to 16, so dataByte needs at least 17 bytes.
        int position = 5;

        // A negative channel count makes this allocation throw NegativeArraySizeException.
        channelModels = new ChannelModel[channels];

        for (int i = 0; i < channels; i ++) {

            ChannelModel channelModel = new ChannelModel();
            channelModel.manualPower = dataByte[position++];
            channelModel.portTimingControl = dataByte[position++];
            channelModel.openHour = dataByte[position++];
            channelModel.openMinute = dataByte[position++];
            channelModel.closingHour = dataByte[position++];
            channelModel.closingMinute = dataByte[position++];

            channelModels[i] = channelModel;
        }
    }

    /**
     * The copy has its own channelModels array and ChannelModel objects, so editing the copy
     * leaves the original as it was.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        SetTasksModel copy = (SetTasksModel) super.clone();
        if (channelModels != null) {
            copy.channelModels = new ChannelModel[channelModels.length];
            for (int i = 0; i < channelModels.length; i++) {
                copy.channelModels[i] = (ChannelModel) channelModels[i].clone();
            }
        }
        return copy;
    }


    /**
     * A field-by-field copy from Object.clone is enough here because every field is an int.
     */
    static class ChannelModel implements Cloneable {

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public int manualPower;
        public int portTimingControl;
        public int openHour;
        public int openMinute;
        public int closingHour;
        public int closingMinute;



    }
}

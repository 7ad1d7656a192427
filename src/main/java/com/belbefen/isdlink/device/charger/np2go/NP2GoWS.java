package com.belbefen.isdlink.device.charger.np2go;

/**
 * Work state of the NP2 Go, read from its replies. Multi-byte fields are little endian.
 * <p>
 * 0xE5, the unit (its Type-C port): 31 E5, status (0 idle, 1 charging, 2 charged, 3 discharging,
 * 4 discharged), percent, voltage mV (2 bytes), current mA (4, signed), power mW (4, signed),
 * capacity mAh (4), work period s (4): 22 bytes.
 * <p>
 * 0xE7, the four channels: 31 E7, then per channel status, chemistry (0 BX1, 1 FW50, 2 FZ100),
 * percent, voltage mV (2), current mA (4, signed), capacity done mAh (4), IR in 0.1 mOhm (2),
 * work period s (4): 2 + 4 * 19 bytes.
 */
public class NP2GoWS {
    private static final int CHANNELS = 4;
    private static final int CHANNEL_SIZE = 19;

    public static class ChargerWS {
        public int status;
        public int percent;
        public int iVoltage;
        public int current;
        public int iPower;
        public int capacity;
        public int workPeriod;
    }

    public static class ChannelWS {
        public int status;
        public int chemistry;
        public int percent;
        public int voltage;
        public int current;
        public int capacityDone;
        public int iR;
        public int workPeriod;
    }

    public static ChargerWS getChargerWS(byte[] bytes) {
        ChargerWS ws = new ChargerWS();
        ws.status = bytes[2] & 0xFF;
        ws.percent = bytes[3] & 0xFF;
        ws.iVoltage = read(bytes, 4, 2);
        ws.current = read(bytes, 6, 4);
        ws.iPower = read(bytes, 10, 4);
        ws.capacity = read(bytes, 14, 4);
        ws.workPeriod = read(bytes, 18, 4);
        return ws;
    }

    public static ChannelWS[] getChannelWS(byte[] bytes) {
        ChannelWS[] channels = new ChannelWS[CHANNELS];
        for (int i = 0; i < CHANNELS; i++) {
            int offset = 2 + i * CHANNEL_SIZE;
            ChannelWS ws = new ChannelWS();
            ws.status = bytes[offset] & 0xFF;
            ws.chemistry = bytes[offset + 1] & 0xFF;
            ws.percent = bytes[offset + 2] & 0xFF;
            ws.voltage = read(bytes, offset + 3, 2);
            ws.current = read(bytes, offset + 5, 4);
            ws.capacityDone = read(bytes, offset + 9, 4);
            ws.iR = read(bytes, offset + 13, 2);
            ws.workPeriod = read(bytes, offset + 15, 4);
            channels[i] = ws;
        }
        return channels;
    }

    /** count bytes from offset, lowest first. */
    private static int read(byte[] bytes, int offset, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value |= (bytes[offset + i] & 0xFF) << (8 * i);
        }
        return value;
    }
}

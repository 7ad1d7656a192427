// Part of the Bluetooth LE device stand-in (host.StandInDevice): a simulated power bank that the
// model handlers of the power bank family (PB10DW, PB25DW, PB20W, PB40, PB50DW, PB70W) build on.
// Its state (charge, ports, settings, activation date) lives in the device's state map; the set
// commands the app writes change it and the status frames are computed from it:
//   12 90 -> 31 91 status, 70 bytes (74 for the test PB25DW)   12 94 -> 31 95 ports, 34 bytes each
//   12 96 -> 31 97 battery (DC) status                        12 A8 -> 31 A9 mWh and cycles
//   12 A6 -> 31 A7 activation date, 12 A4 date -> 31 A5       12 B2 -> 31 B3 settings, 12 B0 .. -> 31 B1
//   12 9E seconds -> 31 9F (locate)                           single settings 98/9C/87/EC/A0, read 9A/92/89/EE/A2
//   13 E0 -> 31 E1 application firmware versions
// A setting is accepted (status FF) unless state "reject" is true: then the state stays (status 0).
package host.models;

import host.StandInDevice;

import java.util.UUID;

public abstract class PowerBank implements StandInDevice.FrameHandler {

    /** Set command of each single setting and its index in the settings array. */
    private static final int[] SINGLE_SET = {0x98, 0x9C, 0x87, 0xEC, 0xA0};
    private static final int[] SINGLE_READ = {0x9A, 0x92, 0x89, 0xEE, 0xA2};

    /** The settings array the model starts with (what 12 B2 reads). */
    protected abstract int[] settings();

    /** Output ports reported by 12 94. */
    protected int ports() {
        return 2;
    }

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (!characteristic.equals(StandInDevice.AF01) || frame.length < 2) return null;
        int[] settings = (int[]) device.state.computeIfAbsent("settings", key -> settings());
        device.state.putIfAbsent("percentage", 80);
        device.state.putIfAbsent("cycles", 12);
        device.state.putIfAbsent("date", 0);
        device.state.putIfAbsent("locating", 0);
        device.state.putIfAbsent("port", 1);
        boolean reject = Boolean.TRUE.equals(device.state.get("reject"));
        int cmd = frame[1] & 0xFF;
        int value = frame.length > 2 ? frame[2] & 0xFF : 0;
        for (int i = 0; i < SINGLE_SET.length; i++) {
            if (cmd == SINGLE_SET[i]) {
                if (!reject && i < settings.length) settings[i] = value;
                return new byte[]{0x31, (byte) (cmd + 1), (byte) (reject ? 0 : 0xFF)};
            }
            if (cmd == SINGLE_READ[i]) return new byte[]{0x31, (byte) (cmd + 1), (byte) (i < settings.length ? settings[i] : 0)};
        }
        switch (cmd) {
            case 0x90:
                return status(device, "0010".equals(device.oem) && device.deviceName.equals("PB25DW") ? 74 : 70);
            case 0x94:
                return ports(device);
            case 0x96:
                return battery(device);
            case 0xA8:
                return frame(0xA9, 8, 2, 4, 15600, 6, 2, (int) device.state.get("cycles"));
            case 0xA6:
                return frame(0xA7, 4, 2, 2, (int) device.state.get("date"));
            case 0xA4:
                if (!reject) device.state.put("date", value | (frame.length > 3 ? (frame[3] & 0xFF) << 8 : 0));
                return new byte[]{0x31, (byte) 0xA5, (byte) (reject ? 0 : 1)};
            case 0xB2: {
                byte[] reply = new byte[2 + settings.length];
                reply[0] = 0x31;
                reply[1] = (byte) 0xB3;
                for (int i = 0; i < settings.length; i++) reply[2 + i] = (byte) settings[i];
                return reply;
            }
            case 0xB0:
                if (!reject) {
                    for (int i = 0; i < settings.length && i + 2 < frame.length; i++) settings[i] = frame[i + 2] & 0xFF;
                }
                return new byte[]{0x31, (byte) 0xB1, (byte) (reject ? 0 : 0xFF)};
            case 0x9E:
                // A search of the given seconds starts (state 0); 0 seconds stops it (state 1, ended).
                device.state.put("locating", value);
                return new byte[]{0x31, (byte) 0x9F, (byte) (value == 0 ? 1 : 0)};
            case 0xE0: {
                // 13 E0: the application firmware's information: 8-byte id, hardware, boot and app versions.
                byte[] reply = new byte[22];
                reply[0] = 0x31;
                reply[1] = (byte) 0xE1;
                for (int i = 0; i < 4; i++) reply[10 + i] = (byte) device.versions[i];
                reply[18] = 1;
                reply[20] = 2;
                return reply;
            }
            default:
                return null;
        }
    }

    /** 31 91: the C port (charging a phone when "port" is 1), the wireless pads, battery and cycles. */
    private byte[] status(StandInDevice device, int length) {
        int percentage = (int) device.state.get("percentage");
        boolean port = (int) device.state.get("port") == 1;
        byte[] reply = frame(0x91, length, 6, 1, port ? 1 : 0, 7, 1, 2, 8, 1, 30, 9, 4, 9000, 13, 4, port ? 18000 : 0);
        put(reply, 25, 1, 2);   // the phone pad: 1 charging a phone, 2 free (the PB20W offers locate then)
        put(reply, 51, 1, 28);
        put(reply, 52, 1, percentage | (percentage >= 100 ? 0x80 : 0));
        put(reply, 55, 4, 3900);
        put(reply, 59, 4, port ? 3725 : 0);
        put(reply, 68, 2, (int) device.state.get("cycles"));
        if (length > 70) put(reply, 70, 4, 95);
        return reply;
    }

    /** 31 95: each port's 34 bytes: id, direction (1 output), type, protocol, two reserved, then 7 values. */
    private byte[] ports(StandInDevice device) {
        int n = ports();
        byte[] reply = frame(0x95, 7 + 34 * n, 2, 1, n);
        boolean port = (int) device.state.get("port") == 1;
        for (int i = 0; i < n; i++) {
            int at = 7 + 34 * i;
            boolean on = port && i == 0;
            put(reply, at, 1, i);
            put(reply, at + 1, 1, on ? 1 : 0);
            put(reply, at + 3, 1, on ? 2 : 0);
            put(reply, at + 6, 4, on ? 9000 : 0);
            put(reply, at + 10, 4, on ? 2000 : 0);
            put(reply, at + 14, 4, on ? 18000 : 0);
            put(reply, at + 18, 4, 60000);
            put(reply, at + 22, 4, on ? 18000 : 0);
            put(reply, at + 26, 4, on ? 3725 : 0);
        }
        return reply;
    }

    /** 31 97: one battery channel: percentage (bit 7 when full), charge time, hints, powers. */
    private byte[] battery(StandInDevice device) {
        int percentage = (int) device.state.get("percentage");
        byte[] reply = frame(0x97, 7 + 22, 6, 1, 1);
        put(reply, 8, 1, percentage | (percentage >= 100 ? 0x80 : 0));
        put(reply, 9, 4, 3725);
        put(reply, 21, 4, 18000);
        return reply;
    }

    /** A 31 frame of a length with little-endian values: pairs of (offset, size, value) after the sizes. */
    static byte[] frame(int cmd, int length, int... values) {
        byte[] reply = new byte[length];
        reply[0] = 0x31;
        reply[1] = (byte) cmd;
        for (int i = 0; i + 2 < values.length; i += 3) put(reply, values[i], values[i + 1], values[i + 2]);
        return reply;
    }

    static void put(byte[] frame, int at, int size, int value) {
        for (int i = 0; i < size; i++) frame[at + i] = (byte) (value >> (8 * i));
    }
}

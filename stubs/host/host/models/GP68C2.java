// Stand-in for the GP68C2 two-port (C1/C2) adapter's own answers (host.StandInDevice.FrameHandler): its
// settings (power distribution, light brightness, per-port manual power and on/off timer) change with the
// set frame 12 B0 and are read with 12 B2 -> 31 B3; the status 12 94 <h m s> -> 31 95 gives each port the
// power its plugged-in device draws within the port's share of the 66 W and its timer at the given time.
// A timer whose off time equals its on time is refused. Buzzer 12 9C <port> -> 31 9D 00, activation date 12 A6 -> 31 A7 and 12 A4 <date> -> 31 A5 01.
package host.models;

import host.StandInDevice;

import java.util.UUID;

public class GP68C2 implements StandInDevice.FrameHandler {
    public int powerDistribution = 0, lightBrightness = 1, activationDate = 0;
    public final int[] manualPower = {33, 33}, timing = {0, 0};
    /** Timer on and off times, minutes after midnight. */
    public final int[] openAt = {8 * 60, 8 * 60}, closeAt = {22 * 60, 22 * 60};
    /** What the device plugged into each port draws, mW (0: nothing plugged in). */
    public final int[] demand = {45000, 18000};
    public final int[] buzzes = new int[2];

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (!characteristic.equals(StandInDevice.AF01) || frame.length < 2 || frame[0] != 0x12) return null;
        switch (frame[1] & 0xFF) {
            case 0x94: return status(frame.length > 3 ? frame[2] * 60 + frame[3] : 12 * 60);
            case 0xB2: return settings();
            case 0xB0:
                // A timer that switches a port off when it switches it on is refused (31 B1 00).
                for (int at = 5; at + 5 < frame.length; at += 6) {
                    if (frame[at + 1] == 1 && frame[at + 2] == frame[at + 4] && frame[at + 3] == frame[at + 5]) {
                        return new byte[]{0x31, (byte) 0xB1, 0};
                    }
                }
                powerDistribution = frame[2];
                lightBrightness = frame[3];
                for (int i = 0, at = 5; i < 2 && at + 5 < frame.length; i++, at += 6) {
                    manualPower[i] = frame[at];
                    timing[i] = frame[at + 1];
                    openAt[i] = frame[at + 2] * 60 + frame[at + 3];
                    closeAt[i] = frame[at + 4] * 60 + frame[at + 5];
                }
                return new byte[]{0x31, (byte) 0xB1, 1};
            case 0x9C:
                buzzes[frame[2] & 1]++;
                return new byte[]{0x31, (byte) 0x9D, 0};
            case 0xA6: return new byte[]{0x31, (byte) 0xA7, (byte) activationDate, (byte) (activationDate >> 8)};
            case 0xA4:
                activationDate = (frame[2] & 0xFF) | (frame[3] & 0xFF) << 8;
                return new byte[]{0x31, (byte) 0xA5, 1};
        }
        return null;
    }

    private byte[] settings() {
        byte[] frame = new byte[17];
        frame[0] = 0x31;
        frame[1] = (byte) 0xB3;
        frame[2] = (byte) powerDistribution;
        frame[3] = (byte) lightBrightness;
        frame[4] = 2;
        for (int i = 0, at = 5; i < 2; i++, at += 6) {
            frame[at] = (byte) manualPower[i];
            frame[at + 1] = (byte) timing[i];
            frame[at + 2] = (byte) (openAt[i] / 60);
            frame[at + 3] = (byte) (openAt[i] % 60);
            frame[at + 4] = (byte) (closeAt[i] / 60);
            frame[at + 5] = (byte) (closeAt[i] % 60);
        }
        return frame;
    }

    /** Each port's share of the 66 W: half each, C1 first, or the manual split. */
    private int limit(int port, int firstPower) {
        switch (powerDistribution) {
            case 1: return port == 0 ? 66000 : 66000 - firstPower;
            case 2: return manualPower[port] * 1000;
            default: return 33000;
        }
    }

    private byte[] status(int minute) {
        Ports.Port[] ports = Ports.make(2);
        int firstPower = 0;
        for (int i = 0; i < 2; i++) {
            Ports.Port port = ports[i];
            boolean on = timing[i] == 0 || (minute >= openAt[i] && minute < closeAt[i]);
            port.reserve = timing[i] == 0 ? 2 : on ? 1 : 0;
            port.valid = demand[i] > 0 ? 1 : 0;
            if (demand[i] == 0 || !on) continue;
            int power = Math.min(demand[i], limit(i, firstPower));
            if (i == 0) firstPower = power;
            port.protocol = 5;
            port.voltage = power > 27000 ? 20000 : 9000;
            port.current = power * 1000 / port.voltage;
            port.maximum = 66000;
        }
        return Ports.status(minute * 60, ports);
    }
}

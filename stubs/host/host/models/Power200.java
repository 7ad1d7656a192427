// Stand-in for the Power 200 charging station's own answers (host.StandInDevice.FrameHandler): five outputs
// (0 the wireless pad, then USB-A, USB-C1, USB-C2, USB-C3) feeding what is plugged in, each frame computed
// from that: status 12 94 -> 31 95 (5 ports), DC status 12 96 -> 31 97 (timestamp, 2 channels: the DC
// input and the DC port, 22 bytes each), alarm tone 12 92 -> 31 93 <on>, and tone on/off 12 9C <1 on / 0 off>
// -> 31 9D FF (done) or 00 when the tone setting is locked (toneLocked), leaving it as it was.
package host.models;

import host.StandInDevice;

import java.util.UUID;

public class Power200 implements StandInDevice.FrameHandler {
    public boolean tone = true, toneLocked;
    /** Per output: {protocol, mV, mA}; 0 mV for nothing plugged in. Protocol 1 is "other". */
    public final int[][] load = {{0, 9000, 833}, {1, 5000, 2000}, {5, 20000, 3250}, {0, 0, 0}, {4, 9000, 2000}};
    /** The phone on the pad: its brand (1 Apple) and charge. */
    public int phoneBrand = 1, phonePercent = 60;
    /** The DC port: mV (negative while it is an input), mA. */
    public int dcVoltage = 12000, dcCurrent = 1500;
    private int seconds;

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (!characteristic.equals(StandInDevice.AF01) || frame.length < 2 || frame[0] != 0x12) return null;
        switch (frame[1] & 0xFF) {
            case 0x94:
                Ports.Port[] ports = Ports.make(5);
                for (int i = 0; i < 5; i++) {
                    if (load[i][1] == 0) continue;
                    ports[i].valid = 1;
                    ports[i].protocol = load[i][0];
                    ports[i].voltage = load[i][1];
                    ports[i].current = load[i][2];
                    ports[i].maximum = i == 0 ? 15000 : 100000;
                }
                ports[0].reserve = phonePercent;
                ports[0].reserve1 = phoneBrand;
                return Ports.status(++seconds, ports);
            case 0x96:
                byte[] dc = new byte[7 + 2 * 22];
                dc[0] = 0x31;
                dc[1] = (byte) 0x97;
                Ports.put(dc, 2, seconds);
                dc[6] = 2;
                dc[7] = 0;
                dc[8] = 1;
                dc[29] = 1;
                dc[30] = (byte) (dcVoltage != 0 ? 1 : 0);
                Ports.put(dc, 31, dcVoltage);
                Ports.put(dc, 35, dcCurrent);
                return dc;
            case 0x92: return new byte[]{0x31, (byte) 0x93, (byte) (tone ? 1 : 0)};
            case 0x9C:
                if (toneLocked) return new byte[]{0x31, (byte) 0x9D, 0};
                tone = frame[2] == 1;
                return new byte[]{0x31, (byte) 0x9D, (byte) 0xFF};
        }
        return null;
    }
}

// Stand-in for the MC100C2W ("EDGE") adapter's own answers (host.StandInDevice.FrameHandler): three USB-C
// ports and a wireless pad feeding what is on them, the pad held to its power limit. Status 12 94 -> 31 95
// (4 ports: C1, C2, C3, wireless); settings 12 B2 -> 31 B3 <limit index (5/7.5/10/15 W)> <light> <adaptive
// power>; written with 12 B0 <the three> -> 31 B1 00 (accepted) or 01 for a limit index out of range.
package host.models;

import host.StandInDevice;

import java.util.UUID;

public class MC100C2W implements StandInDevice.FrameHandler {
    static final int[] LIMITS = {5000, 7500, 10000, 15000};
    /** Wireless limit index, light on, adaptive power on. */
    public final int[] settings = {2, 1, 0};
    /** Per output {protocol, mV, mA}; the pad's phone would take 12 W. */
    public final int[][] load = {{5, 20000, 3000}, {0, 0, 0}, {3, 9000, 2000}, {0, 12000, 1000}};

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (!characteristic.equals(StandInDevice.AF01) || frame.length < 2 || frame[0] != 0x12) return null;
        switch (frame[1] & 0xFF) {
            case 0x94:
                Ports.Port[] ports = Ports.make(4);
                for (int i = 0; i < 4; i++) {
                    if (load[i][1] == 0) continue;
                    ports[i].valid = 1;
                    ports[i].protocol = load[i][0];
                    ports[i].voltage = load[i][1];
                    ports[i].current = load[i][2];
                }
                // The pad gives at most its limit: the current drops to fit.
                ports[3].current = Math.min(ports[3].current, LIMITS[settings[0]] * 1000 / load[3][1]);
                return Ports.status(0, ports);
            case 0xB2: return new byte[]{0x31, (byte) 0xB3, (byte) settings[0], (byte) settings[1], (byte) settings[2]};
            case 0xB0:
                if (frame.length < 5 || frame[2] < 0 || frame[2] >= LIMITS.length) return new byte[]{0x31, (byte) 0xB1, 1};
                for (int i = 0; i < 3; i++) settings[i] = frame[2 + i];
                return new byte[]{0x31, (byte) 0xB1, 0};
        }
        return null;
    }
}

// Stand-in for the ZIP adapter's own answers (host.StandInDevice.FrameHandler): four outputs (0 phone
// pad, 1 watch pad, 2 C1, 3 C2) each feeding what is put on it while the ZIP is switched on. Status
// 12 94 -> 31 95 (4 ports); switch state 12 B2 -> 31 B3 <1 on / 0 off>; switch 12 B0 <1|0> -> 31 B1 FF
// (done) and the outputs follow.
package host.models;

import host.StandInDevice;

import java.util.UUID;

public class ZIP implements StandInDevice.FrameHandler {
    public boolean on = true;
    /** What each output's load draws: {mV, mA}; 0 mV for nothing on it. */
    public final int[][] load = {{9000, 833}, {5000, 500}, {20000, 3000}, {0, 0}};

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (!characteristic.equals(StandInDevice.AF01) || frame.length < 2 || frame[0] != 0x12) return null;
        switch (frame[1] & 0xFF) {
            case 0x94:
                Ports.Port[] ports = Ports.make(4);
                for (int i = 0; i < 4; i++) {
                    if (!on || load[i][0] == 0) continue;
                    ports[i].valid = 1;
                    ports[i].protocol = i >= 2 ? 5 : 0;
                    ports[i].voltage = load[i][0];
                    ports[i].current = load[i][1];
                }
                return Ports.status(0, ports);
            case 0xB2: return new byte[]{0x31, (byte) 0xB3, (byte) (on ? 1 : 0)};
            case 0xB0:
                on = frame.length > 2 && frame[2] == 1;
                return new byte[]{0x31, (byte) 0xB1, (byte) 0xFF};
        }
        return null;
    }
}

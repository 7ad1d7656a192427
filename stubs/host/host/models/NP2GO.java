// Stand-in (runs and tests only): the NP2 Go four-slot battery charger with a Type-C port, for the older
// tree's NP2GO screen. Its simulated state answers, in the layouts of NP2GoWS and the ps200 packets:
//   AF01 12 E4 ..   -> 31 E5 the unit: status % mV(2) mA(4) mW(4) mAh(4) s(4)            (22 bytes)
//   AF01 12 E6      -> 31 E7 per slot: status chemistry % mV(2) mA(4) mAh(4) IR(2) s(4)   (2 + 4 * 19)
//   AF01 12 B2      -> 31 B3 the six output switches;   12 B0 <6 switches> -> 31 B1 00, switches set
//   AF01 12 A8      -> 31 A9 mWh(4) cycles(2);           12 9E <s> -> 31 9F 0 (finding) / 1 (stopped)
package host.models;

import java.util.UUID;

import host.StandInDevice;

public class NP2GO implements StandInDevice.FrameHandler {
    /** Unit: status (3 discharging through Type-C), percent, mV, mA, mW. */
    public int status = 3, percent = 80, voltage = 9000, current = 1500, mWh = 52000, cycles = 12;
    /** Per slot: status (0 empty, 1 charging, 2 charged), chemistry (0 BX1, 1 FW50, 2 FZ100), percent. */
    public final int[][] slots = {{1, 2, 40}, {0, 0, 0}, {2, 1, 100}, {0, 0, 0}};
    public final int[] switches = {1, 0, 1, 1, 0, 1};
    public boolean finding, switchesSettable = true;

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (characteristic.equals(StandInDevice.FEE1)) return Charger.moduleBootInfo();
        if (!characteristic.equals(StandInDevice.AF01) || frame.length < 2) return null;
        int cmd = frame[1] & 0xFF;
        byte[] a;
        switch (cmd) {
            case 0xE4:
                a = Charger.reply(cmd, 22);
                a[2] = (byte) status;
                a[3] = (byte) percent;
                Charger.put(a, 4, voltage, 2);
                Charger.put(a, 6, current, 4);
                Charger.put(a, 10, (long) voltage * current / 1000, 4);
                Charger.put(a, 14, 3200, 4);
                Charger.put(a, 18, 1500, 4);
                return a;
            case 0xE6:
                a = Charger.reply(cmd, 2 + 4 * 19);
                for (int i = 0; i < 4; i++) {
                    int at = 2 + 19 * i;
                    a[at] = (byte) slots[i][0];
                    a[at + 1] = (byte) slots[i][1];
                    a[at + 2] = (byte) slots[i][2];
                    Charger.put(a, at + 3, slots[i][0] == 0 ? 0 : 1350, 2);
                    Charger.put(a, at + 5, slots[i][0] == 1 ? 900 : 0, 4);
                    Charger.put(a, at + 9, slots[i][2] * 20, 4);
                    Charger.put(a, at + 13, slots[i][0] == 0 ? 0 : 450, 2);
                    Charger.put(a, at + 15, slots[i][0] == 0 ? 0 : 600, 4);
                }
                return a;
            case 0xB2:
                a = Charger.reply(cmd, 8);
                for (int i = 0; i < 6; i++) a[2 + i] = (byte) switches[i];
                return a;
            case 0xB0:
                // A unit whose outputs are held (say, by its own buttons) refuses the change.
                if (!switchesSettable) return new byte[]{0x31, (byte) 0xB1, 1};
                for (int i = 0; i < 6 && 2 + i < frame.length; i++) switches[i] = frame[2 + i];
                return new byte[]{0x31, (byte) 0xB1, 0};
            case 0xA8:
                a = Charger.reply(cmd, 8);
                Charger.put(a, 2, mWh, 4);
                Charger.put(a, 6, cycles, 2);
                return a;
            case 0x9E:
                finding = frame.length > 2 && frame[2] != 0;
                return new byte[]{0x31, (byte) 0x9F, (byte) (finding ? 0 : 1)};
            default:
                return null;
        }
    }
}

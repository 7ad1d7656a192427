// Stand-in (runs and tests only): the B80 balance charger for the older tree's B80 screen (B60 is the same
// screen's smaller model). Its simulated charger (three stored tasks, language, cell voltages) answers in the
// layouts of the b80 packets; hardware and boot info come from the shared charger answers (host.models.Charger:
// its main firmware's AF01 13 E0), but for the Kotlin app's device page, whose catalogue entry asks both parts: its
// Bluetooth module (the BIN image, host.StandInBleBootloader) answers AF02 E0 -> E1 <module versions hw major, minor,
// sw major, minor> <8-byte id> (device.state MODULE_VERSIONS, 1.0.1.0 at first):
//   AF01 12 D0            -> 31 D1 channel type temps state % ac(2) mAh(4) s(4) mA(4) limit(4) mA(4) mV(4) mV(4)
//                            error(4) W(2), then the cells' mV(2) and IRs(2)              (44 + 4 * cells)
//   AF01 12 D2            -> 31 D3 language theme defaultTask;  12 D4 language theme task -> 31 D5 00, set
//   AF01 12 D6            -> 31 D7 the limits (30 bytes)
//   AF01 12 D8 task       -> 31 D9 task balance cells chemistry mV(4) mA(4)                (14 bytes)
//   AF01 12 DA task balance cells chemistry mV(4) mA(4) -> 31 DB task 00, the task stored
//   AF01 13 DE n mV(2).. -> 31 DF 00: the cells calibrated to the given voltages, shown by the next polls
package host.models;

import java.util.UUID;

import host.StandInBleBootloader;
import host.StandInDevice;

public class B80 extends Charger {
    /** Per task (0 fast, 1 standard, 2 storage): balance (0 on), cells, chemistry (0 LiHv, 1 LiPo, 3 LiFe, 6 ULiHv), mV, mA. */
    public final int[][] tasks;
    public int language, theme, defaultTask, tasksStored;
    public final int[] cellMv, cellIr;

    public B80() {
        this(12, 40_000);
    }

    protected B80(int cells, int maxCurrent) {
        super(1);
        tasks = new int[][]{{0, cells, 1, 4200, maxCurrent}, {0, cells, 1, 4200, 20_000}, {0, cells, 1, 3800, 10_000}};
        cellMv = new int[cells];
        cellIr = new int[cells];
        for (int i = 0; i < cells; i++) {
            cellMv[i] = 3900 + 5 * i;
            cellIr[i] = 20 + i;
        }
    }

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        byte[] versions = versions(device, characteristic, frame);
        if (versions != null) return versions;
        if (!characteristic.equals(StandInDevice.AF01) || frame.length < 2) return super.answer(device, characteristic, frame);
        int cmd = frame[1] & 0xFF;
        byte[] a;
        switch (cmd) {
            case 0xD0:
                a = reply(cmd, 44 + 4 * cellMv.length);
                a[3] = 1;
                a[4] = 35;
                a[5] = 38;
                a[6] = 1;
                a[7] = 60;
                put(a, 8, 230, 2);
                int mv = 0;
                for (int i = 0; i < cellMv.length; i++) {
                    put(a, 44 + 2 * i, cellMv[i], 2);
                    put(a, 44 + 2 * (cellMv.length + i), cellIr[i], 2);
                    mv += cellMv[i];
                }
                put(a, 18, tasks[0][4], 4);
                put(a, 34, mv, 4);
                put(a, 42, (long) mv * tasks[0][4] / 1_000_000, 2);
                return a;
            case 0xD2:
                return new byte[]{0x31, (byte) 0xD3, (byte) language, (byte) theme, (byte) defaultTask};
            case 0xD4:
                language = frame[2] & 0xFF;
                theme = frame[3] & 0xFF;
                defaultTask = frame[4] & 0xFF;
                return new byte[]{0x31, (byte) 0xD5, 0};
            case 0xD6:
                a = reply(cmd, 30);
                put(a, 2, 100_000, 4);
                put(a, 10, tasks[0][4], 4);
                put(a, 14, 1000, 4);
                put(a, 18, 2000, 4);
                return a;
            case 0xD8: {
                int[] t = tasks[Math.min(frame[2] & 0xFF, 2)];
                a = reply(cmd, 14);
                a[2] = frame[2];
                a[3] = (byte) t[0];
                a[4] = (byte) t[1];
                a[5] = (byte) t[2];
                put(a, 6, t[3], 4);
                put(a, 10, t[4], 4);
                return a;
            }
            case 0xDA: {
                int[] t = tasks[Math.min(frame[2] & 0xFF, 2)];
                t[0] = frame[3] & 0xFF;
                t[1] = frame[4] & 0xFF;
                t[2] = frame[5] & 0xFF;
                t[3] = get(frame, 6, 4);
                t[4] = get(frame, 10, 4);
                tasksStored++;
                return new byte[]{0x31, (byte) 0xDB, frame[2], 0};
            }
            case 0xDE:
                for (int i = 0; i < (frame[2] & 0xFF) && i < cellMv.length && 4 + 2 * i < frame.length; i++) cellMv[i] = get(frame, 3 + 2 * i, 2);
                return new byte[]{0x31, (byte) 0xDF, 0};
            default:
                return super.answer(device, characteristic, frame);
        }
    }

    /** The module's versions (AF02 E0), as the device page asks them; the main firmware's are the shared answer's. */
    static byte[] versions(StandInDevice device, UUID characteristic, byte[] frame) {
        if (frame.length == 0) return null;
        if (characteristic.equals(StandInDevice.AF02) && (frame[0] & 0xFF) == 0xE0) {
            int[] module = (int[]) device.state.getOrDefault(StandInBleBootloader.MODULE_VERSIONS, new int[]{1, 0, 1, 0});
            byte[] info = new byte[13];
            info[0] = (byte) 0xE1;
            for (int i = 0; i < 4; i++) info[1 + i] = (byte) module[i];
            for (int i = 0; i < 8; i++) info[5 + i] = (byte) (i + 1);
            return info;
        }
        return null;
    }
}

// Stand-in for the ESC "Demo"'s own answers (host.StandInDevice.FrameHandler): four settings lists read
// with 12 02/06/0A/12 -> 31 03/07/0B/13 <values> and written with 12 04/08/0C/14 <values> -> 31 05/09/0D/15 00
// (a basic setting out of range is refused with 01), the status 12 A0 -> 31 A1 (input mV, BEC mV, receiver
// input us, temperature, error), and the factory reset 12 B0 FF FF FF FF -> 31 B1 FF FF FF FF 00, which puts
// the defaults back. Values are little endian, in the widths the app's settings classes read.
package host.models;

import host.StandInDevice;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Demo implements StandInDevice.FrameHandler {
    /** Byte width of each value of the basic, receiver, curve and motor lists. */
    static final int[][] WIDTHS = {{1, 1, 1, 2, 2, 1}, {2, 2, 2, 2, 1}, {1, 1, 1, 1, 2, 2, 2, 2, 2, 2},
            {1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}};
    static final int[][] DEFAULTS = {{0, 2, 0, 0, 0, 60}, {2000, 1500, 1000, 20, 0},
            {10, 80, 50, 0, 100, 200, 300, 400, 500, 600}, {0, 1, 3000, 7, 8, 30, 8, 72, 5, 0, 5, 0, 2}};
    /** The four lists: basic, receiver, curve, motor. */
    public final int[][] settings = new int[4][];
    public int inputVoltage = 7600, becVoltage = 6000, receiverInput = 1500, temperature = 31;

    public Demo() {
        reset();
    }

    private void reset() {
        for (int i = 0; i < 4; i++) settings[i] = DEFAULTS[i].clone();
    }

    @Override
    public byte[] answer(StandInDevice device, UUID characteristic, byte[] frame) {
        if (!characteristic.equals(StandInDevice.AF01) || frame.length < 2 || frame[0] != 0x12) return null;
        int cmd = frame[1] & 0xFF;
        List<Integer> reads = Arrays.asList(0x02, 0x06, 0x0A, 0x12);
        if (reads.contains(cmd)) return read(reads.indexOf(cmd));
        if (reads.contains(cmd - 2)) return write(reads.indexOf(cmd - 2), frame);
        if (cmd == 0xA0) {
            byte[] status = new byte[15];
            status[0] = 0x31;
            status[1] = (byte) 0xA1;
            Ports.put(status, 2, inputVoltage);
            status[6] = (byte) becVoltage;
            status[7] = (byte) (becVoltage >> 8);
            status[8] = (byte) receiverInput;
            status[9] = (byte) (receiverInput >> 8);
            status[10] = (byte) temperature;
            return status;
        }
        if (cmd == 0xB0) {
            reset();
            return new byte[]{0x31, (byte) 0xB1, -1, -1, -1, -1, 0};
        }
        return null;
    }

    private byte[] read(int list) {
        int length = 2;
        for (int width : WIDTHS[list]) length += width;
        byte[] reply = new byte[length];
        reply[0] = 0x31;
        reply[1] = (byte) (new int[]{3, 7, 11, 19}[list]);
        for (int i = 0, at = 2; i < WIDTHS[list].length; at += WIDTHS[list][i++]) {
            for (int b = 0; b < WIDTHS[list][i]; b++) reply[at + b] = (byte) (settings[list][i] >> (8 * b));
        }
        return reply;
    }

    private byte[] write(int list, byte[] frame) {
        int[] values = new int[WIDTHS[list].length];
        for (int i = 0, at = 2; i < values.length; at += WIDTHS[list][i++]) {
            for (int b = 0; b < WIDTHS[list][i]; b++) values[i] |= at + b < frame.length ? (frame[at + b] & 0xFF) << (8 * b) : 0;
        }
        // Operating mode 0..2 and battery type 0..5 are all the basic list knows.
        boolean refused = list == 0 && (values[0] > 2 || values[1] > 5);
        if (!refused) settings[list] = values;
        return new byte[]{0x31, (byte) ((frame[1] & 0xFF) + 1), (byte) (refused ? 1 : 0)};
    }
}

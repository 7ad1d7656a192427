// Part of the Bluetooth LE device stand-in: the PB50DW power bank (host.models.PowerBank) with its settings.
package host.models;

public class PB50DW extends PowerBank {
    @Override
    protected int[] settings() {
        return new int[]{0, 1, 0, 0, 0, 36, 36, 10, 1, 1};
    }

    @Override
    protected int ports() {
        return 4;
    }
}

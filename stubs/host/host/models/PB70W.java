// Part of the Bluetooth LE device stand-in: the PB70W power bank (host.models.PowerBank) with its settings.
package host.models;

public class PB70W extends PowerBank {
    @Override
    protected int[] settings() {
        return new int[]{0, 1, 0, 0, 0, 36, 36, 10, 1, 1, 0};
    }

    @Override
    protected int ports() {
        return 4;
    }
}

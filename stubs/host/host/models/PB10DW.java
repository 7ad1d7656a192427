// Part of the Bluetooth LE device stand-in: the PB10DW power bank (host.models.PowerBank) with its settings.
package host.models;

public class PB10DW extends PowerBank {
    @Override
    protected int[] settings() {
        return new int[]{0, 0, 0, 0, 0};
    }
}

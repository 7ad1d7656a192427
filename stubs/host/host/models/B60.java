// Stand-in (runs and tests only): the B60 charger, shown by the B80 screen and answering as the B80 does
// (host.models.B80) with ten cells and up to 55 A.
package host.models;

public class B60 extends B80 {

    public B60() {
        super(10, 55_000);
    }
}

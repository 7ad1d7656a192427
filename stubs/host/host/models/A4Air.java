// Stand-in (runs and tests only): the A4 Air charger, shown by the C4Air screen and answering as the C4 Air does.
package host.models;

public class A4Air extends C4Air {
}

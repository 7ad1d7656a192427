// Stand-in for the Power 200H (host.StandInDevice.FrameHandler): it answers as the Power 200 does.
package host.models;

public class Power200H extends Power200 {
}

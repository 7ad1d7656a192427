// Part of the Bluetooth LE device stand-in: the PB20W power bank under the model name its scan record gives
// (MAG20, model id 01120020), as -Ddevices and the host's -Ddevice name it; it answers as host.models.PB20W does.
package host.models;

public class MAG20 extends PB20W {
}

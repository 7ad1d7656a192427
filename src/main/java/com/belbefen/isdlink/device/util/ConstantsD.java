/*
 * Rounds voltage and current to the nearest thousand, ignoring their signs. The current part is
 * omitted when it rounds to zero, so (5000, 300) gives "5V".
 */
package com.belbefen.isdlink.device.util;

public class ConstantsD {

    public static String getVoltageCurrent(int voltage, int current) {
        if ((Math.abs(current) + 500) / 1000 == 0) {
            return ((Math.abs(voltage) + 500) / 1000) + "V";
        } else {
            return (Math.abs(voltage) + 500) / 1000 + "V / " + (Math.abs(current) + 500) / 1000 + "A";
        }
    }
}

/*
 * Checked exception that carries only a text message, which it passes straight to Exception.
 */
package com.belbefen.isdlink.util.otaupgrade.ble;

public class CH573OTAException extends Exception{
    public CH573OTAException(String message) {
        super(message);
    }
}

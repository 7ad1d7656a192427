/*
 * One-method callback whose close() an implementer supplies, usable as a lambda.
 */
package com.belbefen.isdlink.device.charger.np2go;

public interface DialogClose {
    void close();
}

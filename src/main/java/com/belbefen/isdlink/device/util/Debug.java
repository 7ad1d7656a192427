/*
 * Lets an implementer supply the DebugCallback it uses.
 */
package com.belbefen.isdlink.device.util;

import com.belbefen.isdlink.ble.DebugCallback;

public interface Debug {

    DebugCallback debugCallback();
}

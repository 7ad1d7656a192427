/*
 * Single-method callback that hands a URL string to a listener.
 */
package com.belbefen.isdlink.universalview.viewpager;

public interface ActivityJump {
    void onJump(String Url);
}

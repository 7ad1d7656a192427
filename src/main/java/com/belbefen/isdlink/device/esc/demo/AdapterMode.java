/*
 * Holds one row's title text, value text and image resource id for DemoAdapter.
 */
package com.belbefen.isdlink.device.esc.demo;

public class AdapterMode {
    public String title;
    public String value;
    public int img;
}

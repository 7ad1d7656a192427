package com.belbefen.isdlink.device.charger.a8air.model;

/**
 * -1 marks a field not yet filled from a device response. capacityLimit starts at 0 instead.
 */
public class A8TaskModel {
    public int taskType = -1;//01外部供电, 02锂, 03锰, 0x10 通道未使用
    public int batteryChemistry = -1;
    public int current = -1;
    public int voltage = -1;
    public int capacityLimit = 0;
}

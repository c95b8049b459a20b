/*
 * Aggregates one parsed entity per QR section (global, Zigbee, Wi-Fi, Ethernet, Bluetooth, Thread
 * and vendor-specific) behind plain getters and setters. There is no constructor logic, so every
 * section is null until a caller sets it, and readers must null-check any section that was never
 * set.
 */
package com.garleno.gw350sdk.qrcode.model.entity;

/**
 * 用于封装从二维码解析的所有参数的主要容器类。
 * <p>
 * 此类持有二维码不同部分的特定实体对象（例如Wi-Fi、蓝牙、Zigbee等）,
 * 以及全局参数。它作为处理后的二维码数据的完整且结构化的表示。
 */
public class QrCodeEntity {

    /**
     * Setters store the given reference and getters return it, so changes made through a returned
     * section object are visible through this entity.
     */
    private GlobalParameters global;
    private ZigbeeParameters zigbee;
    private WifiParameters wifi;
    private EthernetParameters ethernet;
    private BluetoothParameters bluetooth;
    private ThreadParameters thread;
    private SpecificParameters specific;

    // --- 获取器和设置器（Getters and Setters） ---

    public GlobalParameters getGlobal() {
        return global;
    }

    public void setGlobal(GlobalParameters global) {
        this.global = global;
    }

    public ZigbeeParameters getZigbee() {
        return zigbee;
    }

    public void setZigbee(ZigbeeParameters zigbee) {
        this.zigbee = zigbee;
    }

    public WifiParameters getWifi() {
        return wifi;
    }

    public void setWifi(WifiParameters wifi) {
        this.wifi = wifi;
    }

    public EthernetParameters getEthernet() {
        return ethernet;
    }

    public void setEthernet(EthernetParameters ethernet) {
        this.ethernet = ethernet;
    }

    public BluetoothParameters getBluetooth() {
        return bluetooth;
    }

    public void setBluetooth(BluetoothParameters bluetooth) {
        this.bluetooth = bluetooth;
    }

    public ThreadParameters getThread() {
        return thread;
    }

    public void setThread(ThreadParameters thread) {
        this.thread = thread;
    }

    public SpecificParameters getSpecific() {
        return specific;
    }

    public void setSpecific(SpecificParameters specific) {
        this.specific = specific;
    }
}

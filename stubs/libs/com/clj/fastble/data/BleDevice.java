// Small stand-in for FastBle over Android's BLE API: a scanned BluetoothDevice, equal by MAC address.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;
    private final String advertisedName;
    private final int rssi;

    public BleDevice(BluetoothDevice device) { this(device, null, 0); }

    public BleDevice(BluetoothDevice device, String advertisedName, int rssi) {
        this.device = device;
        this.advertisedName = advertisedName;
        this.rssi = rssi;
    }

    public BluetoothDevice getDevice() { return device; }

    /** The device's name, or the name it advertised when the system has none (or denies it). */
    public String getName() {
        String name = null;
        try {
            name = device == null ? null : device.getName();
        } catch (SecurityException ignored) {
            // BLUETOOTH_CONNECT not granted
        }
        return name != null ? name : advertisedName;
    }

    public String getMac() { return device == null ? null : device.getAddress(); }

    public int getRssi() { return rssi; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BleDevice)) return false;
        String mac = getMac(), other = ((BleDevice) o).getMac();
        return mac == null ? other == null : mac.equalsIgnoreCase(other);
    }

    @Override
    public int hashCode() { return getMac() == null ? 0 : getMac().toUpperCase().hashCode(); }

    @Override
    public String toString() { return "BleDevice{name=" + getName() + ", mac=" + getMac() + "}"; }
}

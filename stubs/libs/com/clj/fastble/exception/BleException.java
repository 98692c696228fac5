// Small stand-in for FastBle over Android's BLE API: a failure with a description.
package com.clj.fastble.exception;

public class BleException {
    private final String description;

    public BleException(String description) { this.description = description; }

    @Override
    public String toString() { return "BleException{description='" + description + "'}"; }
}

// Small stand-in for FastBle over Android's BLE API: which scanned devices to report, and for how long.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private String[] names;
    private boolean fuzzy;
    private String mac;
    private long scanTimeOut = 10000;

    public long getScanTimeOut() { return scanTimeOut; }

    /** True if a device with this name and MAC passes the rule (name: any listed name, equal or, if fuzzy, contained). */
    public boolean accepts(String name, String address) {
        if (mac != null && !mac.equalsIgnoreCase(address)) return false;
        if (names == null) return true;
        for (String n : names) {
            if (name != null && (fuzzy ? name.contains(n) : name.equals(n))) return true;
        }
        return false;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        /** Null names, or only null entries, mean no name rule. */
        public Builder setDeviceName(boolean fuzzy, String... names) {
            java.util.List<String> kept = new java.util.ArrayList<>();
            if (names != null) {
                for (String n : names) if (n != null) kept.add(n);
            }
            config.fuzzy = fuzzy;
            config.names = kept.isEmpty() ? null : kept.toArray(new String[0]);
            return this;
        }

        /** Null means no MAC rule. */
        public Builder setDeviceMac(String mac) {
            config.mac = mac;
            return this;
        }

        public Builder setScanTimeOut(long ms) {
            config.scanTimeOut = ms;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig c = new BleScanRuleConfig();
            c.names = config.names;
            c.fuzzy = config.fuzzy;
            c.mac = config.mac;
            c.scanTimeOut = config.scanTimeOut;
            return c;
        }
    }
}

// Small stand-in for FastBle over Android's BLE API (BluetoothLeScanner, BluetoothGatt): only what the app calls.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All state lives on the main thread, where the app calls it: Android's callbacks are re-posted to it,
 * and every callback to the app is posted to it.
 */
public class BleManager {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Conn> conns = new HashMap<>();
    private Context context;
    private boolean log;
    private int reConnectCount;
    private long reConnectInterval = 5000, connectOverTime = 10000;
    private int operateTimeout = 5000;
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();

    private ScanCallback scanCallback;
    private BleScanCallback bleScanCallback;
    private final Map<String, BleDevice> found = new LinkedHashMap<>();
    private final Runnable scanTimeout = this::cancelScan;

    public static synchronized BleManager getInstance() {
        if (instance == null) instance = new BleManager();
        return instance;
    }

    public void init(Application app) { context = app == null ? null : app.getApplicationContext(); }

    public BleManager enableLog(boolean enable) { log = enable; return this; }

    public BleManager setReConnectCount(int count, long interval) {
        reConnectCount = Math.max(0, count);
        reConnectInterval = Math.max(0, interval);
        return this;
    }

    public BleManager setConnectOverTime(long ms) { connectOverTime = ms; return this; }

    public BleManager setOperateTimeout(int ms) { operateTimeout = ms; return this; }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config != null ? config : new BleScanRuleConfig.Builder().build();
    }

    private static BluetoothAdapter adapter() { return BluetoothAdapter.getDefaultAdapter(); }

    public boolean isBlueEnable() {
        BluetoothAdapter a = adapter();
        return a != null && a.isEnabled();
    }

    // ---------------------------------------------------------------- scan

    /** Starts a scan (replacing a running one without telling its callback) and ends it at the rule's time-out. */
    public void scan(final BleScanCallback callback) {
        stopScanner();
        BluetoothLeScanner scanner = isBlueEnable() ? adapter().getBluetoothLeScanner() : null;
        if (scanner == null) {
            post(() -> callback.onScanStarted(false));
            return;
        }
        final BleScanRuleConfig r = rule;
        found.clear();
        bleScanCallback = callback;
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int type, ScanResult result) {
                final ScanCallback self = this;
                final String advertised = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
                final BleDevice d = new BleDevice(result.getDevice(), advertised, result.getRssi());
                handler.post(() -> {
                    if (scanCallback != self || d.getMac() == null || found.containsKey(d.getMac())) return;
                    if (!r.accepts(d.getName(), d.getMac())) return;
                    found.put(d.getMac(), d);
                    callback.onScanning(d);
                });
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                for (ScanResult result : results) onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }

            @Override
            public void onScanFailed(int errorCode) {
                final ScanCallback self = this;
                handler.post(() -> { if (scanCallback == self) cancelScan(); });
            }
        };
        post(() -> callback.onScanStarted(true)); // posted before any result the scanner reports
        try {
            scanner.startScan(null, new ScanSettings.Builder().build(), scanCallback);
        } catch (RuntimeException e) { // SecurityException without BLUETOOTH_SCAN, IllegalState when off
            log("startScan failed: " + e);
            scanCallback = null;
            bleScanCallback = null;
            post(() -> callback.onScanFinished(new ArrayList<BleDevice>()));
            return;
        }
        if (r.getScanTimeOut() > 0) handler.postDelayed(scanTimeout, r.getScanTimeOut());
    }

    /** Stops a running scan and reports onScanFinished with the devices it reported; does nothing otherwise. */
    public void cancelScan() {
        final BleScanCallback cb = bleScanCallback;
        stopScanner();
        if (cb != null) {
            final List<BleDevice> list = new ArrayList<>(found.values());
            post(() -> cb.onScanFinished(list));
        }
    }

    private void stopScanner() {
        handler.removeCallbacks(scanTimeout);
        ScanCallback sc = scanCallback;
        scanCallback = null;
        bleScanCallback = null;
        BluetoothAdapter a = adapter();
        if (sc != null && a != null && a.getBluetoothLeScanner() != null) {
            try {
                a.getBluetoothLeScanner().stopScan(sc);
            } catch (RuntimeException e) {
                log("stopScan failed: " + e);
            }
        }
    }

    // ---------------------------------------------------------------- connection

    /** Returns the new BluetoothGatt. */
    public BluetoothGatt connect(final BleDevice device, final BleGattCallback callback) {
        if (device == null || device.getDevice() == null || device.getMac() == null) {
            post(() -> callback.onConnectFail(device, new BleException("no device to connect")));
            return null;
        }
        Conn old = conns.get(key(device));
        if (old != null) {
            post(() -> callback.onConnectFail(device, new BleException("already connected or connecting")));
            return old.gatt;
        }
        Conn c = new Conn(device, callback);
        conns.put(key(device), c);
        post(callback::onStartConnect);
        c.open();
        return c.gatt;
    }

    /** True when the device is connected and its services were discovered. */
    public boolean isConnected(BleDevice device) {
        // This stub counts a device as connected only after its services are discovered, unlike
        // FastBle, which asks the system BluetoothManager whether the device's GATT connection
        // state is connected.
        return readyConn(device) != null;
    }

    public void disconnect(final BleDevice device) {
        Conn c = conn(device);
        if (c != null) c.close();
    }

    public void disconnectAllDevice() {
        for (Conn c : new ArrayList<>(conns.values())) c.close();
    }

    // ---------------------------------------------------------------- notify / write

    public void notify(final BleDevice device, final String uuidService, final String uuidNotify,
                       final BleNotifyCallback callback) {
        final Conn c = readyConn(device);
        final BluetoothGattCharacteristic ch = c == null ? null : c.find(uuidService, uuidNotify);
        if (ch == null) {
            final BleException e = new BleException(c == null ? "device not connected"
                    : "service or characteristic not found: " + uuidService + " / " + uuidNotify);
            post(() -> callback.onNotifyFailure(e));
            return;
        }
        c.enqueue(new Op(() -> {
            if (!c.gatt.setCharacteristicNotification(ch, true)) return -1;
            c.notifies.put(ch.getUuid(), callback);
            BluetoothGattDescriptor d = ch.getDescriptor(CCCD);
            if (d == null) return 0;
            d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            return c.gatt.writeDescriptor(d) ? 1 : -1;
        }, e -> {
            if (e == null) {
                post(callback::onNotifySuccess);
            } else {
                if (c.notifies.get(ch.getUuid()) == callback) c.notifies.remove(ch.getUuid());
                post(() -> callback.onNotifyFailure(e));
            }
        }));
    }

    public void write(final BleDevice device, final String uuidService, final String uuidWrite, final byte[] data,
                      final BleWriteCallback callback) {
        final Conn c = readyConn(device);
        final BluetoothGattCharacteristic ch = c == null ? null : c.find(uuidService, uuidWrite);
        if (ch == null || data == null) {
            final BleException e = new BleException(c == null ? "device not connected" : data == null ? "no data"
                    : "service or characteristic not found: " + uuidService + " / " + uuidWrite);
            post(() -> callback.onWriteFailure(e));
            return;
        }
        c.enqueue(new Op(() -> {
            ch.setValue(data);
            return c.gatt.writeCharacteristic(ch) ? 1 : -1;
        }, e -> {
            // For data over 20 bytes, this stub still writes the whole array in one characteristic
            // write and reports onWriteSuccess once with 1 of 1 and all the data, unlike FastBle,
            // which by default splits such data into 20-byte packets and reports each packet with
            // its index and the total.
            if (e == null) post(() -> callback.onWriteSuccess(1, 1, data));
            else post(() -> callback.onWriteFailure(e));
        }));
    }

    // ---------------------------------------------------------------- internals

    private Conn conn(BleDevice device) {
        return device == null || device.getMac() == null ? null : conns.get(key(device));
    }

    private Conn readyConn(BleDevice device) {
        Conn c = conn(device);
        return c != null && c.ready ? c : null;
    }

    private static String key(BleDevice d) { return d.getMac().toUpperCase(); }

    private void post(Runnable r) { handler.post(r); }

    private void log(String msg) { if (log) Log.d("FastBle", msg); }

    private interface Step { int start(); } // 1 started (wait for Android's callback), 0 done, -1 refused

    private interface Done { void done(BleException e); } // e == null: success

    private static final class Op {
        final Step step;
        final Done done;

        Op(Step step, Done done) { this.step = step; this.done = done; }
    }

    /** One connection: the BluetoothGattCallback for that device; runs one GATT operation at a time. */
    private final class Conn extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback cb;
        final Map<UUID, BleNotifyCallback> notifies = new HashMap<>();
        final ArrayDeque<Op> ops = new ArrayDeque<>();
        BluetoothGatt gatt;
        Op current;
        boolean ready, active, closed;
        int retriesLeft = reConnectCount;
        final Runnable timeout = () -> failed(new BleException("connect timeout"));
        final Runnable reopen = this::open;
        final Runnable opTimeout = () -> finishOp(new BleException("operation timeout"));

        Conn(BleDevice device, BleGattCallback cb) { this.device = device; this.cb = cb; }

        void open() {
            if (closed) return;
            log("connectGatt " + device.getMac());
            try {
                gatt = device.getDevice().connectGatt(context, false, this);
            } catch (RuntimeException e) {
                log("connectGatt failed: " + e);
                gatt = null;
            }
            if (gatt == null) {
                failed(new BleException("connectGatt failed"));
                return;
            }
            handler.postDelayed(timeout, connectOverTime);
        }

        /** Connection attempt failed: retry if allowed, else report onConnectFail. */
        void failed(BleException e) {
            handler.removeCallbacks(timeout);
            handler.removeCallbacks(reopen);
            dropGatt();
            if (!active && retriesLeft-- > 0) {
                log("retry connect " + device.getMac() + " after " + e);
                handler.postDelayed(reopen, reConnectInterval);
                return;
            }
            closed = true;
            conns.remove(key(device));
            post(() -> cb.onConnectFail(device, e));
        }

        /** An established connection ended. */
        void lost(int status) {
            if (closed) return;
            closed = true;
            ready = false;
            conns.remove(key(device));
            failOps(new BleException("disconnected"));
            final BluetoothGatt g = gatt;
            final boolean byUs = active;
            if (g != null) g.close();
            gatt = null;
            post(() -> cb.onDisConnected(byUs, device, g, status));
        }

        /** disconnect() / disconnectAllDevice(). */
        void close() {
            if (closed) return;
            active = true;
            if (!ready) {
                failed(new BleException("connect cancelled"));
                return;
            }
            gatt.disconnect(); // Android answers with STATE_DISCONNECTED; if it never does, end it anyway
            handler.postDelayed(() -> lost(0), 2000);
        }

        void dropGatt() {
            if (gatt == null) return;
            BluetoothGatt g = gatt;
            gatt = null; // its late callbacks are ignored from now on
            try {
                g.disconnect();
            } catch (RuntimeException ignored) {
            }
            g.close();
        }

        BluetoothGattCharacteristic find(String service, String characteristic) {
            try {
                BluetoothGattService s = gatt.getService(UUID.fromString(service));
                return s == null ? null : s.getCharacteristic(UUID.fromString(characteristic));
            } catch (RuntimeException e) { // null or malformed UUID
                return null;
            }
        }

        void enqueue(Op op) {
            ops.add(op);
            next();
        }

        void next() {
            if (current != null || ops.isEmpty() || closed) return;
            current = ops.poll();
            int r;
            try {
                r = current.step.start();
            } catch (RuntimeException e) {
                log("operation failed: " + e);
                r = -1;
            }
            if (r == 1) handler.postDelayed(opTimeout, operateTimeout);
            else finishOp(r == 0 ? null : new BleException("gatt refused the operation"));
        }

        void finishOp(BleException e) {
            Op op = current;
            if (op == null) return;
            current = null;
            handler.removeCallbacks(opTimeout);
            op.done.done(e);
            next();
        }

        void failOps(BleException e) {
            handler.removeCallbacks(opTimeout);
            if (current != null) current.done.done(e);
            current = null;
            for (Op op : ops) op.done.done(e);
            ops.clear();
        }

        // Android's callbacks (binder thread on a phone, the caller's thread under Robolectric): re-post them.

        @Override
        public void onConnectionStateChange(final BluetoothGatt g, final int status, final int state) {
            handler.post(() -> {
                if (g != gatt || closed) return;
                log("connection state " + state + " status " + status + " " + device.getMac());
                if (state == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                    if (!ready && !g.discoverServices()) failed(new BleException("discoverServices failed"));
                } else if (state == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    if (ready) lost(status);
                    else failed(new BleException("connect failed, gatt status " + status));
                }
            });
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, final int status) {
            handler.post(() -> {
                if (g != gatt || closed || ready) return;
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    failed(new BleException("service discovery failed, gatt status " + status));
                    return;
                }
                ready = true;
                handler.removeCallbacks(timeout);
                post(() -> cb.onConnectSuccess(device, g, status));
            });
        }

        @Override
        public void onCharacteristicWrite(final BluetoothGatt g, BluetoothGattCharacteristic ch, final int status) {
            opDone(g, status);
        }

        @Override
        public void onDescriptorWrite(final BluetoothGatt g, BluetoothGattDescriptor d, final int status) {
            opDone(g, status);
        }

        private void opDone(final BluetoothGatt g, final int status) {
            handler.post(() -> {
                if (g == gatt) finishOp(status == BluetoothGatt.GATT_SUCCESS ? null
                        : new BleException("gatt status " + status));
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch) { // before API 33
            byte[] v = ch.getValue();
            changed(g, ch.getUuid(), v == null ? new byte[0] : v.clone());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic ch, byte[] value) {
            changed(g, ch.getUuid(), value == null ? new byte[0] : value.clone());
        }

        private void changed(final BluetoothGatt g, final UUID uuid, final byte[] value) {
            handler.post(() -> {
                BleNotifyCallback n = notifies.get(uuid);
                if (g == gatt && n != null) n.onCharacteristicChanged(value);
            });
        }
    }
}

/*
 * Plays the glasses with Robolectric's Bluetooth shadows. The setup builds a GATT service with two
 * characteristics: a notify characteristic (e1) that the glasses answer on, and a write
 * characteristic (e2) that the app sends commands to. The connection interceptor hands this
 * service to the app as soon as it connects. Tests push raw frames through e1's callback with
 * frame() or sensors(), then read the screen's text views, and read e2's value to see what the app
 * wrote. The BleManager and BluetoothManager singletons are cleared first, so each test starts
 * unconnected.
 */
package com.smart.glasses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.smart.glasses.activity.MainActivity;
import com.smart.glasses.activity.TestActivity;
import com.smart.glasses.blueutils.BluetoothManager;
import com.smart.glasses.dialog.BluetoothListDialog;
import com.smart.glasses.dialog.CodeDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.util.ReflectionHelpers;

import java.util.UUID;

/** The glasses test screen and the device code dialog, with Robolectric's shadows as the glasses. */
public class GlassesTest extends AppTest {
    /**
     * MAC of the one device the interceptor serves; the list rows and the code dialog must show
     * it.
     */
    private static final String MAC = "11:22:33:44:55:66";
    private BluetoothDevice dev;
    private BluetoothGattService service;
    private BluetoothGattCharacteristic e1, e2;
    private BluetoothGatt gatt;

    /**
     * Wraps a short id in the Bluetooth base UUID, so uuid("00002902") is the standard client
     * configuration descriptor.
     */
    private static UUID uuid(String first) {
        return UUID.fromString(first + "-0000-1000-8000-00805f9b34fb");
    }

    @Before
    public void glasses() {
        // Both singletons live for the whole JVM, so clearing them makes the app build new ones
        // bound to this test's application.
        ReflectionHelpers.setStaticField(BleManager.class, "instance", null);
        ReflectionHelpers.setStaticField(BluetoothManager.class, "manager", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        service = new BluetoothGattService(uuid("00000001"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        e1 = new BluetoothGattCharacteristic(uuid("000000e1"), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        e1.addDescriptor(new BluetoothGattDescriptor(uuid("00002902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        e2 = new BluetoothGattCharacteristic(uuid("000000e2"), BluetoothGattCharacteristic.PROPERTY_WRITE, 0);
        service.addCharacteristic(e1);
        service.addCharacteristic(e2);
        dev = device(MAC, "YDK");
        // Runs when the app calls connectGatt on this device. It keeps the Gatt for frame() and
        // the close checks, offers the service for discovery, lets e1 notify, and reports the link
        // as connected.
        shadowOf(dev).setGattConnectionInterceptor(g -> {
            gatt = g;
            shadowOf(g).addDiscoverableService(service);
            shadowOf(g).allowCharacteristicNotification(e1);
            shadowOf(g).notifyConnection(MAC);
        });
    }

    private static BluetoothDevice device(String mac, String name) {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(d).setName(name);
        // Each call adds one more scan result at RSSI -50, so devices pile up across calls within
        // a test.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(d, null, -50, 0L));
        return d;
    }

    /** The glasses send a frame. */
    private void frame(int... values) {
        byte[] bytes = new byte[values.length];
        // The cast keeps the low eight bits, so 0xAA arrives as the signed byte -86.
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        // Needs a prior connection, since only the interceptor sets gatt; the looper is idled
        // afterwards so the screen's posted updates land before the asserts.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, e1, bytes);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A 0xCF frame: wear, light, distance and battery as little-endian pairs, type at 18. */
    private void sensors(int wear, int light, int distance, int battery, int type) {
        // Bytes 6 to 13 hold the four values low byte first. For example, distance 0x12C becomes
        // 0x2C, 0x01 and is expected on screen as 30, a tenth of the raw 300, while light 0xC8
        // shows as 200.
        frame(0xAA, 0xAB, 0, 0xCF, 1, 12, wear & 0xff, wear >> 8, light & 0xff, light >> 8, distance & 0xff,
                distance >> 8, battery & 0xff, battery >> 8, 0, 0, 0, 0, type);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at a fixed 1000x2000 before the holder is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Opens a label's range dialog, puts min in sing_et and max in sing_et_er, and confirms; later
     * sensor frames are marked against that range.
     */
    private static void threshold(Activity screen, int id, String min, String max) {
        click(screen, id);
        Dialog d = dialog();
        type(d.getWindow().getDecorView(), R.id.sing_et, min);
        type(d.getWindow().getDecorView(), R.id.sing_et_er, max);
        click(d, R.id.sing_bt);
    }

    /**
     * The mode command the app writes to e2 when testing starts; MODE_00 differs only at index 6
     * and is written on reset and on back.
     */
    private static final byte[] MODE_01 = {(byte) 0xAA, (byte) 0xAB, 0, (byte) 0xC0, 1, 1, 1, (byte) 0xA9};
    private static final byte[] MODE_00 = {(byte) 0xAA, (byte) 0xAB, 0, (byte) 0xC0, 1, 1, 0, (byte) 0xA9};

    @Test
    public void homeOpensTestScanConnectStartDecodeAndReset() {
        // A second device under another name, which the list is expected to leave out, so only the
        // YDK device shows.
        device("AA:BB:CC:DD:EE:FF", "OTHER");
        MainActivity home = launch(MainActivity.class);
        click(home, R.id.main_test);
        Activity screen = next(home);
        assertTrue(screen instanceof TestActivity);
        // Bluetooth is on, so the screen starts nothing on launch, unlike the enable request seen
        // with the adapter off.
        assertNull(shadowOf(screen).getNextStartedActivity());

        click(screen, R.id.finish);
        assertEquals("先请连接蓝牙", toast());
        Dialog list = dialog();
        assertTrue(list instanceof BluetoothListDialog);
        assertTrue(list.isShowing());
        assertEquals(View.GONE, list.findViewById(R.id.progress_bar).getVisibility());
        RecyclerView devices = list.findViewById(R.id.recycler_view);
        assertEquals(1, devices.getAdapter().getItemCount());
        View row = row(devices, 0);
        assertEquals("YDK", text(row, R.id.tv_name));
        assertEquals(MAC, text(row, R.id.tv_mac));
        assertEquals("未连接", text(row, R.id.tv_state));

        // Tapping the row connects through the interceptor; once connected, the list closes and
        // the connect button reads 已链接.
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isShowing());
        assertEquals("已链接", text(screen, R.id.start));

        click(screen, R.id.finish);
        assertArrayEquals(MODE_01, e2.getValue());
        // A charging frame whose data byte is 1 makes the readout say 正在充电; the sensor frame after
        // it fills the other five readouts.
        frame(0xAA, 0xAB, 0, 0xCE, 1, 1, 1, 0);
        sensors(0x32, 0xC8, 0x12C, 0x50, 1);
        assertEquals("正在充电", text(screen, R.id.chongdianjiance));
        assertEquals("50", text(screen, R.id.peidaiganyingzhi));
        assertEquals("200", text(screen, R.id.huanjingliangduzhi));
        assertEquals("30", text(screen, R.id.shijuceliangzhi));
        assertEquals("80", text(screen, R.id.dianliangzhi));
        assertEquals("网络版", text(screen, R.id.yanjingleixing));
        RecyclerView frames = screen.findViewById(R.id.recycler_view);
        // Only frames since testing started are listed, oldest first, so row 0 is the charging
        // frame, printed as signed bytes.
        assertEquals(2, frames.getAdapter().getItemCount());
        assertEquals("[-86, -85, 0, -50, 1, 1, 1, 0]", text(row(frames, 0), R.id.tv_data));

        click(screen, R.id.fuwei);
        assertArrayEquals(MODE_00, e2.getValue());
        assertTrue(shadowOf(gatt).isClosed());
        assertNull(BluetoothManager.getManager().currentDevice);
        assertEquals("连接", text(screen, R.id.start));
        assertEquals(0, frames.getAdapter().getItemCount());
        assertEquals("", text(screen, R.id.chongdianjiance));
        assertEquals("", text(screen, R.id.yanjingleixing));
    }

    @Test
    public void codeDialogShowsCodeAndMacAndDisconnects() {
        Activity screen = launch(TestActivity.class);
        Bitmap code = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        CodeDialog dialog = new CodeDialog(screen, code, MAC);
        dialog.show();
        assertSame(code, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.code_iv)).getDrawable()).getBitmap());
        assertEquals(MAC, text(dialog.getWindow().getDecorView(), R.id.mac));
        // With no device connected, the confirm button leaves the dialog open.
        click(dialog, R.id.sing_bt);
        assertTrue(dialog.isShowing());

        // Connecting directly through BluetoothManager skips the scan list, while the interceptor
        // still supplies the Gatt.
        BluetoothManager.getManager().connectDevice(new BleDevice(dev));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已链接", text(screen, R.id.start));
        click(dialog, R.id.sing_bt);
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(gatt).isClosed());
        assertNull(BluetoothManager.getManager().currentDevice);
    }

    @Test
    public void bluetoothOffAsksToEnableIt() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Activity screen = launch(TestActivity.class);
        // With the adapter off, launching asks the system to enable Bluetooth through a for-result
        // request.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void scanDialogRefreshesAndCloses() {
        Activity screen = launch(TestActivity.class);
        click(screen, R.id.start);
        Dialog list = dialog();
        RecyclerView devices = list.findViewById(R.id.recycler_view);
        assertEquals(1, devices.getAdapter().getItemCount());
        device("66:55:44:33:22:11", "YDK");
        // Refresh scans again and picks up the device added after the list opened, taking it from
        // one row to two.
        click(list, R.id.refresh);
        assertEquals(2, devices.getAdapter().getItemCount());
        click(list, R.id.close);
        assertFalse(list.isShowing());
        assertTrue("close stops the scan", shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        device("12:34:56:78:9A:BC", "YDK");
        click(screen, R.id.start);
        // A new start opens a new list with all three devices, while the closed list's adapter
        // stays at two, so it gets no further scan results.
        assertEquals(3, ((RecyclerView) dialog().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("the closed dialog is let go", 2, devices.getAdapter().getItemCount());
    }

    @Test
    public void framesDecodeChargingShortFramesAndThresholds() {
        Activity screen = launch(TestActivity.class);
        BluetoothManager.getManager().connectDevice(new BleDevice(dev));
        shadowOf(Looper.getMainLooper()).idle();
        // Before finish starts testing, a charging frame changes nothing on screen.
        frame(0xAA, 0xAB, 0, 0xCE, 1, 1, 1, 0);
        assertEquals("", text(screen, R.id.chongdianjiance));
        click(screen, R.id.finish);

        frame(0xAA, 0xAB, 0, 0xCE, 1, 1, 0, 0);
        assertEquals("未充电", text(screen, R.id.chongdianjiance));
        // A frame with length 2 and data 0, 1 is also expected to read as charging.
        frame(0xAA, 0xAB, 0, 0xCE, 1, 2, 0, 1, 0);
        assertEquals("正在充电", text(screen, R.id.chongdianjiance));

        // Wear 0xFFF is expected as fff, and type 0 shows 单机版 where type 1 shows 网络版.
        sensors(0x0FFF, 0x64, 0x190, 0x1E, 0);
        assertEquals("fff", text(screen, R.id.peidaiganyingzhi));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.peidaiganyingzhi_tv).getVisibility());
        assertEquals("单机版", text(screen, R.id.yanjingleixing));
        // This frame is one byte short and has no type byte. It is still listed (four frames since
        // start), but no readout changes, so light keeps 100 and wear keeps fff.
        frame(0xAA, 0xAB, 0, 0xCF, 1, 12, 0x20, 0, 0xC8, 0, 0x2C, 1, 0x50, 0, 0, 0, 0, 1);
        assertEquals("fff", text(screen, R.id.peidaiganyingzhi));
        assertEquals("100", text(screen, R.id.huanjingliangduzhi));
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // Light 0xFF must read 255, not -1, and battery 0x105 must read 261, so the bytes are
        // taken as unsigned and the high byte counts.
        sensors(0x20, 0xFF, 0x190, 0x105, 0);
        assertEquals("255", text(screen, R.id.huanjingliangduzhi));
        assertEquals("261", text(screen, R.id.dianliangzhi));

        threshold(screen, R.id.huanjingliangduzhi_tv, "100", "300");
        threshold(screen, R.id.shijuceliangzhi_tv, "20", "40");
        threshold(screen, R.id.dianliangzhi_tv, "50", "90");
        // Light 100 and distance 40 sit on their range edges, and battery 30 is below its range.
        // The test expects none of the labels to pass, so the edges do not count as inside.
        sensors(0x20, 0x64, 0x190, 0x1E, 1);
        assertEquals("40", text(screen, R.id.shijuceliangzhi));
        assertEquals("30", text(screen, R.id.dianliangzhi));
        assertEquals("点击设定值", text(screen, R.id.huanjingliangduzhi_tv));
        assertEquals("点击设定值", text(screen, R.id.shijuceliangzhi_tv));
        assertEquals("点击设定值", text(screen, R.id.dianliangzhi_tv));
        // Light 200, distance 30 and battery 80 lie inside their ranges, so each label turns to
        // 通过.
        sensors(0x20, 0xC8, 0x12C, 0x50, 1);
        assertEquals("通过", text(screen, R.id.huanjingliangduzhi_tv));
        assertEquals("通过", text(screen, R.id.shijuceliangzhi_tv));
        assertEquals("通过", text(screen, R.id.dianliangzhi_tv));

        // Back while testing writes MODE_00 and closes the Gatt before the screen finishes.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(MODE_00, e2.getValue());
        assertTrue(shadowOf(gatt).isClosed());
        assertTrue(screen.isFinishing());
    }
}

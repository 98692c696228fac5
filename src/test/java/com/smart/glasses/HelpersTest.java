/*
 * Exercises the public helpers directly. First it uploads a file through HttpUtils for a signed-in
 * user; then it feeds the frame and hex utilities and the phone and string helpers fixed inputs
 * with known outputs.
 */
package com.smart.glasses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.smart.glasses.blueutils.BleData;
import com.smart.glasses.blueutils.BleHexUtil;
import com.smart.glasses.http.HttpUtils;
import com.smart.glasses.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** The helpers the app keeps public. */
public class HelpersTest extends AppTest {

    @Test
    public void okGoFilesUploadsTheFileForTheSession() throws Exception {
        signedInUser("pw");
        // A three-byte file in the app's cache dir; the server's reply must name it and report
        // result 0.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sheet.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        final String[] body = new String[1];
        HttpUtils.getInstance().OkGoFiles(RuntimeEnvironment.getApplication(), "/api/upload",
                Collections.singletonList(file), new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        body[0] = response.body();
                    }
                });
        // Only onSuccess is overridden, so a failed upload leaves body null and the wait fails on
        // its 15-second timeout.
        waitFor(() -> body[0] != null);
        assertTrue(body[0], body[0].contains("\"result\":0") && body[0].contains("sheet.png"));
    }

    @Test
    public void hexFramesAndPhoneRules() {
        // Spaces, dashes and the unpaired trailing nibble are dropped, and only whole hex pairs
        // become bytes.
        assertArrayEquals(new byte[] {(byte) 0xAA, (byte) 0xAB, 0x01}, BleHexUtil.getRealSendData("aa ab-01 f"));
        byte[] frame = BleData.coding((byte) 0xC0, new byte[] {1, 2});
        // coding gives a 20-byte frame that opens with AA, the command and the data, and repeats
        // AA in the last byte.
        assertEquals(20, frame.length);
        assertArrayEquals(new byte[] {(byte) 0xAA, (byte) 0xC0, 1, 2, 0}, java.util.Arrays.copyOf(frame, 5));
        assertEquals((byte) 0xAA, frame[19]);
        // intToByte writes the value low byte first, so 0x1234 in two bytes is 34, 12.
        assertArrayEquals(new byte[] {0x34, 0x12}, BleData.intToByte(0x1234, 2));
        assertEquals((byte) 0xC0, BleData.getCmd(frame));
        assertEquals(0, BleData.getCmd(new byte[] {1, 2}));

        assertTrue(Utils.CheckMobilePhoneNum("13912345678"));
        assertFalse(Utils.CheckMobilePhoneNum("12912345678"));
        assertFalse(Utils.CheckMobilePhoneNum("1391234567"));
        // ffffffe0 is how Integer.toHexString shows the byte 0xE0 widened to int; removing the
        // 'f's leaves e0.
        assertEquals("e0", Utils.deleteCharString0("ffffffe0", 'f'));
        // Splits into chunks of the given size and left-pads the last one with zeros: 12345 by 2
        // gives 12, 34, 05.
        assertArrayEquals(new String[] {"12", "34", "05"}, Utils.getStrList("12345", 2));
        assertArrayEquals(new String[] {"123", "004"}, Utils.getStrList("1234", 3));
        assertArrayEquals(new String[] {"a", "b"}, Utils.concat(new String[] {"a"}, new String[] {"b"}));
    }
}

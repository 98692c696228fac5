/*
 * Holds shared integer request codes: four consecutive numbered ones and a separate scan code.
 */
package com.smart.glasses.application;

public class StringContent {
    public static final int REQUEST_CODE_ONE = 10086;
    public static final int REQUEST_CODE_TWO = 10087;
    public static final int REQUEST_CODE_THREE = 10088;
    public static final int REQUEST_CODE_FOR = 10089;
    public static final int REQUEST_CODE_SCAN = 111;
}

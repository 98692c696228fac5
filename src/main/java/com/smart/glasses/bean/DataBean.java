/*
 * Read-only holder of one wear-data record. With no setters it only gets values through direct
 * field writes, and unset fields read as null.
 */
package com.smart.glasses.bean;

/**
 * 佩戴数据（/api/visualHealthRecordData）
 */
public class DataBean {
    private String userName;
    private String age;
    /**
     * visionState is a boxed Double here, unlike the Integer of the same name in ArchiversBean, so
     * the two can't be compared or copied without conversion, and unboxing a null throws.
     */
    private Double visionState;
    /**
     * Times and per-eye readings are plain Strings returned as stored, so durations need parsing
     * before any calculation.
     */
    private String wearStart;
    private String wearTime;
    private String wearAvgTime;
    private String firstNakedLeft;
    private String firstNakedRight;
    private String lastNakedLeft;
    private String lastNakedRight;
    private String firstGlassLeft;
    private String firstGlassRight;
    private String lastGlassLeft;
    private String lastGlassRight;

    public String getUserName() {
        return userName;
    }

    public String getAge() {
        return age;
    }

    public Double getVisionState() {
        return visionState;
    }

    public String getWearStart() {
        return wearStart;
    }

    public String getWearTime() {
        return wearTime;
    }

    public String getWearAvgTime() {
        return wearAvgTime;
    }

    public String getFirstNakedLeft() {
        return firstNakedLeft;
    }

    public String getFirstNakedRight() {
        return firstNakedRight;
    }

    public String getLastNakedLeft() {
        return lastNakedLeft;
    }

    public String getLastNakedRight() {
        return lastNakedRight;
    }

    public String getFirstGlassLeft() {
        return firstGlassLeft;
    }

    public String getFirstGlassRight() {
        return firstGlassRight;
    }

    public String getLastGlassLeft() {
        return lastGlassLeft;
    }

    public String getLastGlassRight() {
        return lastGlassRight;
    }
}

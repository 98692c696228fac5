/*
 * Read-only holder for one archive record. It has no setters and no constructor, so values arrive
 * only through direct field writes such as reflection-based JSON parsing, and any field never
 * written reads as null.
 */
package com.smart.glasses.bean;

/**
 * 视觉档案（/api/visualHealthRecord）
 */
public class ArchiversBean {
    /**
     * The Integer fields are boxed so that an absent value stays null; unboxing one into an int,
     * as in a switch or a comparison, throws NullPointerException.
     */
    private Integer dadMyopia;
    private Integer momMyopia;
    private String province;
    private String city;
    private String area;
    private Integer dataSource;
    private String dataDeail;
    private String name;
    /**
     * age and the date are kept as text, so arithmetic or sorting needs parsing first and must
     * cope with null or non-numeric strings.
     */
    private String age;
    private String bornDate;
    private Integer visionState;
    /**
     * All per-eye measurements from here down are Strings, not numbers. The getters return the
     * stored text unchanged, so callers must do any formatting or unit handling.
     */
    private String nakedRightEyeDegree;
    private String nakedLeftEyeDegree;
    private String visionCorrectRight;
    private String visionCorrectLeft;
    private String glassRightDiopter;
    private String glassLeftDiopter;
    private String glassRightAstigmatism;
    private String glassLeftAstigmatism;
    private String glassRightAxial;
    private String glassLeftAxial;
    private String visionCorrectPupillary;
    private String ocularAxisRight;
    private String ocularAxisLeft;

    public Integer getDadMyopia() {
        return dadMyopia;
    }

    public Integer getMomMyopia() {
        return momMyopia;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public Integer getDataSource() {
        return dataSource;
    }

    public String getDataDeail() {
        return dataDeail;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }

    public String getBornDate() {
        return bornDate;
    }

    public Integer getVisionState() {
        return visionState;
    }

    public String getNakedRightEyeDegree() {
        return nakedRightEyeDegree;
    }

    public String getNakedLeftEyeDegree() {
        return nakedLeftEyeDegree;
    }

    public String getVisionCorrectRight() {
        return visionCorrectRight;
    }

    public String getVisionCorrectLeft() {
        return visionCorrectLeft;
    }

    public String getGlassRightDiopter() {
        return glassRightDiopter;
    }

    public String getGlassLeftDiopter() {
        return glassLeftDiopter;
    }

    public String getGlassRightAstigmatism() {
        return glassRightAstigmatism;
    }

    public String getGlassLeftAstigmatism() {
        return glassLeftAstigmatism;
    }

    public String getGlassRightAxial() {
        return glassRightAxial;
    }

    public String getGlassLeftAxial() {
        return glassLeftAxial;
    }

    public String getVisionCorrectPupillary() {
        return visionCorrectPupillary;
    }

    public String getOcularAxisRight() {
        return ocularAxisRight;
    }

    public String getOcularAxisLeft() {
        return ocularAxisLeft;
    }
}

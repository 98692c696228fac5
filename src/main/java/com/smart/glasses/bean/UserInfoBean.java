/*
 * Read-only holder of account details plus a nested version record. Unset String and object fields
 * read as null, so getVersion() may need a null check before use.
 */
package com.smart.glasses.bean;

/**
 * 个人中心（/api/userInfo）
 */
public class UserInfoBean {
    private String userName;
    private String phone;
    private String mac;
    private VersionBean version;

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getMac() {
        return mac;
    }

    public VersionBean getVersion() {
        return version;
    }

    public static class VersionBean {
        /**
         * This is a primitive int, so a missing version code reads as 0 rather than null.
         */
        private int appVersionCode;
        private String appFilePath;

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public String getAppFilePath() {
            return appFilePath;
        }
    }
}

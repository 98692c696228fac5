package com.smart.glasses.bean;

/**
 * 登录接口返回的用户信息，登录后存于 Hawk 的 "loginBean"
 */
public class LoginBean {
    private String authtoken;
    private String phone;
    private String userName;
}

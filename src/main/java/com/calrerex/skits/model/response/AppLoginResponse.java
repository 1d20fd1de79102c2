/*
 * Login result holding two user strings, a token and a boolean pop-up flag.
 */
package com.calrerex.skits.model.response;

public class AppLoginResponse {

    public String currentUser;
    public String loginUser;
    public String token;
    public boolean isPop;//1、true：允许弹出登录框。
}

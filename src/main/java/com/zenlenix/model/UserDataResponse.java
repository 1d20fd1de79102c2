package com.zenlenix.model;

/**
 * The signed-in user, as getUserInfo answers it. Dates are "yyyy-MM-dd HH:mm:ss".
 */
public class UserDataResponse {
    public String avatar;
    public Integer sex;
    public String userid;
    public String nickName;
    public String vipEndDate;
    public String serverTime;
}

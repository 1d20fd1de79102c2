/*
 * Stores the user's profile and a few app flags in KvStore, and caches nothing in memory: each
 * getter and setter goes straight to a fixed string key. There is one lazily created instance.
 * saveAll copies a response into the store and clearAll resets the profile keys. Getters return ""
 * or 0 for a key that was never written.
 */
package com.zenlenix.model;

import android.text.TextUtils;

import app.helpers.KvStore;

public class UserModel {


    /**
     * Holder idiom: the JVM initializes this class, and so INSTANCE, only on the first getInstance
     * call, and class initialization makes that thread-safe.
     */
    public static class SingletonHolder {
        private static final UserModel INSTANCE = new UserModel();

        private SingletonHolder() {
        }
    }

    private UserModel() {
    }

    public static UserModel getInstance() {
        return UserModel.SingletonHolder.INSTANCE;
    }

    /**
     * Resets the token and profile keys but keeps the countdown, member-login, integral-switch and
     * service-phone keys. userid becomes "0" rather than the getter's default "", so getUserid
     * returns "0" afterwards.
     */
    public void clearAll(){
        setToken("");
        setAvatar("");
        setSex(0);
        setUserid("0");
        setNickName("");
        setVipEndDate("");
        setServerTime("");
    }

    /**
     * Overwrites every profile key from resp except the token, which is stored only through
     * setToken.
     */
    public void saveAll(UserDataResponse resp){
        setAvatar(resp.avatar);
        setSex(resp.sex);
        setUserid(resp.userid);
        setNickName(resp.nickName);
        setVipEndDate(resp.vipEndDate);
        setServerTime(resp.serverTime);
    }
    public String getToken(){
        return KvStore.getInstance().getString("app_token","");
    }
    public void setToken(String token){
        KvStore.getInstance().putString("app_token",token);
    }
    public String getAvatar(){
        return KvStore.getInstance().getString("user_avatar","");
    }
    public void setAvatar(String photoId){
        KvStore.getInstance().putString("user_avatar",photoId);
    }
    public int getCountDownTime(){
        return KvStore.getInstance().getInt("ad_count_down_time",0);
    }
    public void setCountDownTime(int countDownTime){
        KvStore.getInstance().putInt("ad_count_down_time",countDownTime);
    }
    public int getSex(){
       return KvStore.getInstance().getInt("user_sex",0);
    }
    public void setSex(Integer gender){
        KvStore.getInstance().putInt("user_sex",gender);
    }
    public String getUserid(){
        return KvStore.getInstance().getString("user_userid","");
    }
    public void setUserid(String userid){
        KvStore.getInstance().putString("user_userid",userid);
    }
    public String getNickName(){
        return KvStore.getInstance().getString("user_nickName","");
    }
    public void setNickName(String nickName){
        KvStore.getInstance().putString("user_nickName",nickName);
    }
    public String getVipEndDate(){
        return KvStore.getInstance().getString("user_vipEndDate","");
    }
    public void setVipEndDate(String vipEndDate){
        KvStore.getInstance().putString("user_vipEndDate",vipEndDate);
    }
    public String getServerTime(){
        return KvStore.getInstance().getString("user_serverTime","");
    }
    public void setServerTime(String serverTime){
        KvStore.getInstance().putString("user_serverTime",serverTime);
    }
    //判断当前是否是会员登陆
    public boolean getMemberLogin(){
        // Returns true only for a stored value of exactly 1; a value of 0 or 2, or a missing key,
        // reads as false.
        return KvStore.getInstance().getInt("user_member_login",0)==1;
    }
    //设置是否是会员登陆
    public void setMemberLogin(int isMember){
        KvStore.getInstance().putInt("user_member_login",isMember);
    }

    //判断当前是否切换积分
    public boolean getIntegralSwitch(){
        return KvStore.getInstance().getInt("integral_switch",0)==1;
    }

    //设置积分切换
    public void setIntegralSwitch(int integralSwitch){
        KvStore.getInstance().putInt("integral_switch",integralSwitch);
    }


    //获取客服电话
    public String getKefuPhone(){
        return KvStore.getInstance().getString("user_kf_phone","");
    }
    //设置客服电话
    public void setKefuPhone(String phone){
        // An empty or null phone is replaced by a fixed fallback number before storing, so after
        // any set the getter never returns "". Before the first set it still returns "".
        if(TextUtils.isEmpty(phone)){
            phone="010-0000 0000";
        }
        KvStore.getInstance().putString("user_kf_phone",phone);
    }
}

package com.calrerex.skits.model.request;

/**
 * Both codes are plain ints, so the default 0 matches no listed value.
 */
public class EarnBenefitsRequest {
    public int type;//1视频广告 2看短剧 3短剧签到
    public int actionType;//1点播 2连播
}

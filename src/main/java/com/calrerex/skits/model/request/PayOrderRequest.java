package com.calrerex.skits.model.request;

public class PayOrderRequest {
    public String sourceType;//来源类型 1 用户主动 2 限时弹窗 3 短剧末尾
    public String sourceInfo;//来源内容 10001猜你喜欢、10002排行榜；
    public String type;
    /**
     * payType codes are strings, "1" or "2" per the note, so compare them as text.
     */
    public String payType;//2 支付宝 1微信支付
    public String vipGearId;
}

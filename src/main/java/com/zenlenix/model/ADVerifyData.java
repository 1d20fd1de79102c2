package com.zenlenix.model;

/**
 * 广告校验数据
 */
public class ADVerifyData {
    /**
     * A plain holder with no logic. Unset strings are null, ints are 0 and the flag is false.
     */
    public int reason; // 激励校验信息
    public int errorCode; // 错误码
    public String errorMsg; // 	error原因
    public String transId; //交易id
    public String ecpm; // 	ecpm信息
    public String adnName; //adn名称
    public boolean isGroMoreServerSideVerify; // 是否gromore服务端验证
    public String gromoreExtra; //gromore额外的透传信息
}

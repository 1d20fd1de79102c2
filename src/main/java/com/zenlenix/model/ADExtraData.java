/*
 * Plain mutable holder of public string and int fields, read and written directly with no
 * accessors or checks.
 */
package com.zenlenix.model;

public class ADExtraData {
    public String treaId;
    public String adId;
    public String reward_amount;
    public String gold;//金币数量
    public String movieId;//电影id
    public int freeEpisodeNum;//免费集数
    public int defaultUnlockNum;//默认解锁数

}

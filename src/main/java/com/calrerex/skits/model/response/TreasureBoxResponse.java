/*
 * Describes a timed reward box: a seconds count held as a long, an image, coin bounds and a shown
 * value as strings, a list of random coin strings, and tactic labels.
 */
package com.calrerex.skits.model.response;

import java.util.List;

public class TreasureBoxResponse {
    public long seconds;
    public String imgUrl;
    public String maxCoin;
    public String minCoin;
    public String showCoin;
    public List<String> randomCoin;
    public String id;
    public String tips;
    public String tacticsName;
    public String tacticsId;
}

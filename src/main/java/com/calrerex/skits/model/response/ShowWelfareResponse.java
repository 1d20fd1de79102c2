/*
 * Describes a benefits panel: a name and a type, two untyped sub-objects, and task rows with
 * progress counters and sign-in fields.
 */
package com.calrerex.skits.model.response;

import java.util.List;

public class ShowWelfareResponse {

    public String name;
    public int type;
    /**
     * Typed as Object, like welfareBaseResponse, so callers must inspect or cast the value before
     * use.
     */
    public Object signShowResponse;
    public Object welfareBaseResponse;
    public List<ResultDTO> result;

    public static class ResultDTO {

        /**
         * Several timestamps and ids in this row are typed as Object, so their runtime type
         * depends on how the instance was filled.
         */
        public int continueDay;
        public Object createTime;
        public int day;
        public Object finishTime;
        public int welfareId;//福利ID
        public int isSign;
        /**
         * num is a double, while randomGold is a string.
         */
        public double num;
        public String name;
        public String randomGold;
        public int status;
        public int type;
        public int sequence;
        public Object updateTime;
        public Object userId;
        public int actionType;
        public int targetNum; //需要达标的次数
        /**
         * Progress reads as nowTargetNum out of targetNum; for example, 2 of 3 leaves one more to
         * reach the target.
         */
        public int nowTargetNum;//当前已达标的次数
        public int todaySignStatus;//签到福利任务今日是否已完成广告任务 1已完成 0未完成
        public String taskTip;//签到福利的签到提示语 7天福利给出
        public int giveNum;//签到福利七日签到没徐领取的金币数（七天福利的时候返回）
    }
}

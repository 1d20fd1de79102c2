/*
 * Copies the two entries resultStatus and result out of a raw string map; a null map leaves both
 * fields null, and so does a missing key.
 */
package com.calrerex.skits.model.response;

import java.util.Map;

/**
 * Alipay's pay answer: resultStatus "9000" is paid, "6001" cancelled by the user.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

/*
 * Copies the three known fields out of the raw payment result map. A null map, or a missing key,
 * leaves the matching field null; any other keys are ignored.
 */
package com.valvanor.JDBoltDelivery.user.utils;

import java.util.Map;

/**
 * 支付宝支付结果：从返回的 Map 中取 resultStatus（"9000" 为成功）、result、memo
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Exact, case-sensitive key names only; a key such as "ResultStatus" would not be picked
        // up.
        for (String key : rawResult.keySet()) {
            if (key.equals("resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (key.equals("result")) {
                result = rawResult.get(key);
            } else if (key.equals("memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Includes memo, which has no getter, so this string is the only place it shows.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

/*
 * Splits the string on semicolons and keeps the value of the resultStatus part with its braces
 * stripped. toString returns the string as given.
 */
package cn.telnemex.telnemex.mvp.ui.activity.pay;

/**
 * The result string of Alipay's PayTask.pay: "resultStatus={9000};memo={...};result={...}".
 */
public class PayResult {
    private String resultStatus;
    private final String raw;

    public PayResult(String raw) {
        this.raw = raw;
        if (raw == null) return;
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus=")) {
                // 13 is the length of "resultStatus=", so "resultStatus={9000}" gives "9000".
                resultStatus = part.substring(13).replace("{", "").replace("}", "");
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return raw;
    }
}

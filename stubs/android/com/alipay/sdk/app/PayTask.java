// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK; the served jar talks to the payment service, so it is not used): every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Nothing is paid: answers the cancel status 6001. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment not made: no payment service here");
        return result;
    }
}

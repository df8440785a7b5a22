/*
 * Stand-in for the mobile pay library behind pay.PaymentRequester (a billing service, not
 * rebuilt). It answers unpaid, "resultStatus={6001}" (the user cancelled), unless a test's own
 * call to setPaid(true) makes it pay: then it tells the order's notify_url that the order is paid,
 * as the pay service does, and answers "resultStatus={9000}".
 */
package com.prirovik.alipay;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MobilePayClient {
    private static volatile boolean paid;

    public MobilePayClient(Activity activity) {
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Order info is a query string with at least orderid and notify_url. */
    public String pay(String orderInfo) {
        if (!paid) {
            return "resultStatus={6001};memo={用户取消};result={}";
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(Uri.parse("?" + orderInfo)
                    .getQueryParameter("notify_url")).openConnection();
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(orderInfo.getBytes("UTF-8"));
            out.close();
            connection.getInputStream().close();
        } catch (IOException e) {
            return "resultStatus={4000};memo={" + e.getMessage() + "};result={}";
        }
        return "resultStatus={9000};memo={};result={" + orderInfo + "}";
    }
}

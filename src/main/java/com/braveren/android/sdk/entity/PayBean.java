/*
 * Gson fills these fields by reflection, so renaming a field breaks its key, and a key absent from
 * the JSON leaves the field null or 0.
 */
package com.braveren.android.sdk.entity;

/**
 * The "data" of a channel's init_pay.php reply, filled by Gson: the fields are the JSON keys.
 */
public class PayBean {
    private String access_token;
    private String refresh_token;
    private String userid;
    private String userName;
    private String orderid;
    /**
     * The d.cn flow passes this to the payment dialog along with productName and orderid; it must
     * be a whole number in the JSON.
     */
    private int money;
    private String rate;
    private String productId;
    private String productName;
    private String productDescription;
    private String notifyUrl;
    private String gameName;
    private String serverId;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserName() {
        return userName;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getMoney() {
        return money;
    }

    public String getRate() {
        return rate;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public String getServerId() {
        return serverId;
    }
}

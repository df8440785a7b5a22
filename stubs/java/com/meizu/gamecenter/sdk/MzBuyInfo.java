/* Stand-in for the Meizu game centre SDK's order (see MzGameCenterPlatform). */
package com.meizu.gamecenter.sdk;

public class MzBuyInfo {
    private int buyCount;
    private String cpUserInfo;
    private String orderAmount;
    private String orderId;
    private String perPrice;
    private String productBody;
    private String productId;
    private String productSubject;
    private String productUnit;
    private String sign;
    private String signType;
    private long createTime;
    private String appid;
    private String userUid;
    private int payType;

    public MzBuyInfo setBuyCount(int buyCount) {
        this.buyCount = buyCount;
        return this;
    }

    public MzBuyInfo setCpUserInfo(String cpUserInfo) {
        this.cpUserInfo = cpUserInfo;
        return this;
    }

    public MzBuyInfo setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }

    public MzBuyInfo setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public MzBuyInfo setPerPrice(String perPrice) {
        this.perPrice = perPrice;
        return this;
    }

    public String getPerPrice() {
        return perPrice;
    }

    public MzBuyInfo setProductBody(String productBody) {
        this.productBody = productBody;
        return this;
    }

    public MzBuyInfo setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public MzBuyInfo setProductSubject(String productSubject) {
        this.productSubject = productSubject;
        return this;
    }

    public String getProductSubject() {
        return productSubject;
    }

    public MzBuyInfo setProductUnit(String productUnit) {
        this.productUnit = productUnit;
        return this;
    }

    public MzBuyInfo setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public MzBuyInfo setSignType(String signType) {
        this.signType = signType;
        return this;
    }

    public MzBuyInfo setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public MzBuyInfo setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public MzBuyInfo setUserUid(String userUid) {
        this.userUid = userUid;
        return this;
    }

    public String getUserUid() {
        return userUid;
    }

    public MzBuyInfo setPayType(int payType) {
        this.payType = payType;
        return this;
    }
}

/* Stand-in for the NearMe game centre SDK's product (see GameCenterSDK). */
package com.nearme.gamecenter.open.api;

public class ProductInfo {
    public ProductInfo(int amount, String notifyUrl, String attach, String orderId, String productDesc,
                       String productName, int count, int type) {
    }
}

/* Stand-in for the UC game SDK's paid order (see cn.uc.gamesdk.UCGameSDK). */
package cn.uc.gamesdk.info;

public class OrderInfo {
}

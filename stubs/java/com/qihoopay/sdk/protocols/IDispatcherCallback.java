/* Stand-in for the 360 (Qihoo) pay SDK's callback (see com.qihoopay.insdk.matrix.Matrix). */
package com.qihoopay.sdk.protocols;

public interface IDispatcherCallback {
    void onFinished(String data);
}

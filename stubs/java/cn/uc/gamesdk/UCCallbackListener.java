/* Stand-in for the UC game SDK's listener type (see UCGameSDK). */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
    void callback(int statusCode, T data);
}

/* Stand-in for the Duoku platform SDK's listeners (see DkPlatform). */
package com.duoku.platform;

public class DkProCallbackListener {
    public interface OnLoginProcessListener {
        void onLoginProcess(int code);
    }
}

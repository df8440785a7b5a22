/* Stand-in for the UC game SDK's orientations (see UCGameSDK). */
package cn.uc.gamesdk;

public enum UCOrientation {
    LANDSCAPE, PORTRAIT
}

/* Stand-in for the UC game SDK's UCFloatButtonCreateException (see UCGameSDK). */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}

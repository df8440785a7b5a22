/* Stand-in for the UC game SDK's UCCallbackListenerNullException (see UCGameSDK). */
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}

/* Stand-in for the adapter of channel 8 (91 DJ), which the first commit does not hold: see UnavailableChannel. */
package com.braveren.android.sdk.api;

public class Sdk91DjApi extends UnavailableChannel {
}

/* Stand-in for the adapter of channel 4 (Jifeng), which the first commit does not hold: see UnavailableChannel. */
package com.braveren.android.sdk.api;

public class JifengSdkApi extends UnavailableChannel {
}

/* Stand-in for the adapter of channel 1 (91), which the first commit does not hold: see UnavailableChannel. */
package com.braveren.android.sdk.api;

public class Sdk91Api extends UnavailableChannel {
}

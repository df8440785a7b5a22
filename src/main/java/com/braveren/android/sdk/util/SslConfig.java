package com.braveren.android.sdk.util;

/**
 * Owner of the TLS settings; the connections use the platform's defaults.
 */
class SslConfig {
}

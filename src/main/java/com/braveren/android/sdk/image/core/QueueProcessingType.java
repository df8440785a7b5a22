package com.braveren.android.sdk.image.core;

/**
 * The order in which waiting image loads run.
 */
public enum QueueProcessingType {
    /**
     * FIFO runs the oldest waiting load first, LIFO the newest.
     */
    FIFO, LIFO
}

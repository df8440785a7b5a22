/*
 * Lazily creates one process-wide fixed thread pool that runs submitted Runnables such as
 * RequestTask.
 */
package com.braveren.android.sdk.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private ExecutorService executor;

    private static TaskExecutor instance;
    private static byte[] lock = new byte[0];

    /**
     * Sizes the pool at four threads per available processor, e.g. 4 cores give 16 threads;
     * further tasks wait in the pool's unbounded queue.
     */
    private TaskExecutor() {
        // 计算处理器核心数
        int processorCount = Runtime.getRuntime().availableProcessors();
        // 线程池个数为处理器核心数*4
        executor = Executors.newFixedThreadPool(processorCount * 4);
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * 执行任务
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }
}

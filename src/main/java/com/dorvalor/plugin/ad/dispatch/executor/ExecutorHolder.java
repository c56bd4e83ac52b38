package com.dorvalor.plugin.ad.dispatch.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one worker thread that ad configs are parsed on.
 */
public class ExecutorHolder {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ExecutorService getInstance() {
        return executor;
    }
}

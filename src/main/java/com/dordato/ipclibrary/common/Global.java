package com.dordato.ipclibrary.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Executors shared by the library. es runs camera requests in parallel; single_es runs, one at a
 * time and in order, the calls that must not overlap (video open and close, playback, downloads).
 * Their threads are daemons, so idle executors never keep the process alive.
 */
public class Global {

    public static ExecutorService es = Executors.newCachedThreadPool(daemonThreads("ipc-es"));

    public static ExecutorService single_es = Executors.newSingleThreadExecutor(daemonThreads("ipc-single-es"));

    private static ThreadFactory daemonThreads(final String name) {
        return new ThreadFactory() {
            private int count = 0;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name + "-" + (++count));
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}

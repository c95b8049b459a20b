/*
 * Polls the cloud for changes on one background thread and hands every non-empty result to the
 * shared ChangesExecutor. create() must run first to build the CloudRestClient, start() launches
 * at most one polling thread, and stop() interrupts it. The loop ends on a cancelled request, an
 * HTTP 401 or an interrupt. Any other request error pauses it for two seconds before the next
 * poll.
 */
package com.garleno.cloud.network.syncup;

import android.content.Context;

import com.garleno.cloud.network.dto.ChangesDto;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.collections.CollectionUtilKt;
import com.octo.android.robospice.exception.RequestCancelledException;

import java.util.List;

import org.springframework.http.HttpStatus;

public class ChangesLongPolling {
    private static final String TAG = "ChangesLongPolling";
    private static final long ON_ERROR_SLEEP = 2000;

    private static ChangesLongPolling instance = new ChangesLongPolling();

    private Thread backgroundThread;
    private CloudRestClient cloudRestClient;

    private PollingRunnable pollingRunnable;

    public static ChangesLongPolling getInstance(){
        return instance;
    }

    /**
     * Private, so callers use the shared instance from getInstance().
     */
    private ChangesLongPolling(){
    }

    /**
     * A second call throws because cloudRestClient is already set.
     */
    public void create(Context context) throws InstantiationException {
        if (cloudRestClient != null)
            throw new InstantiationException("Instance already exists!");
        cloudRestClient = new CloudRestClient(context);
    }

    public void start(){
        if (backgroundThread == null){
            SLog.d(TAG, "Changes started");
            pollingRunnable = new PollingRunnable();
            backgroundThread = new Thread(pollingRunnable);
            backgroundThread.start();
        }else{
            SLog.d(TAG, "already listening");
        }
    }

    /**
     * Interrupts the thread to break the error sleep, and clears run so the loop also ends after
     * the current pass.
     */
    public void stop(){
        SLog.d(TAG, "Changes stop");
        if (backgroundThread != null){
            SLog.d(TAG, "stopped");
            backgroundThread.interrupt();
            if (pollingRunnable != null){
                pollingRunnable.stop();
                pollingRunnable = null;
            }
            backgroundThread = null;
        }
    }

    private class PollingRunnable implements Runnable {
        private volatile boolean run = true;

        public void stop(){
            this.run = false;
        }

        @Override
        public void run() {
            try {
                while (run){
                    List<ChangesDto> changesList = null;
                    try {
                        SLog.d(TAG, "Starting get changes request");
                        // The next request is issued as soon as this one returns, with no pause on
                        // success, so the response time of this call sets the polling pace.
                        changesList = cloudRestClient.getChanges();
                    } catch (CloudException e) {
                        SLog.d(TAG, "Changes onRequestFailure, cloudException="+e);
                        // A cancelled request or an unauthorized response ends polling. Any other
                        // CloudException sleeps ON_ERROR_SLEEP and falls through with changesList
                        // still null, which only logs that nothing arrived.
                        if (e.getCause() != null && e.getCause() instanceof RequestCancelledException){
                            SLog.d(TAG, "Changes cancelled");
                            throw new InterruptedException();
                        }
                        if (e.getHttpCode() == HttpStatus.UNAUTHORIZED.value()){
                            SLog.d(TAG, "Changes unAuth");
                            throw new InterruptedException();
                        }
                        Thread.sleep(ON_ERROR_SLEEP);
                    }

                    // Errors from the executor are logged and swallowed, so one bad batch does not
                    // stop polling.
                    try {
                        if (!CollectionUtilKt.isNullOrEmpty(changesList)) {
                            SLog.d(TAG, "Changes were added to the executor");
                            ChangesExecutor.getInstance().add(changesList);
                        }else {
                            SLog.d(TAG, "No changes were received from cloud");
                        }
                    }catch(Exception e){
                        SLog.e(TAG, "Error while adding changes to executor's queue", e);
                    }

                    if (Thread.currentThread().isInterrupted())
                        throw new InterruptedException();
                }
            } catch (InterruptedException e) {
                // Ending here leaves backgroundThread set, so stop() has to be called before
                // start() can launch a new thread.
                SLog.d(TAG, "Thread was interrupted.");
                run = false;
            }
        }

    }
}

/*
 * Applies change lists from the cloud on one background thread and announces the results as local
 * broadcasts, one action per object type. add() broadcasts COMMAND and NOTIFICATION changes at
 * once, then queues the rest. The worker in ExecutorRunnable drains the queue every 500 ms, writes
 * each change through CloudRestClient and broadcasts the ones that succeeded, grouped by type.
 * create() must run before start() or add(), since it sets the broadcast manager and REST client
 * that the worker and the broadcasts use. Progress goes to the optional
 * UpdateProcessLifeCycleCallback as started, completed and stopped.
 */
package com.garleno.cloud.network.syncup;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garleno.cloud.network.dto.ChangesDto;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ChangesExecutor
{
    private static final String TAG = "ChangesExecutor";
    private static final long SLEEP_PERIOD = 500;

    public static final String INTENT_PARAM_NAME = "ChangesResponse";

    /**
     * Shared instance returned by getInstance(); ChangesLongPolling feeds its changes into this
     * one.
     */
    private static final ChangesExecutor instance = new ChangesExecutor();

    private Thread backgroundThread;
    /**
     * Holds whole lists as handed to add(); the concurrent queue lets the polling thread add while
     * the worker iterates and removes.
     */
    private ConcurrentLinkedQueue<List<ChangesDto>> changesQueue;
    private LocalBroadcastManager broadcastManager;
    private CloudRestClient cloudRestClient;
    private UpdateProcessLifeCycleCallback lifeCycleCallback;
    private ExecutorRunnable executorRunnable;

    public static ChangesExecutor getInstance()
    {
        return instance;
    }

    /**
     * Builds the action name from this class's canonical name plus a per-type suffix; for example,
     * DEVICE gives a name ending in ".Device". A type not listed returns null, and a null type
     * throws NullPointerException from the switch.
     */
    public static String getIntentName(ChangesDto.ObjectType objectType) {
        switch (objectType) {
            case LOCATION:
                return ChangesExecutor.class.getCanonicalName() + ".Location";
            case WIDGET:
                return ChangesExecutor.class.getCanonicalName() + ".Widget";
            case ROOM:
                return ChangesExecutor.class.getCanonicalName() + ".Room";
            case DEVICE:
                return ChangesExecutor.class.getCanonicalName() + ".Device";
            case SCENE:
                return ChangesExecutor.class.getCanonicalName() + ".Scene";
            case RULE:
                return ChangesExecutor.class.getCanonicalName() + ".Rule";
            case COMMAND:
                return ChangesExecutor.class.getCanonicalName() + ".Command";
            case NOTIFICATION:
                return ChangesExecutor.class.getCanonicalName() + ".Notification";
            case SCHEDULE:
                return ChangesExecutor.class.getCanonicalName() + ".Schedule";
        }
        return null;
    }

    public ChangesExecutor()
    {
        changesQueue = new ConcurrentLinkedQueue<>();
    }

    /**
     * Can be called only once: a second call throws because cloudRestClient is already set. The
     * context only seeds the local broadcast manager and the REST client.
     */
    public void create(Context context, UpdateProcessLifeCycleCallback updateProcessLifeCycleCallback) throws InstantiationException
    {
        if (cloudRestClient != null)
        {
            throw new InstantiationException("Instance already exists!");
        }

        this.broadcastManager = LocalBroadcastManager.getInstance(context);
        this.cloudRestClient = new CloudRestClient(context);
        this.lifeCycleCallback = updateProcessLifeCycleCallback;
    }

    /**
     * Does nothing while a worker exists, so repeated calls start only one thread.
     */
    public void start()
    {
        if (backgroundThread == null)
        {
            SLog.d(TAG, "started");
            executorRunnable = new ExecutorRunnable();
            backgroundThread = new Thread(executorRunnable);
            backgroundThread.start();
        }
    }

    /**
     * Clears backgroundThread before the worker catches its interrupt, so the worker skips its own
     * cleanup and onWorkStopped fires once, from here. The run flag is cleared as well, because
     * the worker's interrupt check reads backgroundThread, which is now null.
     */
    public void stop()
    {
        if (backgroundThread != null)
        {
            SLog.d("App", "stopped and notifyChangesFinish");
            SLog.d(TAG, "stopped and notifyChangesFinish");
            backgroundThread.interrupt();
            backgroundThread = null;
            if (executorRunnable != null) {
                executorRunnable.stop();
                executorRunnable = null;
            }
            notifyChangesStopped();
        }
    }

    private void notifyChangesStopped()
    {
        if (lifeCycleCallback != null)
        {
            lifeCycleCallback.onWorkStopped();
        }
    }

    /**
     * Null or empty lists are ignored. onWorkStarted fires only while a worker is running. If
     * preprocessing leaves nothing to write, onWorkCompleted fires at once, because the worker
     * will never see this list.
     */
    public void add(List<ChangesDto> changes)
    {
        if (changes != null && !changes.isEmpty())
        {
            SLog.d(TAG, "added changes to queue, size="+changes.size());
            if (backgroundThread != null)
            {
                notifyChangesStarted();
            }
            changes = preprocessChanges(changes);
            if (!changes.isEmpty())
                changesQueue.add(changes);
            else
            {
                notifyChangesCompleted();
            }
        }
    }

    /**
     * Broadcasts COMMAND and NOTIFICATION changes right away, all under the COMMAND action, and
     * returns a copy without the COMMAND entries. NOTIFICATION entries stay in the result, so the
     * worker also writes them. For example, [DEVICE, COMMAND, NOTIFICATION] broadcasts two changes
     * and returns [DEVICE, NOTIFICATION].
     */
    private List<ChangesDto> preprocessChanges(List<ChangesDto> changes)
    {
        List<ChangesDto> remaining = new ArrayList<>(changes);
        ArrayList<ChangesDto> publishedChanges = new ArrayList<>();
        for (ChangesDto changesDto : changes)
        {
			Log.d(TAG, "Object type="+changesDto.getId()+ ", command status="+changesDto.getObjectType());
            switch (changesDto.getObjectType())
            {
                case COMMAND:
                    SLog.d(TAG, "Sending command changes for command id=" + changesDto.getId() + ", command status=" + changesDto.getCommandStatus());
                    publishedChanges.add(changesDto);
                    remaining.remove(changesDto);
                    break;
                case NOTIFICATION:
                    SLog.d(TAG, "Sending command changes for notification id=" + changesDto.getId());
                    publishedChanges.add(changesDto);
                    break;
                default:
                    break;
            }
        }
        publishChangesResults(ChangesDto.ObjectType.COMMAND, publishedChanges);
        return remaining;
    }

    /**
     * Each list is removed only after executeDbChanges returns. The iterator of
     * ConcurrentLinkedQueue is weakly consistent, so lists added during the loop may be handled in
     * the same pass.
     */
    private void processChangesQueue()
    {
        Iterator<List<ChangesDto>> iterator = changesQueue.iterator();
        while (iterator.hasNext())
        {
            executeDbChanges(iterator.next());
            iterator.remove();
        }
    }

    private void notifyChangesStarted()
    {
        if (lifeCycleCallback != null){
            lifeCycleCallback.onWorkStarted();
        }
    }

    /**
     * Each change is written in its own try, so a failure is logged and that change is left out of
     * the broadcast without stopping the rest. Types with no case here, such as COMMAND (already
     * removed by preprocessChanges), skip the success map through continue.
     */
    private void executeDbChanges(List<ChangesDto> changesList)
    {
        Map<ChangesDto.ObjectType, ArrayList<ChangesDto>> successChangesByType = new HashMap<>();
        for (ChangesDto changes : changesList)
        {
            try{
                switch (changes.getObjectType())
                {
                    case LOCATION:
                        cloudRestClient.changesForLocation(changes);
                        break;
                    case WIDGET:
                        cloudRestClient.changesForWidget(changes);
                        break;
                    case ROOM:
                        cloudRestClient.changesForRoom(changes);
                        break;
                    case DEVICE:
                        cloudRestClient.changesForDevice(changes);
                        break;
                    case SCENE:
                        cloudRestClient.changesForScene(changes);
                        break;
                    case RULE:
                        cloudRestClient.changesForRule(changes);
                        break;
                    case NOTIFICATION:
                        cloudRestClient.changesForNotification(changes);
                        break;
                    case SCHEDULE:
                        cloudRestClient.changesForScheduleInterval(changes);
                        break;
                    default:
                        SLog.w(TAG, String.format("Non db changes are executed (were not sent right after receive) for object type=%s, operation type=%s, object id=%s", changes.getObjectType(), changes.getOperationType(), changes.getId()));
                        continue;
                }
                ArrayList<ChangesDto> changesListByType = successChangesByType.get(changes.getObjectType());
                if (changesListByType == null)
                {
                    changesListByType = new ArrayList<>();
                    successChangesByType.put(changes.getObjectType(), changesListByType);
                }
                changesListByType.add(changes);

                SLog.d(TAG, String.format("Wrote changes to db for object type=%s, operation type=%s, object id=%s", changes.getObjectType(), changes.getOperationType(), changes.getId()));
            }
            catch (Exception e)
            {
                SLog.d(TAG, String.format("Error while writing change to db for object type=%s, operation type=%s, object id=%s", changes.getObjectType(), changes.getOperationType(), changes.getId()));
            }
        }
        publishDbChangesResults(successChangesByType);
    }

    /**
     * onWorkCompleted fires once per processed list, before the broadcasts, even when every change
     * failed.
     */
    private void publishDbChangesResults(Map<ChangesDto.ObjectType, ArrayList<ChangesDto>> successChangesByType)
    {
        notifyChangesCompleted();
        sendBroadcast(successChangesByType);
    }

    private void publishChangesResults(ChangesDto.ObjectType objectType, ArrayList<ChangesDto> changesDtoList)
    {
        if (!CollectionUtilKt.isNullOrEmpty(changesDtoList))
        {
            sendBroadcast(objectType, changesDtoList);
        }
    }

    private void notifyChangesCompleted()
    {
        if (lifeCycleCallback != null){
            lifeCycleCallback.onWorkCompleted();
        }
    }

    private void sendBroadcast(Map<ChangesDto.ObjectType, ArrayList<ChangesDto>> successChangesByType)
    {
        for (ChangesDto.ObjectType type : successChangesByType.keySet())
        {
            sendBroadcast(type, successChangesByType.get(type));
        }
    }

    /**
     * Empty lists send nothing. The action comes from getIntentName, so it matches the filter that
     * ChangesBroadcastReceiver builds for the same type.
     */
    private void sendBroadcast(ChangesDto.ObjectType objectType, ArrayList<ChangesDto> changesList)
    {
        if (!changesList.isEmpty())
        {
            SLog.d(TAG, "Sending broadcast for object type=" + objectType+", list size="+changesList.size());
            Intent intent = new Intent(getIntentName(objectType));
            intent.putExtra(INTENT_PARAM_NAME, changesList);
            broadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * Worker loop that drains the queue and then sleeps 500 ms, until stop() clears run or the
     * thread is interrupted.
     */
    private class ExecutorRunnable implements Runnable {
        private volatile boolean run = true;

        private void stop() {
            this.run = false;
        }

        @Override
        public void run() {
            try {
                while (run){
                    processChangesQueue();

                    //when thread request to be finished
                    Thread thread = backgroundThread;
                    // The field is read once into a local, so a concurrent stop() setting it to
                    // null cannot cause a NullPointerException between the check and the call.
                    if (thread != null && thread.isInterrupted()) {
                        throw new InterruptedException();
                    }

                    // An interrupt during the sleep also throws InterruptedException, which ends
                    // the loop.
                    Thread.sleep(SLEEP_PERIOD);
                }
            } catch (InterruptedException e) {
                SLog.d(TAG, "Thread was interrupted.");
                // Only when the thread ended without stop(), with backgroundThread still pointing
                // to it, does it clear the shared state and report onWorkStopped, so start() can
                // later create a new worker.
                if (backgroundThread == Thread.currentThread()) {
                    backgroundThread = null;
                    executorRunnable = null;
                    notifyChangesStopped();
                }
                run = false;
            }
        }

    }
}

/*
 * Wraps one networked camera session around the native IxteVexSdkJni library and a JSON command
 * helper. Most operations run on the Global.es executor: each calls login, which creates the
 * native handle lazily, then sends one SDK call or a CmdHelper.sendCmd command with a JSON body,
 * parses the JSON reply into a model object, and posts the result to the main thread through
 * ISdkCallback. A failed login destroys the handle, so the next operation starts a fresh session.
 * The object is also an Observable: while at least one observer is registered, a polling thread
 * reads device events, handles the stream-parameter events itself and passes every event on.
 * Device info and ability are cached in fields after the first successful read.
 */
package com.dordato.ipclibrary.model;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.ixtevex.sdk.DownloadRecord;
import com.ixtevex.sdk.Event;
import com.ixtevex.sdk.GetMultiPictureType0;
import com.ixtevex.sdk.GetPlaybackListArgsType0;
import com.ixtevex.sdk.GetPlaybackListArgsType2;
import com.ixtevex.sdk.IxteVexInteger;
import com.ixtevex.sdk.IxteVexSdkJni;
import com.ixtevex.sdk.PictureFile;
import com.ixtevex.sdk.PictureFileArrayType0;
import com.ixtevex.sdk.PictureInfo;
import com.ixtevex.sdk.PictureListType0;
import com.ixtevex.sdk.PlaybackRecordListArgsArrayType0;
import com.ixtevex.sdk.PlaybackRecordListArgsType2;
import com.ixtevex.sdk.SearchPictureType0;
import com.dordato.ipclibrary.common.Global;
import com.dordato.ipclibrary.common.Logs;
import com.dordato.ipclibrary.sdk.CmdHelper;
import com.dordato.ipclibrary.sdk.ISdkCallback;
import com.dordato.ipclibrary.sdk.SDKResponse;
import com.dordato.ipclibrary.util.CommonUtil;
import com.dordato.ipclibrary.util.DataUtil;
import com.dordato.ipclibrary.util.DateUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializable, but Observable is not, so deserialization runs Observable's no-arg constructor and
 * starts with no observers and a cleared changed flag. Only this class's own non-transient fields
 * are restored: handle, credentials, stream type, timeout, the two caches and the last stream
 * payload. Apart from create's lock and the two synchronized observer methods, fields are read and
 * written from the worker threads without locking, so calls that depend on each other should be
 * chained through callbacks.
 */
public class IvyCamera extends Observable implements Serializable {

    private static final String TAG = "IvyCamera";

    /**
     * Transient because Handler is not serializable. Every callback goes through this Handler, so
     * ISdkCallback methods always run on the main looper. Field initializers do not run when an
     * object is deserialized, which is why readObject rebuilds this field.
     */
    private transient Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Native session number. 0 means no session exists. create sets it, each destroy variant
     * resets it to 0, and every SDK call and sendCmd passes it. It is not transient, so a
     * deserialized copy carries the same number while the native side may no longer know it.
     */
    private int handle = 0;

    /**
     * The credentials are read by create only when a new native handle is made. Changing them has
     * no effect on a live handle until that handle is destroyed, which is why modifyUsrNameAndPwd
     * destroys the session before it swaps them.
     */
    public String uid;
    public String usrName;
    public String password;

    /**
     * Read only by openAudio, which passes it to the native openAudio call. setStreamType only
     * stores the value and sends nothing to the device.
     */
    private int streamType = 0;

    /**
     * Milliseconds. It is the timeout of the native login and also the command timeout in
     * formatSD. The default of 60000 ms is one minute. setLoginTimeout changes it only for later
     * calls.
     */
    private int LOGIN_TIMEOUT = 60000;

    /**
     * Cache filled by the first getDevInfo that gets a reply. Later calls deliver it without
     * contacting the device. No method in this class clears it, so it survives logout, destroy and
     * re-login, and it is serialized with the object.
     */
    private DevInfo devInfo;

    /**
     * Cache for getDevAbility, with the same lifetime as devInfo. It is null until the first reply
     * has been parsed successfully by analyzeAbility.
     */
    private DevAbility ability;

    /**
     * Refreshed only when login reaches the native login call: devSdkVer 0 sets it true, any other
     * value sets it false. downloadSDCardRecord and cancelSDCardDownload use it to pick the record
     * type and the native calls. It stays false until a real native login has run on this object.
     */
    private boolean isIvySmartDevice = false;

    /**
     * Holds the last payload of event 42033 or 42034, written by the polling thread.
     * doStreamTypeEventChg reads it when event 42035 or 42036 arrives, so a stream change leads to
     * a mode lookup only after one of the parameter events has been received.
     */
    private String strStreamParam;

    /**
     * Created when addObserver brings the count to one and stopped when deleteObserver brings it
     * to zero. It is transient because a running thread cannot be serialized.
     */
    private transient EventMessageThread eventMessageThread;

    /**
     * Leaves uid and the credentials null. They must be assigned through the public fields before
     * the first operation reaches create, because createEx reads them there.
     */
    public IvyCamera() {
    }

    /**
     * Stores the values only. No native handle exists until the first operation calls login, which
     * calls create.
     */
    public IvyCamera(String uid, String usrName, String password) {
        this.uid = uid;
        this.usrName = usrName;
        this.password = password;
    }

    /**
     * Restores the serialized fields first, as default serialization requires, then builds a new
     * main-looper Handler. Without this step mainHandler would be null and every postSuccess,
     * postError or postLoginError with a non-null callback would throw NullPointerException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the native handle lazily using double-checked locking. The unsynchronized test skips
     * the lock once a handle exists. The second test inside the lock stops two threads that both
     * read 0 from each creating its own session. A result of 0 or below is stored as is, so the
     * next call simply tries again.
     */
    private int create() {
        if (handle > 0) {
            return handle;
        }
        synchronized (this) {
            if (handle > 0) {
                return handle;
            }

            // Only the uid, user name and password vary between sessions. The other arguments are
            // the same for every handle this class creates.
            handle = IxteVexSdkJni.createEx(null, uid, null, usrName, password, 0, 1000);
            // The password is masked in the log line; the handle, uid and user name are written as
            // they are.
            Logs.d(TAG, "\n=================== IPC create info ===================\n" +
                    "===== handler        = " + handle + "\n" +
                    "===== uid            = " + uid + "\n" +
                    "===== usrName        = " + usrName + "\n" +
                    "===== password       = ******" + "\n" +
                    "======================================================="
                    + "\n");
            return handle;
        }
    }

    /**
     * Returns the stored number without creating a session, so it is 0 before the first login and
     * after any destroy has finished.
     */
    public int getHandle() {
        return handle;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * Gate used at the start of most operations. It makes sure a handle exists, then reads the
     * handle's native state. States 2 and 11 return 0 without logging in again. State 6 returns 3
     * without calling the SDK. Any other state runs a blocking native login bounded by
     * LOGIN_TIMEOUT and returns that call's code. Callers treat any non-zero value as a login
     * failure.
     */
    public int login() {
        // create returns the current handle when one exists, so this assignment changes handle
        // only on first use or after a destroy has reset it to 0.
        handle = create();
        Logs.d(TAG, "login start.handle=" + handle);
        int handStatus = IxteVexSdkJni.checkHandle(handle);
        Logs.d(TAG, "login check.handleState=" + handStatus);
        switch (handStatus) {
            case 2:
            case 11:
                break;
            case 6:
                return 3;
            default:
                int result = IxteVexSdkJni.login(handle, LOGIN_TIMEOUT);
                Logs.d(TAG, "login end.handle=" + handle + ",result=" + result);
                // isIvySmartDevice is refreshed only on this path. When the state check returns
                // early, the value from an earlier login is kept.
                isIvySmartDevice = IxteVexSdkJni.devSdkVer(handle) == 0;
                return result;
        }
        return 0;
    }

    /**
     * Takes milliseconds. It affects logins started afterwards and formatSD; a login already
     * waiting keeps the timeout it was given.
     */
    public void setLoginTimeout(int timeout) {
        LOGIN_TIMEOUT = timeout;
    }

    /**
     * Ends the login synchronously on the caller's thread but keeps the handle, so the next login
     * reuses the same session number. Use a destroy method to release the session completely.
     */
    public void logout() {
        Logs.d(TAG, "logout start.handle=" + handle);
        IxteVexSdkJni.logout(handle);
        Logs.d(TAG, "logout end.handle=" + handle);
    }

    /**
     * Runs the native destroy on Global.es so the caller is not blocked. handle is reset to 0 only
     * after the native call returns, and then onSuccess(null) is posted, so the callback marks the
     * point after which a new session will be created.
     */
    public void destroy(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "destroy start.handle=" + handle);
                IxteVexSdkJni.destroy(handle);
                Logs.d(TAG, "destroy end.handle=" + handle);
                // Resetting to 0 makes the next create build a new session instead of reusing the
                // number that was just destroyed.
                handle = 0;
                postSuccess(callback,null);
            }
        });

    }

    /**
     * Releases the SDK instance asynchronously.
     */
    public void destroy() {
        // Same steps as destroy(ISdkCallback) but without a completion notice, so the caller
        // cannot tell when handle has returned to 0.
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                Logs.d(TAG, "destroy start.handle=" + handle);
                IxteVexSdkJni.destroy(handle);
                Logs.d(TAG, "destroy end.handle=" + handle);
                handle = 0;
            }
        });

    }

    /**
     * Blocking variant for code that is already on a worker thread. postLoginError and
     * modifyUsrNameAndPwd rely on it so the reset has finished before they go on with the next
     * step.
     */
    public void destroyBySyn() {
        Logs.d(TAG, "destroy start.handle=" + handle);
        IxteVexSdkJni.destroy(handle);
        Logs.d(TAG, "destroy end.handle=" + handle);
        handle = 0;
    }

    /**
     * Returns the native state of the current handle without creating a session or logging in.
     * login interprets the same codes: 2 and 11 count as logged in, and 6 becomes login result 3.
     */
    public int checkHandle() {
        return IxteVexSdkJni.checkHandle(handle);
    }

    /**
     * Login only. Any non-zero code goes through postLoginError, which also destroys the session,
     * so a failed attempt leaves handle at 0 and the next call creates a new one.
     */
    public void loginDevice(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int result = login();
                if (result == 0) {
                    postSuccess(callback, null);
                } else {
                    postLoginError(callback, result);
                }
            }
        });

    }

    /**
     * Pattern shared by most of the methods below: run on Global.es, call login and stop with
     * postLoginError on a non-zero code, make one SDK call with a 30 * 1000 ms timeout, then post
     * onSuccess on result 0 or onError with the SDK's code, both on the main thread.
     */
    public void openAudio(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                Logs.d(TAG, "openAudio start.handle=" + handle);
                // streamType comes from setStreamType; 0 is sent when it was never set.
                int result = IxteVexSdkJni.openAudio(handle, streamType, 30 * 1000, 0);
                Logs.d(TAG, "openAudio end.handle=" + handle + ",result=" + result);
                if (result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, result);
                }
            }
        });

    }

    /**
     * It logs in first even though it closes, so a destroyed handle is created and logged in again
     * before the close call is made.
     */
    public void closeAudio(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                Logs.d(TAG, "closeAudio start.handle=" + handle);
                int result = IxteVexSdkJni.closeAudio(handle, 30 * 1000, 0);
                Logs.d(TAG, "closeAudio end.handle=" + handle + ",result=" + result);
                if (result == 0) {
                    postSuccess(callback, null);
                } else {
                    postError(callback, result);
                }
            }
        });
    }

    /**
     * Opens the talk channel with a 30 * 1000 ms timeout. Unlike openAudio, no stream type is
     * passed.
     */
    public void openTalk(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                Logs.d(TAG, "openTalk start.handle=" + handle);
                int result = IxteVexSdkJni.openTalk(handle, 30 * 1000, 0);
                Logs.d(TAG, "openTalk end.handle=" + handle + ",result=" + result);
                if (result == 0) {
                    postSuccess(callback, null);
                } else {
                    postError(callback, result);
                }
            }
        });
    }

    /**
     * Mirrors openTalk. A login failure here also destroys the whole session through
     * postLoginError.
     */
    public void closeTalk(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                Logs.d(TAG, "closeTalk start.handle=" + handle);
                int result = IxteVexSdkJni.closeTalk(handle, 30 * 1000, 0);
                Logs.d(TAG, "closeTalk end.handle=" + handle + ",result=" + result);
                if (result == 0) {
                    postSuccess(callback, null);
                } else {
                    postError(callback, result);
                }
            }
        });
    }

    /**
     * Fetches a single page of records starting at startNo. The result is delivered as one
     * PlaybackRecordInfo: a PlaybackRecordList or an IvyPlaybackRecordList that carries curCnt,
     * totalCount and the echoed startNo, so the caller can request the following page. startTime
     * and endTime are seconds, which the page helpers shift by the zone offset.
     */
    public void getPBList(final int startTime, final int endTime, final int recordType, final int startNo,
                          final ISdkCallback<PlaybackRecordInfo> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                // devSdkVer is queried again here instead of reading isIvySmartDevice, because
                // login may have returned early without refreshing that field. 0 selects the Ivy
                // request and any other value selects the other request.
                int devSdkVer = IxteVexSdkJni.devSdkVer(handle);
                if (devSdkVer == 0) {
                    getIvyPBListForPage(startTime, endTime, recordType, startNo, callback);
                } else {
                    getFosPBListForPage(startTime, endTime, recordType, startNo, callback);
                }
            }
        });

    }

    /**
     * Collects every record in the range into one ArrayList and delivers it once at the end. An
     * SDK error on any page drops the records collected so far and posts only the error code.
     */
    public void getPBList(final int startTime, final int endTime, final int recordType,
                          final ISdkCallback<ArrayList<PlaybackRecordInfo>> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                // The device kind is chosen the same way as in the paged overload: devSdkVer 0
                // selects getIvyPBList, anything else getFosPBList.
                int devSdkVer = IxteVexSdkJni.devSdkVer(handle);
                if (devSdkVer == 0) {
                    getIvyPBList(startTime, endTime, recordType, callback);
                } else {
                    getFosPBList(startTime, endTime, recordType, callback);
                }
            }
        });

    }

    /**
     * Pages through the record list until the running index reaches the device's totalCnt. Each
     * request starts where the previous one ended: with totalCnt 25 and replies of 10, 10 and 5
     * records, the requests use startNo 0, 10 and 20, and the list is delivered after the third
     * reply. The device returns each record only as a path string, which is wrapped in a
     * PlaybackRecordListInfoArgsType1.
     */
    private void getFosPBList(int startTime, int endTime, int recordType, final ISdkCallback<ArrayList<PlaybackRecordInfo>> callback) {
        ArrayList<PlaybackRecordInfo> useList = new ArrayList<PlaybackRecordInfo>();
        int currentSendIndex = 0;
        int totalCount = 0;
        do {
            GetPlaybackListArgsType2 getPlaybackList2 = new GetPlaybackListArgsType2();
            getPlaybackList2.startNo = currentSendIndex;
            // Adds the default zone's raw offset, converted from ms to seconds, to both bounds. In
            // a UTC+8 zone getRawOffset returns 28,800,000 ms, so 28,800 s are added. The raw
            // offset excludes daylight saving, so the shift stays the same all year.
            getPlaybackList2.startTime = startTime + (TimeZone.getDefault().getRawOffset()) / 1000;
            getPlaybackList2.endTime = endTime + (TimeZone.getDefault().getRawOffset()) / 1000;
            getPlaybackList2.recordType = recordType;
            getPlaybackList2.recordPath = "0";
            PlaybackRecordListArgsType2 pblist = new PlaybackRecordListArgsType2();

            Logs.d(TAG, "getPlaybackRecordList start.handle=" + handle);
            int result = IxteVexSdkJni.getPlaybackRecordList(handle, getPlaybackList2, pblist, 30 * 1000, 0);
            Logs.d(TAG, "getPlaybackRecordList end.handle=" + handle + ",result=" + result);
            if (result == 0) {
                // totalCnt is read again from every reply, so the stop test always uses the newest
                // total the device reported.
                totalCount = pblist.totalCnt;
                int curCnt = pblist.curCnt;
                currentSendIndex += curCnt;
                // A reply without recordInfo still advances the index by curCnt; only the path
                // strings are missing for that page.
                if (pblist.recordInfo != null) {
                    for (String recordPath : pblist.recordInfo) {
                        PlaybackRecordListInfoArgsType1 recordInfo = new PlaybackRecordListInfoArgsType1();
                        recordInfo.recordPath = recordPath;
                        useList.add(recordInfo);
                    }
                }
                // The whole list is delivered once the index reaches the total. The same list
                // object is passed to the main thread, and nothing here touches it afterwards.
                if (currentSendIndex >= totalCount) {
                    postSuccess(callback, useList);
                    return;
                }
            } else {
                postError(callback,result);
                return;
            }
        } while (true);
    }

    /**
     * Single-request variant of getFosPBList: same time shift and request fields, but starting at
     * the caller's startNo. The reply is wrapped in a PlaybackRecordList that echoes startNo and
     * carries curCnt and totalCnt, so the caller can work out the next page, for example startNo +
     * curCnt.
     */
    private void getFosPBListForPage(int startTime, int endTime, int recordType, int startNo, ISdkCallback<PlaybackRecordInfo> callback) {
        GetPlaybackListArgsType2 getPlaybackList2 = new GetPlaybackListArgsType2();
        getPlaybackList2.startNo = startNo;
        getPlaybackList2.startTime = startTime + (TimeZone.getDefault().getRawOffset()) / 1000;
        getPlaybackList2.endTime = endTime + (TimeZone.getDefault().getRawOffset()) / 1000;
        getPlaybackList2.recordType = recordType;
        getPlaybackList2.recordPath = "0";
        PlaybackRecordListArgsType2 pblist = new PlaybackRecordListArgsType2();

        Logs.d(TAG, "getPlaybackRecordList start.handle=" + handle);
        int result = IxteVexSdkJni.getPlaybackRecordList(handle, getPlaybackList2, pblist, 30 * 1000, 0);
        Logs.d(TAG, "getPlaybackRecordList end.handle=" + handle + ",result=" + result);
        if (result == 0) {
            if (pblist.recordInfo != null) {
                PlaybackRecordList recordList = new PlaybackRecordList();
                recordList.curCnt = pblist.curCnt;
                recordList.totalCount = pblist.totalCnt;
                recordList.startNo = startNo;
                for (String recordPath : pblist.recordInfo) {
                    PlaybackRecordListInfoArgsType1 recordInfo = new PlaybackRecordListInfoArgsType1();
                    recordInfo.recordPath = recordPath;
                    recordList.recordList.add(recordInfo);
                }
                postSuccess(callback, recordList);
            }else {
                postError(callback, result);
            }
        }else{
            postError(callback, result);
        }
        return;
    }

    /**
     * Collects every Ivy playback record in the range by requesting pages of 40 until the
     * collected count reaches the device's totalCnt or a page adds no records. Each page starts at the number of records
     * already collected. Any SDK error drops the partial list and reports only the error.
     */
    private void getIvyPBList(int startTime, int endTime, int type, final ISdkCallback<ArrayList<PlaybackRecordInfo>> liistener) {
        // The list is built across all pages and is the only state kept between iterations; the
        // size of the list drives the request start and both stop tests.
        ArrayList<PlaybackRecordInfo> useList = new ArrayList<>();
        int startNo = 0;
        int totalCount = 0;
        do {
            GetPlaybackListArgsType0 argsType0 = new GetPlaybackListArgsType0();
            // The request starts at the list size. With totalCnt 90 and pages of 40, 40 and 10,
            // the requests use startNo 0, 40 and 80, and the loop ends once the size reaches 90.
            argsType0.startNo = useList.size();
            // Same raw-offset shift as getFosPBList: 28,800 s are added in a UTC+8 zone, with no
            // daylight-saving part.
            argsType0.sTime = startTime + (TimeZone.getDefault().getRawOffset()) / 1000;
            argsType0.eTime = endTime + (TimeZone.getDefault().getRawOffset()) / 1000;
            // Up to 40 records per request, the same page size the Ivy paged variant uses.
            argsType0.cnt = 40;
            argsType0.type = type;
            PlaybackRecordListArgsArrayType0 recordListArgsArrayType0 = new PlaybackRecordListArgsArrayType0();
            Logs.d(TAG, "getPlaybackRecordList start.handle=" + handle);
            int result = IxteVexSdkJni.getPlaybackRecordList(handle, argsType0, recordListArgsArrayType0, 30 * 1000, 0);
            Logs.d(TAG, "getPlaybackRecordList end.handle=" + handle + ",result=" + result);
            if (result == 0) {
                // Only the first element of the reply's list array is read. When it is null, this
                // page adds nothing and the size-equals-startNo test then ends the loop with what
                // has been collected so far.
                if (recordListArgsArrayType0.list[0] != null) {
                    totalCount = recordListArgsArrayType0.list[0].totalCnt;
                    startNo += recordListArgsArrayType0.list[0].curCnt;
                    int curCount = recordListArgsArrayType0.list[0].curCnt;
                    // curCnt, not the length of the SDK array, bounds the copy, so array slots
                    // beyond it are ignored.
                    for (int i = 0; i < curCount; i++) {
                        PlaybackRecordListInfoArgsType0 recordInfo = new PlaybackRecordListInfoArgsType0();
                        com.ixtevex.sdk.PlaybackRecordListInfoArgsType0
                                recordInfo0 = recordListArgsArrayType0.list[0].list[i];
                        recordInfo.channel = recordInfo0.channel;
                        recordInfo.recordType = recordInfo0.recordType;
                        recordInfo.eTime = recordInfo0.eTime;
                        recordInfo.sTime = recordInfo0.sTime;
                        useList.add(recordInfo);
                    }
                }
                // The second test ends the loop when a page added no records, even though totalCnt
                // has not been reached; the records collected so far are then delivered as the
                // result.
                if (useList.size() >= totalCount || useList.size() == argsType0.startNo) {
                    postSuccess(liistener, useList);
                    return;
                }
            } else {
                postError(liistener, result);
                return;
            }
        } while (true);
    }

    /**
     * Single-request Ivy variant: one page of up to 40 records from startNo, shifted by the raw
     * zone offset. Each SDK record is copied field by field into the library's
     * PlaybackRecordListInfoArgsType0, which is the type downloadSDCardRecord casts to on the
     * isIvySmartDevice branch.
     */
    private void getIvyPBListForPage(int startTime, int endTime, int type, int startNo, ISdkCallback<PlaybackRecordInfo> callback) {
        GetPlaybackListArgsType0 argsType0 = new GetPlaybackListArgsType0();
        argsType0.startNo = startNo;
        argsType0.sTime = startTime + (TimeZone.getDefault().getRawOffset()) / 1000;
        argsType0.eTime = endTime + (TimeZone.getDefault().getRawOffset()) / 1000;
        argsType0.cnt = 40;
        argsType0.type = type;
        PlaybackRecordListArgsArrayType0 recordListArgsArrayType0 = new PlaybackRecordListArgsArrayType0();
        Logs.d(TAG, "getPlaybackRecordList start.handle=" + handle);
        int result = IxteVexSdkJni.getPlaybackRecordList(handle, argsType0, recordListArgsArrayType0, 30 * 1000, 0);
        Logs.d(TAG, "getPlaybackRecordList end.handle=" + handle + ",result=" + result);
        if (result == 0) {
            if (recordListArgsArrayType0.list[0] != null) {
                IvyPlaybackRecordList recordList = new IvyPlaybackRecordList();
                recordList.totalCount = recordListArgsArrayType0.list[0].totalCnt;
                recordList.curCnt = recordListArgsArrayType0.list[0].curCnt;
                recordList.startNo = startNo;
                int curCount = recordListArgsArrayType0.list[0].curCnt;
                for (int i = 0; i < curCount; i++) {
                    PlaybackRecordListInfoArgsType0 recordInfo = new PlaybackRecordListInfoArgsType0();
                    com.ixtevex.sdk.PlaybackRecordListInfoArgsType0
                            recordInfo0 = recordListArgsArrayType0.list[0].list[i];
                    recordInfo.channel = recordInfo0.channel;
                    recordInfo.recordType = recordInfo0.recordType;
                    recordInfo.eTime = recordInfo0.eTime;
                    recordInfo.sTime = recordInfo0.sTime;
                    recordList.recordList.add(recordInfo);
                }
                postSuccess(callback, recordList);
            } else {
                postError(callback, result);
            }
        } else {
            postError(callback, result);
        }
    }

    /**
     * Delivers the cached devInfo when there is one, still posting through mainHandler, so the
     * callback never runs inside this call. Otherwise it logs in, sends command 22025 and fills a
     * new DevInfo from whichever keys the reply holds. Absent or JSON-null keys keep DevInfo's
     * defaults.
     */
    public void getDevInfo(final ISdkCallback<DevInfo> callback) {
        if (devInfo != null) {
            postSuccess(callback, devInfo);
        } else {
            Global.es.execute(new Runnable() {
                @Override
                public void run() {

                    int loginResult = login();
                    if (loginResult != 0) {
                        postLoginError(callback, loginResult);
                        return;
                    }

                    SDKResponse response = CmdHelper.sendCmd(handle, 22025, "");
                    if (response.result == 0) {
                        if (response.json != null) {
                            try {
                                // devInfo is assigned before parsing, so a JSONException part-way
                                // leaves a partly filled object that is both cached and delivered
                                // as success. When the reply json is null, devInfo stays null,
                                // null is delivered, and the next call asks the device again.
                                devInfo = new DevInfo();
                                if (!response.json.isNull("devType"))
                                    devInfo.devType = response.json.getInt("devType");
                                if (!response.json.isNull("platType"))
                                    devInfo.platType = response.json.getInt("platType");
                                if (!response.json.isNull("sensorType"))
                                    devInfo.sensorType = response.json.getInt("sensorType");
                                if (!response.json.isNull("wifiType"))
                                    devInfo.wifiType = response.json.getInt("wifiType");
                                if (!response.json.isNull("language"))
                                    devInfo.language = response.json.getInt("language");
                                if (!response.json.isNull("productName"))
                                    devInfo.productName = response.json.getString("productName");
                                if (!response.json.isNull("devName"))
                                    devInfo.devName = new String(Base64.decode(response.json.getString("devName"), Base64.DEFAULT));
                                if (!response.json.isNull("firmwareVersion"))
                                    devInfo.firmwareVersion = response.json.getString("firmwareVersion");
                                if (!response.json.isNull("hardwareVersion"))
                                    devInfo.hardwareVersion = response.json.getString("hardwareVersion");
                                if (!response.json.isNull("serialNo"))
                                    devInfo.serialNo = response.json.getString("serialNo");
                                if (!response.json.isNull("uid"))
                                    devInfo.uid = response.json.getString("uid");
                                if (!response.json.isNull("mac"))
                                    devInfo.mac = response.json.getString("mac");
                                if (!response.json.isNull("oemCode"))
                                    devInfo.oemCode = response.json.getInt("oemCode");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        postSuccess(callback, devInfo);
                    } else {
                        postError(callback, response.result);
                    }
                }
            });

        }
    }

    /**
     * Cached like getDevInfo. Command 22029 returns nine integer words, val0 to val8; any missing
     * word counts as 0, and analyzeAbility turns the words into DevAbility flags. A null reply
     * json or a parse failure leaves ability null, so null is delivered and the next call asks
     * again.
     */
    public void getDevAbility(final ISdkCallback<DevAbility> callback) {
        if (ability != null) {
            postSuccess(callback, ability);
        } else {
            Global.es.execute(new Runnable() {
                @Override
                public void run() {

                    int loginResult = login();
                    if (loginResult != 0) {
                        postLoginError(callback, loginResult);
                        return;
                    }

                    SDKResponse response = CmdHelper.sendCmd(handle, 22029, "");
                    if (response.result == 0) {
                        if (response.json != null) {
                            try {

                                // The zero defaults mean a missing word clears every flag it would
                                // set, except the two inverted flags in analyzeAbility, which read
                                // 0 as true.
                                int val0 = 0, val1 = 0, val2 = 0, val3 = 0, val4 = 0, val5 = 0, val6 = 0, val7 = 0, val8 = 0;

                                if (!response.json.isNull("val0"))
                                    val0 = response.json.getInt("val0");
                                if (!response.json.isNull("val1"))
                                    val1 = response.json.getInt("val1");
                                if (!response.json.isNull("val2"))
                                    val2 = response.json.getInt("val2");
                                if (!response.json.isNull("val3"))
                                    val3 = response.json.getInt("val3");
                                if (!response.json.isNull("val4"))
                                    val4 = response.json.getInt("val4");
                                if (!response.json.isNull("val5"))
                                    val5 = response.json.getInt("val5");
                                if (!response.json.isNull("val6"))
                                    val6 = response.json.getInt("val6");
                                if (!response.json.isNull("val7"))
                                    val7 = response.json.getInt("val7");
                                if (!response.json.isNull("val8"))
                                    val8 = response.json.getInt("val8");

                                // analyzeAbility also makes a native getModel call with a 30 *
                                // 1000 timeout, so this step holds the worker thread for that call
                                // as well.
                                ability = analyzeAbility(val0, val1, val2, val3, val4, val5, val6, val7, val8);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        postSuccess(callback, ability);
                    } else {
                        postError(callback, response.result);
                    }
                }
            });

        }
    }

    /**
     * Changes the device login. Besides 0, login code 15 is accepted, so the change can go ahead
     * when login returns that code. The request carries the current usrName and password together
     * with the new pair.
     */
    public void modifyUsrNameAndPwd(final String newUsrName, final String newPwd, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0 && loginResult != 15) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("usr", usrName);
                    json.put("newUsr", newUsrName);
                    json.put("pwd", password);
                    json.put("newPwd", newPwd);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 22023, json.toString());
                if (response.result == 0) {

                    // Order matters: create reuses handle while it is above 0, so the old session
                    // must be destroyed before the credentials change. The login after that builds
                    // a session with the new credentials. Its result is not checked, and success
                    // is posted either way.
                    destroyBySyn();
                    usrName = newUsrName;
                    password = newPwd;
                    login();
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });

    }

    /**
     * Pages through scanned access points 10 at a time with command 30029 until curIndex reaches
     * totalCnt. For example, totalCnt 23 gives requests with startNo 0, 10 and 20. An error on any
     * page drops the list collected so far and posts only the code.
     */
    public void getWiFiList(final ISdkCallback<ArrayList<DevWiFiDetail>> callback) {

        Global.es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                // The list and both counters live only in this run, so two overlapping calls do
                // not share progress.
                ArrayList<DevWiFiDetail> wifiList = new ArrayList<>();
                int curIndex = 0;
                int totalCount = 0;
                do {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("cnt", 10);
                        json.put("startNo", curIndex);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SDKResponse response = CmdHelper.sendCmd(handle, 30029, json.toString());
                    if (response.result == 0) {
                        if (response.json != null) {
                            try {
                                // Without totalCnt in the reply, totalCount keeps its earlier
                                // value, which is 0 on the first page, and the loop ends after
                                // this page.
                                if (!response.json.isNull("totalCnt"))
                                    totalCount = response.json.getInt("totalCnt");
                                if (!response.json.isNull("curCnt"))
                                    curIndex += response.json.getInt("curCnt");

                                // getJSONArray throws when APInfo is missing. The catch then skips
                                // this page's entries, while the loop goes on with curIndex
                                // already advanced by curCnt.
                                JSONArray array = response.json.getJSONArray("APInfo");

                                for (int i = 0; i < array.length(); i++) {
                                    DevWiFiDetail wiFiInfo = new DevWiFiDetail();
                                    JSONObject jsonTemp = array.getJSONObject(i);
                                    if (!jsonTemp.isNull("ssid"))
                                        wiFiInfo.ssid = new String(Base64.decode(jsonTemp.getString("ssid"), Base64.DEFAULT));
                                    if (!jsonTemp.isNull("mac"))
                                        wiFiInfo.mac = jsonTemp.getString("mac");
                                    if (!jsonTemp.isNull("encryption"))
                                        wiFiInfo.encryption = 1 == jsonTemp.getInt("encryption");
                                    if (!jsonTemp.isNull("quality"))
                                        wiFiInfo.quality = jsonTemp.getInt("quality");
                                    if (!jsonTemp.isNull("encryptType"))
                                        wiFiInfo.encryType = jsonTemp.getInt("encryptType");
                                    wifiList.add(wiFiInfo);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        postError(callback, response.result);
                        return;
                    }
                } while (curIndex < totalCount);
                postSuccess(callback, wifiList);
            }
        });

    }

    /**
     * Reads the current Wi-Fi setting with command 30025. ssid and encType are read only when the
     * reply's ret is 0. Any other ret, or a missing ret that throws, still delivers an empty
     * DevWiFiDetail as success. A null reply json delivers null.
     */
    public void getWiFiSetting(final ISdkCallback<DevWiFiDetail> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 30025, "");
                if (response.result == 0) {
                    DevWiFiDetail wiFiInfo = null;
                    if (response.json != null) {
                        try {
                            wiFiInfo = new DevWiFiDetail();
                            if (response.json.getInt("ret") == 0) {

                                if (!response.json.isNull("ssid"))
                                    wiFiInfo.ssid = new String(Base64.decode(response.json.getString("ssid"), Base64.DEFAULT));
                                if (!response.json.isNull("encType"))
                                    wiFiInfo.encryType = response.json.getInt("encType");

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, wiFiInfo);
                } else {
                    postError(callback, response.result);
                }
            }
        });

    }

    /**
     * Sends the target network: the ssid Base64 encoded without line breaks, the password as
     * given, encType from wifiDetail, and mode 0 and authMode 2 for every request. On success the
     * same wifiDetail object is passed back; nothing is read from the reply.
     */
    public void setWiFiSetting(final DevWiFiDetail wifiDetail, final String wifiPwd, final ISdkCallback<DevWiFiDetail> callback) {

        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                JSONObject json = new JSONObject();
                try {
                    // getBytes uses the platform default charset, the same charset new String uses
                    // when getWiFiList and getWiFiSetting decode ssid.
                    json.put("ssid", Base64.encodeToString(wifiDetail.ssid.getBytes(), Base64.NO_WRAP));
                    json.put("password", wifiPwd);
                    json.put("mode", 0);
                    json.put("encType", wifiDetail.encryType);
                    json.put("authMode", 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SDKResponse response = CmdHelper.sendCmd(handle, 30023, json.toString());
                if (response.result == 0) {

                    postSuccess(callback, wifiDetail);
                } else {
                    postError(callback, response.result);
                }
            }
        });

    }

    /**
     * Fills a new DevSystemTime through the private getSystemTime helper. Only the helper's return
     * code decides between success and error; parse failures inside it are not reported.
     */
    public void getSystemTime(final ISdkCallback<DevSystemTime> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                DevSystemTime systemTime = new DevSystemTime();

                int result = getSystemTime(systemTime);
                if (result == 0) {
                    postSuccess(callback, systemTime);
                } else {
                    postError(callback, result);
                }
            }
        });
    }

    /**
     * Sends the caller's object through the private setSystemTime helper and echoes the same
     * object on success.
     */
    public void setSystemTime(final DevSystemTime devSystemTime, final ISdkCallback<DevSystemTime> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                int result = setSystemTime(devSystemTime);
                if (result == 0) {
                    postSuccess(callback, devSystemTime);
                } else {
                    postError(callback, result);
                }
            }
        });

    }

    /**
     * Pushes the phone's current time to the device. It first reads the device time, so fields it
     * does not overwrite, such as ntpServer and dateFormat, are sent back as they were. It then
     * writes UTC now into the date and time fields, sets timeSource and timeFormat to 1, and
     * derives the zone fields from the phone's default zone.
     */
    public void syncSystemTime(final ISdkCallback<DevSystemTime> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                DevSystemTime systemTime = new DevSystemTime();

                int result = getSystemTime(systemTime);
                if (result == 0) {
                    systemTime.timeSource = 1;
                    systemTime.timeFormat = 1;
                    // The split expects DateUtil.getUTCTime to return at least six integers
                    // separated by '-', in the order year, month, day, hour, minute, second. Fewer
                    // parts throw ArrayIndexOutOfBoundsException and a non-number throws
                    // NumberFormatException; neither is caught here.
                    String time = DateUtil.getUTCTime();
                    String[] timeArr = time.split("-");
                    systemTime.year = Integer.parseInt(timeArr[0]);
                    systemTime.mon = Integer.parseInt(timeArr[1]);
                    systemTime.day = Integer.parseInt(timeArr[2]);
                    systemTime.hour = Integer.parseInt(timeArr[3]);
                    systemTime.minute = Integer.parseInt(timeArr[4]);
                    systemTime.sec = Integer.parseInt(timeArr[5]);

                    TimeZone timeZone = TimeZone.getDefault();

                    boolean isDst = timeZone.inDaylightTime(new Date(System.currentTimeMillis()));
                    // timeZone is the negated offset in seconds. In UTC+8 without daylight saving,
                    // zoneOffset is 28800 and timeZone becomes -28800. In UTC-5 during daylight
                    // saving, zoneOffset is -18000 and dstOffset 3600, so timeZone is -(-18000 +
                    // 3600) = 14400 and dst is 3600 / 60 = 60 minutes.
                    int zoneOffset = timeZone.getRawOffset() / 1000;
                    if (isDst) {
                        int dstOffset = timeZone.getDSTSavings() / 1000;
                        systemTime.dst = dstOffset / 60;
                        // isDst is 0 in both branches. The daylight shift is carried by dst and is
                        // already folded into timeZone.
                        systemTime.isDst = 0;
                        systemTime.timeZone = -(zoneOffset + dstOffset);
                    } else {
                        systemTime.dst = 0;
                        systemTime.isDst = 0;
                        systemTime.timeZone = -zoneOffset;
                    }

                    // A second command is needed to write the values. Its failure is reported on
                    // its own, even though the read before it succeeded.
                    result = setSystemTime(systemTime);
                    if (result != 0) {
                        postError(callback, result);
                        return;
                    }
                    postSuccess(callback, systemTime);
                } else {
                    postError(callback, result);
                }
            }
        });

    }

    /**
     * Flip and mirror share command 24035, and each method sends a single key. The enable value is
     * echoed to onSuccess as an Integer.
     */
    public void setFlip(final int enable, final ISdkCallback<Integer> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                String flipJson = "{\"flip\":" + enable + "}";
                SDKResponse response = CmdHelper.sendCmd(handle, 24035, flipJson);
                if (response.result == 0) {
                    postSuccess(callback, enable);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Same command as setFlip but with only the mirror key, so each call changes one setting.
     */
    public void setMirror(final int enable, final ISdkCallback<Integer> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                String mirrorJson = "{\"mirror\":" + enable + "}";
                SDKResponse response = CmdHelper.sendCmd(handle, 24035, mirrorJson);
                if (response.result == 0) {
                    postSuccess(callback, enable);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Delivers an Integer[2] with mirror at index 0 and flip at index 1. A missing key leaves its
     * slot null, and a null reply json delivers null instead of the array.
     */
    public void getMirrorAndFlip(final ISdkCallback<Integer[]> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24037, "");
                if (response.result == 0) {
                    Integer[] result = null;
                    if (response.json != null) {
                        result = new Integer[2];
                        try {
                            if (!response.json.isNull("mirror"))
                                result[0] = response.json.getInt("mirror");
                            if (!response.json.isNull("flip"))
                                result[1] = response.json.getInt("flip");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, result);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Same shape as getMirrorAndFlip: mode at index 0 and onoff at index 1, read from command
     * 24055 for channel 0. setInfraredLed echoes the pair in the same order.
     */
    public void getInfraredLed(final ISdkCallback<Integer[]> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24055, "{\"channel\":  0}");
                if (response.result == 0) {
                    Integer[] result = null;
                    if (response.json != null) {
                        result = new Integer[2];
                        try {
                            if (!response.json.isNull("mode"))
                                result[0] = response.json.getInt("mode");
                            if (!response.json.isNull("onoff"))
                                result[1] = response.json.getInt("onoff");


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, result);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * isExist is true only for the value 1. The two sizes are read as long. A null reply json
     * delivers null, and a parse failure delivers the fields read before it.
     */
    public void getSDInfo(final ISdkCallback<DevSDInfo> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                SDKResponse response = CmdHelper.sendCmd(handle, 26037, "");
                if (response.result == 0) {
                    DevSDInfo sdInfo = null;
                    if (response.json != null) {
                        try {
                            sdInfo = new DevSDInfo();
                            if (!response.json.isNull("isExist"))
                                sdInfo.isExist = response.json.getInt("isExist") == 1;
                            if (!response.json.isNull("totalSpace"))
                                sdInfo.totalSpace = response.json.getLong("totalSpace");
                            if (!response.json.isNull("freeSpace"))
                                sdInfo.freeSpace = response.json.getLong("freeSpace");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, sdInfo);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Uses the four-argument sendCmd with LOGIN_TIMEOUT, 60000 ms by default, where the other
     * commands use the three-argument form; this is the only command here that passes a timeout.
     */
    public void formatSD(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                SDKResponse response = CmdHelper.sendCmd(handle, 26039, "", LOGIN_TIMEOUT);
                if (response.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * The PTZ methods below all use command 26029 with a cmd selector in the body. Here the caller
     * supplies the selector and gets the same number back in onSuccess.
     */
    public void ptzControl(final int ptzCmd, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                String ptzJson = "{\"cmd\":" + ptzCmd + "}";
                SDKResponse response = CmdHelper.sendCmd(handle, 26029, ptzJson);
                if (response.result == 0) {
                    postSuccess(callback, ptzCmd);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Sends cmd 24 and copies the reply's point array into a ResetPointList, setting pointCnt to
     * the array length. Without a point key the list keeps ResetPointList's defaults; a null reply
     * json delivers null.
     */
    public void getPTZPresetList(final ISdkCallback<ResetPointList> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("cmd", 24);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 26029, json.toString());
                if (response.result == 0) {
                    ResetPointList list = null;
                    if (response.json != null) {
                        try {
                            list = new ResetPointList();
                            if (!response.json.isNull("point")) {
                                JSONArray array = response.json.getJSONArray("point");
                                list.pointName = new String[array.length()];
                                list.pointCnt = array.length();
                                for (int i = 0; i < array.length(); i++) {
                                    list.pointName[i] = array.getString(i);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    postSuccess(callback, list);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Sends cmd 22 with the preset's name; onSuccess gets null.
     */
    public void goToPTZPresetPoint(final String pointName, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("cmd", 22);
                    json.put("name", pointName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 26029, json.toString());
                if (response.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Sends cmd 21 with the new preset's name; onSuccess gets null, so callers who need the new
     * list must call getPTZPresetList.
     */
    public void addPTZPreset(final String pointName, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("cmd", 21);
                    json.put("name", pointName);
                    json.put("point", new ResetPointList().pointName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 26029, json.toString());
                if (response.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Sends cmd 23 with the name to remove. The reply's remaining point names are parsed the same
     * way as in getPTZPresetList and delivered.
     */
    public void deletePTZPreset(final String pointName, final ISdkCallback<ResetPointList> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("cmd", 23);
                    json.put("name", pointName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 26029, json.toString());
                if (response.result == 0) {
                    ResetPointList list = null;
                    if (response.json != null) {
                        try {
                            list = new ResetPointList();
                            if (!response.json.isNull("point")) {
                                JSONArray array = response.json.getJSONArray("point");
                                list.pointName = new String[array.length()];
                                list.pointCnt = array.length();
                                for (int i = 0; i < array.length(); i++) {
                                    list.pointName[i] = array.getString(i);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    postSuccess(callback, list);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Sends cmd 27 with the cruise name; onSuccess gets null.
     */
    public void startPTZCruise(final String cruiseName, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("cmd", 27);
                    json.put("name", cruiseName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 26029, json.toString());
                if (response.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Sends cmd 28 with no name, so it applies to whatever cruise is running.
     */
    public void stopPTZCruise(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("cmd", 28);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 26029, json.toString());
                if (response.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }


    /**
     * Sends mode and onoff with command 24053 and echoes both as an Integer[] of mode and onOff,
     * the same order getInfraredLed delivers.
     */
    public void setInfraredLed(final int mode, final int onOff, final ISdkCallback<Integer[]> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("mode", mode);
                    json.put("onoff", onOff);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24053, json.toString());
                if (response.result == 0) {
                    postSuccess(callback, new Integer[]{mode, onOff});
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Sends volume with command 24047 without a range check; the device's reply decides whether
     * the value is accepted.
     */
    public void setAudioVolume(final int volume, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("volume", volume);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24047, json.toString());
                if (response.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });

    }

    /**
     * volume stays 0 when the key is missing or the reply json is null, so 0 is delivered in those
     * cases as well as when the device reports 0.
     */
    public void getAudioVolume(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24049, "");
                if (response.result == 0) {
                    int volume = 0;
                    if (response.json != null && !response.json.isNull("volume")) {
                        try {
                            volume = response.json.getInt("volume");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, volume);
                } else {
                    postError(callback, response.result);
                }
            }
        });

    }

    /**
     * Reads motion-detection settings from command 24033. Every scalar key is optional. schedule
     * is copied into a new long array of the reply's length. The area array comes in two forms,
     * told apart by its first element: objects fill the areaAmba rectangles and numbers fill
     * areaHisi, and the other field is set to null, so at most one form is filled.
     */
    public void getMotionDetectConfig(final ISdkCallback<DevMotionDetect> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24033, "");
                if (response.result == 0) {
                    DevMotionDetect detectInfo = null;
                    if (response.json != null) {
                        detectInfo = new DevMotionDetect();
                        try {
                            if (!response.json.isNull("enable"))
                                detectInfo.enable = response.json.getInt("enable");
                            if (!response.json.isNull("linkage"))
                                detectInfo.linkage = response.json.getInt("linkage");
                            if (!response.json.isNull("snapInterval"))
                                detectInfo.snapInterval = response.json.getInt("snapInterval");
                            if (!response.json.isNull("triggerInterval"))
                                detectInfo.triggerInterval = response.json.getInt("triggerInterval");

                            if (!response.json.isNull("moveAlarmEnable"))
                                detectInfo.moveAlarmEnable = response.json.getInt("moveAlarmEnable");
                            if (!response.json.isNull("pirAlarmEnable"))
                                detectInfo.pirAlarmEnable = response.json.getInt("pirAlarmEnable");

                            if (!response.json.isNull("sensitivity"))
                                detectInfo.sensitivity = response.json.getInt("sensitivity");
                            if (!response.json.isNull("schedule")) {
                                JSONArray array = response.json.getJSONArray("schedule");
                                detectInfo.schedule = new long[array.length()];
                                for (int i = 0; i < array.length(); i++) {
                                    detectInfo.schedule[i] = array.getLong(i);
                                }
                            }
                            if (!response.json.isNull("area")) {
                                JSONArray array = response.json.getJSONArray("area");
                                // An empty area array makes get(0) throw JSONException. The catch
                                // then delivers the object with the fields parsed before it and
                                // the area fields unchanged.
                                boolean isAmba = array.get(0).getClass().equals(JSONObject.class);
                                if (isAmba) {
                                    detectInfo.areaAmba = new DevMotionDetect.AreaInfo[array.length()];
                                    detectInfo.areaHisi = null;
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject tempJson = array.getJSONObject(i);
                                        detectInfo.areaAmba[i] = new DevMotionDetect.AreaInfo();
                                        // Each area object must hold all six keys. A missing key
                                        // throws and stops parsing at that area, leaving the later
                                        // slots of areaAmba null.
                                        detectInfo.areaAmba[i].enable = tempJson.getInt("enable");
                                        detectInfo.areaAmba[i].x = tempJson.getInt("x");
                                        detectInfo.areaAmba[i].y = tempJson.getInt("y");
                                        detectInfo.areaAmba[i].width = tempJson.getInt("width");
                                        detectInfo.areaAmba[i].height = tempJson.getInt("height");
                                        detectInfo.areaAmba[i].sensitivity = tempJson.getInt("sensitivity");
                                    }
                                } else {
                                    detectInfo.areaHisi = new long[array.length()];
                                    detectInfo.areaAmba = null;
                                    for (int i = 0; i < array.length(); i++) {
                                        detectInfo.areaHisi[i] = array.getLong(i);
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, detectInfo);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Writes back every field with command 24031. schedule must be non-null, since its length is
     * read without a check. areaAmba takes precedence when both area forms are set, and with both
     * null an empty area array is sent. The same object is echoed on success.
     */
    public void setMotionDetectConfig(final DevMotionDetect detectInfo, final ISdkCallback<DevMotionDetect> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("enable", detectInfo.enable);
                    json.put("linkage", detectInfo.linkage);
                    json.put("snapInterval", detectInfo.snapInterval);
                    json.put("triggerInterval", detectInfo.triggerInterval);
                    json.put("moveAlarmEnable", detectInfo.moveAlarmEnable);
                    json.put("pirAlarmEnable", detectInfo.pirAlarmEnable);
                    json.put("sensitivity", detectInfo.sensitivity);
                    JSONArray scheduleArray = new JSONArray();
                    for (int i = 0; i < detectInfo.schedule.length; i++) {
                        scheduleArray.put(detectInfo.schedule[i]);
                    }
                    json.put("schedule", scheduleArray);

                    JSONArray areaArray = new JSONArray();
                    if (detectInfo.areaAmba != null) {      //Amba
                        for (int i = 0; i < detectInfo.areaAmba.length; i++) {
                            JSONObject tempJson = new JSONObject();
                            tempJson.put("enable", detectInfo.areaAmba[i].enable);
                            tempJson.put("x", detectInfo.areaAmba[i].x);
                            tempJson.put("y", detectInfo.areaAmba[i].y);
                            tempJson.put("width", detectInfo.areaAmba[i].width);
                            tempJson.put("height", detectInfo.areaAmba[i].height);
                            tempJson.put("sensitivity", detectInfo.areaAmba[i].sensitivity);
                            areaArray.put(tempJson);
                        }
                    } else if (detectInfo.areaHisi != null) {   //Hisi
                        for (int i = 0; i < detectInfo.areaHisi.length; i++) {
                            areaArray.put(detectInfo.areaHisi[i]);
                        }
                    }
                    json.put("area", areaArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24031, json.toString());
                if (response.result == 0) {
                    postSuccess(callback, detectInfo);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Parsed like getMotionDetectConfig without the alarm flags and areas, from command 32021. A
     * null reply json delivers null.
     */
    public void getAudioDetectConfig(final ISdkCallback<DevAudioDetect> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 32021, "");
                if (response.result == 0) {
                    DevAudioDetect detectInfo = null;
                    if (response.json != null) {
                        detectInfo = new DevAudioDetect();
                        try {
                            if (!response.json.isNull("enable"))
                                detectInfo.enable = response.json.getInt("enable");
                            if (!response.json.isNull("linkage"))
                                detectInfo.linkage = response.json.getInt("linkage");
                            if (!response.json.isNull("snapInterval"))
                                detectInfo.snapInterval = response.json.getInt("snapInterval");
                            if (!response.json.isNull("triggerInterval"))
                                detectInfo.triggerInterval = response.json.getInt("triggerInterval");
                            if (!response.json.isNull("sensitivity"))
                                detectInfo.sensitivity = response.json.getInt("sensitivity");
                            if (!response.json.isNull("schedule")) {
                                JSONArray array = response.json.getJSONArray("schedule");
                                detectInfo.schedule = new long[array.length()];
                                for (int i = 0; i < array.length(); i++) {
                                    detectInfo.schedule[i] = array.getLong(i);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, detectInfo);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * schedule must be non-null here too. The five scalar fields and the schedule are sent with
     * command 32019, and the same object is echoed on success.
     */
    public void setAudioDetectConfig(final DevAudioDetect detectInfo, final ISdkCallback<DevAudioDetect> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("enable", detectInfo.enable);
                    json.put("linkage", detectInfo.linkage);
                    json.put("snapInterval", detectInfo.snapInterval);
                    json.put("triggerInterval", detectInfo.triggerInterval);
                    json.put("sensitivity", detectInfo.sensitivity);
                    JSONArray scheduleArray = new JSONArray();
                    for (int i = 0; i < detectInfo.schedule.length; i++) {
                        scheduleArray.put(detectInfo.schedule[i]);
                    }
                    json.put("schedule", scheduleArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 32019, json.toString());
                if (response.result == 0) {
                    postSuccess(callback, detectInfo);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Starts recording to filePath through the native startRecord; only the handle and the path
     * vary, the other arguments are fixed.
     */
    public void startRecord(final String filePath, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                Logs.d(TAG, "startRecord start.handle=" + handle);
                int result = IxteVexSdkJni.startRecord(handle, 1, filePath, 0, 0);
                Logs.d(TAG, "startRecord end.handle=" + handle + ",result=" + result);
                if (result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, result);
                }
            }
        });

    }

    /**
     * Stops recording and reports the native code; it does not check that a recording was started.
     */
    public void stopRecord(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                Logs.d(TAG, "stopRecord start.handle=" + handle);
                int result = IxteVexSdkJni.stopRecord(handle, 0);
                Logs.d(TAG, "stopRecord end.handle=" + handle + ",result=" + result);
                if (result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback,result);
                }
            }
        });
    }

    // get device time
    private int getSystemTime(DevSystemTime devSystemTime) {
        // Fills the caller's object in place and returns the command's result. Keys missing from
        // the reply leave the object's current values, and a JSONException stops at the failing
        // key with the result still 0. Reply keys differ from field names: month maps to mon, min
        // to minute, Dst to dst.
        SDKResponse response = CmdHelper.sendCmd(handle, 26021, "");
        if (response.result == 0) {
            if (response.json != null) {

                try {
                    if (!response.json.isNull("dateFormat"))
                        devSystemTime.dateFormat = response.json.getInt("dateFormat");
                    if (!response.json.isNull("timeFormat"))
                        devSystemTime.timeFormat = response.json.getInt("timeFormat");
                    if (!response.json.isNull("Dst"))
                        devSystemTime.dst = response.json.getInt("Dst");
                    if (!response.json.isNull("isDst"))
                        devSystemTime.isDst = response.json.getInt("isDst");

                    if (!response.json.isNull("ntpServer"))
                        devSystemTime.ntpServer = response.json.getString("ntpServer");
                    if (!response.json.isNull("year"))
                        devSystemTime.year = response.json.getInt("year");
                    if (!response.json.isNull("month"))
                        devSystemTime.mon = response.json.getInt("month");
                    if (!response.json.isNull("day"))
                        devSystemTime.day = response.json.getInt("day");
                    if (!response.json.isNull("hour"))
                        devSystemTime.hour = response.json.getInt("hour");

                    if (!response.json.isNull("min"))
                        devSystemTime.minute = response.json.getInt("min");
                    if (!response.json.isNull("sec"))
                        devSystemTime.sec = response.json.getInt("sec");
                    if (!response.json.isNull("timeZone"))
                        devSystemTime.timeZone = response.json.getInt("timeZone");

                    if (!response.json.isNull("timeSource"))
                        devSystemTime.timeSource = response.json.getInt("timeSource");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return response.result;
    }

    //set device time
    private int setSystemTime(DevSystemTime devSystemTime) {
        // Sends all thirteen fields with the same key names getSystemTime reads. JSONObject.put
        // with a null ntpServer removes that key, so a null server is left out of the request.
        JSONObject json = new JSONObject();
        try {
            json.put("isDst", devSystemTime.isDst);
            json.put("Dst", devSystemTime.dst);
            json.put("ntpServer", devSystemTime.ntpServer);
            json.put("year", devSystemTime.year);
            json.put("month", devSystemTime.mon);
            json.put("day", devSystemTime.day);
            json.put("hour", devSystemTime.hour);
            json.put("min", devSystemTime.minute);
            json.put("sec", devSystemTime.sec);
            json.put("timeZone", devSystemTime.timeZone);
            json.put("timeSource", devSystemTime.timeSource);
            json.put("dateFormat", devSystemTime.dateFormat);
            json.put("timeFormat", devSystemTime.timeFormat);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Returns the raw command result; both public callers turn a non-zero value into onError.
        SDKResponse response = CmdHelper.sendCmd(handle, 26019, json.toString());
        return response.result;
    }

    // parse camera capabilities
    private DevAbility analyzeAbility(int val0, int val1, int val2, int val3, int val4, int val5, int val6, int val7, int val8) {
        // Maps each word to boolean flags by position: a flag is true when DataUtil.getBData
        // returns 1 for that position of its word. val5, val7 and val8 are stored whole as reserve
        // values. val0 positions 17 to 20 are not read, and val6 gives only two flags.
        DevAbility devAbility = new DevAbility();

        devAbility.enableSD = DataUtil.getBData(val0, 0) == 1;
        devAbility.enableOutdoor = DataUtil.getBData(val0, 1) == 1;
        devAbility.enablePT = DataUtil.getBData(val0, 2) == 1;
        devAbility.enableZoom = DataUtil.getBData(val0, 3) == 1;
        devAbility.enableRS485 = DataUtil.getBData(val0, 4) == 1;
        devAbility.enableIOAlarm = DataUtil.getBData(val0, 5) == 1;
        devAbility.enableOnvif = DataUtil.getBData(val0, 6) == 1;
        devAbility.enableP2P = DataUtil.getBData(val0, 7) == 1;
        devAbility.enableWPS = DataUtil.getBData(val0, 8) == 1;
        devAbility.enableAudio = DataUtil.getBData(val0, 9) == 1;
        devAbility.enableTalk = DataUtil.getBData(val0, 10) == 1;
        devAbility.enableDuplexVoice = DataUtil.getBData(val0, 11) == 1;
        devAbility.enableNetworkAdapter = DataUtil.getBData(val0, 12) == 1;
        devAbility.enableStreamMode = DataUtil.getBData(val0, 13) == 1;
        devAbility.enableMotionArea = DataUtil.getBData(val0, 14) == 1;
        devAbility.enableOneKeyCall = DataUtil.getBData(val0, 15) == 1;
        devAbility.enableNightVisionSchedule = DataUtil.getBData(val0, 16) == 1;
        devAbility.enablePictureDownload = DataUtil.getBData(val0, 21) == 1;

        devAbility.enableDropboxStorage = DataUtil.getBData(val1, 0) == 1;
        devAbility.enableBaiduPush = DataUtil.getBData(val1, 1) == 1;
        devAbility.enableFoscamPush = DataUtil.getBData(val1, 2) == 1;
        devAbility.enableFoscamStorage = DataUtil.getBData(val1, 3) == 1;
        devAbility.enableFoscamRichPush = DataUtil.getBData(val1, 4) == 1;
        devAbility.enableAlexa = DataUtil.getBData(val1, 5) == 1;
        devAbility.enable24HStorage = DataUtil.getBData(val1, 6) == 1;
        devAbility.enableRecordTimeSet = DataUtil.getBData(val1, 7) == 1;
        devAbility.enablePresetCruise = DataUtil.getBData(val1, 8) == 1;
        devAbility.enableSmartHome = DataUtil.getBData(val1, 9) == 1;

        devAbility.enableOutSideDetect = DataUtil.getBData(val2, 0) == 1;
        devAbility.enableAudioDetect = DataUtil.getBData(val2, 1) == 1;
        devAbility.enableTemperatureDetect = DataUtil.getBData(val2, 2) == 1;
        devAbility.enableHumidityDetect = DataUtil.getBData(val2, 3) == 1;
        devAbility.enablePIRDetect = DataUtil.getBData(val2, 4) == 1;
        devAbility.enableIVDetect = DataUtil.getBData(val2, 5) == 1;
        devAbility.enableHumanDetect_aiwinn = DataUtil.getBData(val2, 6) == 1;
        devAbility.enableHumanDetect_sanko = DataUtil.getBData(val2, 7) == 1;

        devAbility.enableBabyMusic = DataUtil.getBData(val3, 0) == 1;
        // These two flags are inverted: enableChipEncrypt and enableNightIRCut are true when their
        // position reads 0, so a missing val3 word turns both on.
        devAbility.enableChipEncrypt = DataUtil.getBData(val3, 1) == 0;
        devAbility.enableSoftAP = DataUtil.getBData(val3, 2) == 1;
        devAbility.enableEZLink = DataUtil.getBData(val3, 3) == 1;
        devAbility.enablePPPoE = DataUtil.getBData(val3, 4) == 1;
        devAbility.enableNightIRCut = DataUtil.getBData(val3, 5) == 0;

        devAbility.enableDistortion = DataUtil.getBData(val4, 0) == 1;
        devAbility.enableRecord = DataUtil.getBData(val4, 1) == 1;
        devAbility.enableReboot = DataUtil.getBData(val4, 2) == 1;
        devAbility.enableDefend = DataUtil.getBData(val4, 3) == 1;
        devAbility.enableLEDLight = DataUtil.getBData(val4, 4) == 1;
        devAbility.enableNightLight = DataUtil.getBData(val4, 5) == 1;
        devAbility.enableVolume = DataUtil.getBData(val4, 6) == 1;
        devAbility.enableHDR = DataUtil.getBData(val4, 7) == 1;
        devAbility.enableWDR = DataUtil.getBData(val4, 8) == 1;
        devAbility.enableVoiceTip = DataUtil.getBData(val4, 9) == 1;

        devAbility.reserveFlag1 = val5;

        devAbility.enable2MotorsAutoFocus = DataUtil.getBData(val6, 0) == 1;
        devAbility.enablePTCruise = DataUtil.getBData(val6, 1) == 1;

        devAbility.reserveFlag3 = val7;

        devAbility.reserveFlag4 = val8;

        // The model number comes from a native call rather than from the words. Its return code is
        // only logged, and model.intValue() is used whatever that code was.
        IxteVexInteger model = new IxteVexInteger(0);
        int reteModel = IxteVexSdkJni.getModel(handle, model, 30 * 1000);
        Logs.d("", "getModel re:" + reteModel + ",,model:" + model);
        devAbility.model = model.intValue();

        return devAbility;
    }

    /**
     * Posts to the main looper, so callbacks never run on the Global.es worker. A null callback
     * makes it do nothing.
     */
    private <T> void postSuccess(final ISdkCallback<T> callback, final T returnData) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(returnData);
                }
            });
        }
    }

    /**
     * Same thread handoff as postSuccess, carrying the SDK or command code to onError.
     */
    private void postError(final ISdkCallback callback, final int errorCode) {
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(errorCode);
                }
            });
        }
    }

    /**
     * Destroys the session synchronously before notifying, even when the callback is null, so the
     * next operation starts with a fresh create and login.
     */
    private void postLoginError(final ISdkCallback callback, final int errorCode) {
        destroyBySyn();
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onLoginError(errorCode);
                }
            });
        }
    }

    // the first observer starts the event polling thread
    @Override
    public synchronized void addObserver(Observer observer) {
        // Synchronized with deleteObserver, so the count check and the thread start cannot
        // interleave with a removal. The thread starts only when this add brings the count to one.
        Log.e(TAG, "addObserver");
        super.addObserver(observer);
        if (countObservers() == 1) {
            eventMessageThread = new EventMessageThread();
            eventMessageThread.start();
        }
    }

    // removing the last observer stops the event polling thread
    @Override
    public synchronized void deleteObserver(Observer observer) {
        // stopRunnable only clears a flag, so the thread ends after its current getEvent call
        // returns or its 20 ms sleep ends. It is not joined, and removing the last observer does
        // not wait for the thread to finish.
        Log.e(TAG, "deleteObserver");
        super.deleteObserver(observer);
        if (countObservers() == 0) {
            if (eventMessageThread != null)
                eventMessageThread.stopRunnable();
            eventMessageThread = null;
        }
    }

    /**
     * Polling loop: getEvent fills the shared eventData, a Message is built with the event id as
     * what and the data string as obj, two pairs of events get local handling, and then all
     * observers are notified. Observers therefore run on this thread, not on the main thread, and
     * must hand off any UI work themselves.
     */
    class EventMessageThread extends Thread {

        private Event eventData = new Event();
        private boolean runEnable = true;

        @Override
        public void run() {
            // Thread's own run does nothing for a subclass constructed without a Runnable, so this
            // call has no effect on the loop.
            super.run();

            while (runEnable) {

                // It polls whatever handle holds at the moment, so after a destroy and re-login it
                // picks up the new session without being restarted.
                int result = IxteVexSdkJni.getEvent(handle, eventData);
                if (result == 0) {

                    final String msg = eventData.data;
                    Logs.d("EventMessageThread", "event msg id:" + eventData.id + " msg:" + msg);

                    // A plain new Message rather than a pooled one; it is never sent through a
                    // Handler, only handed to the observers.
                    final Message message = new Message();
                    message.what = eventData.id;
                    message.obj = msg;

                    // 42033 and 42034 store the stream parameters; 42035 and 42036 look up the new
                    // mode from them. Observers still receive every event, these four included.
                    switch (message.what) {
                        case 42033:
                        case 42034:
                            strStreamParam = (String) message.obj;
                            break;
                        case 42035:
                        case 42036:
                            doStreamTypeEventChg((String) message.obj);
                            break;
                    }
                    // setChanged is required because Observable.notifyObservers does nothing
                    // unless the changed flag is set; notifyObservers clears the flag again.
                    setChanged();
                    notifyObservers(message);

                } else {
                    // On a non-zero result the loop sleeps 20 ms before polling again, so it does
                    // not spin.
                    SystemClock.sleep(20);
                }
            }
        }

        void stopRunnable() {
            runEnable = false;
        }
    }


    /**
     * obtain the resolution items to display for the given device ability
     *
     * @param devAbility
     * @param sensorType
     * @return
     */
    public EDefinitionItem.EResolutionMode[] getDefinitionItems(DevAbility devAbility, int sensorType) {
        // Checks in order: stream-mode support wins, then the 313E platform test, then the 315DM
        // test, which also uses sensorType. A null ability or no match gives the NORMAL items.
        EDefinitionItem.EResolutionMode[] mode;
        if (devAbility != null) {
            if (devAbility.enableStreamMode) {//Add a lowest resolution
                mode = EDefinitionItem.LOWEST.getResolutionItem();
            } else if (CommonUtil.is313EPlatform(devAbility)) {
                mode = EDefinitionItem.MSTAR_313E.getResolutionItem();
            } else if (CommonUtil.is315DMPlatform(devAbility, sensorType)) {
                mode = EDefinitionItem.MSTAR_400W.getResolutionItem();
            } else {
                mode = EDefinitionItem.NORMAL.getResolutionItem();
            }
        } else {
            mode = EDefinitionItem.NORMAL.getResolutionItem();
        }
        return mode;
    }

    /**
     * Sends streamMode with command 24023. onSuccess gets null, not the mode, so callers keep the
     * value they asked for.
     */
    public void changeDefinition(int streamMode, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("streamMode", streamMode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24023, json.toString());
                if (response.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Runs on the polling thread. It reads streamType from the event, parses the stored
     * strStreamParam's param array into parallel bitRate and resolution arrays, where missing keys
     * stay 0, and uses streamType as the index. Example: param [{bitRate 2000, resolution 0},
     * {bitRate 500, resolution 2}] with streamType 1 calls getVideoStreamMode(500, 2).
     */
    private void doStreamTypeEventChg(String msg) {
        Logs.d("LiveVideoActivity", "event message(STREAMTYPE_EVENT_CHG):" + msg);
        // An empty or null event payload is ignored; a malformed one is caught by the outer
        // handler and only printed.
        if (!TextUtils.isEmpty(msg)) {
            try {
                JSONObject json = new JSONObject(msg);
                if (!json.isNull("streamType")) {
                    int streamType = json.getInt("streamType");
                    Logs.d("LiveVideoActivity", "event message(STREAMTYPE_EVENT_CHG):" + strStreamParam);
                    // A negative streamType, or an empty stored payload because no parameter event
                    // has arrived yet, skips the lookup.
                    if (!TextUtils.isEmpty(strStreamParam) && streamType >= 0) {
                        JSONObject tempJson = null;
                        try {
                            tempJson = new JSONObject(strStreamParam);
                            if (!tempJson.isNull("param")) {
                                JSONArray tmpArray = tempJson.getJSONArray("param");
                                int[] curBit = new int[tmpArray.length()];
                                int[] curReso = new int[tmpArray.length()];
                                for (int i = 0; i < tmpArray.length(); i++) {
                                    JSONObject tmpJson = tmpArray.getJSONObject(i);
                                    if (!tmpJson.isNull("bitRate"))
                                        curBit[i] = tmpJson.getInt("bitRate");
                                    if (!tmpJson.isNull("resolution"))
                                        curReso[i] = tmpJson.getInt("resolution");
                                }
                                // streamType is used directly as an index into the param array, so
                                // an index at or beyond the array length is ignored.
                                if (streamType < curBit.length)
                                    getVideoStreamMode(curBit[streamType], curReso[streamType]);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the device, with command 24025, which stream mode matches the bit rate and resolution,
     * then notifies observers with a Message whose what is 42046 and whose obj is the Integer
     * mode. It runs on Global.es, so observers get this message on that worker thread. Login
     * failures and command errors are dropped, as there is no callback to report them to.
     */
    private void getVideoStreamMode(final int bitRate, final int resolution) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("bitRate", bitRate);
                    json.put("resolution", resolution);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24025, json.toString());
                if (response.result == 0 && response.json != null) {
                    try {
                        if (!response.json.isNull("streamMode")) {
                            int streamMode = response.json.getInt("streamMode");
                            Message message = new Message();
                            message.what = 42046;
                            message.obj = streamMode;
                            setChanged();
                            notifyObservers(message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Base64 encodes the download URL without line breaks and sends it with bitCh 0 and type 1 via
     * command 26035. onSuccess gets null; the reply is only logged.
     */
    public void setOnlineUpgrade(final String downloadUrl, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("bitCh", 0);
                    // getBytes uses the platform default charset, so the URL bytes depend on it
                    // when the URL holds non-ASCII characters.
                    json.put("url", Base64.encodeToString(downloadUrl.getBytes(), Base64.NO_WRAP));
                    json.put("type", 1);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logs.d(TAG, "setOnlineUpgrade start.");
                SDKResponse response = CmdHelper.sendCmd(handle, 26035, json.toString());
                if (response.result == 0) {
                    Logs.d(TAG, "setOnlineUpgrade success, result=" + response.json);
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Turns push on with isEnable 1 and pushServer 255 for every call. userTag, server and port
     * come from the caller, and the three rich-media keys are all 1 or all 0 depending on
     * isSupportRichMedia.
     */
    public void setPushConfig(final String userTag, final String szServer, final int port, final boolean isSupportRichMedia, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("isEnable", 1);
                    json.put("pushServer", 255);
                    json.put("fosTag", userTag);
                    json.put("server", szServer);
                    json.put("port", port);
                    if (isSupportRichMedia) {
                        json.put("richMediaEnable", 1);
                        json.put("richMediaType", 1);
                        json.put("supportRichMedia", 1);
                    } else {
                        json.put("richMediaEnable", 0);
                        json.put("richMediaType", 0);
                        json.put("supportRichMedia", 0);
                    }
                    Logs.d(TAG, "setPushConfig start.");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 34019, json.toString());
                if (response.result == 0) {
                    Logs.d(TAG, "setPushConfig success, result=" + response.json);
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Sends the cloud-recording settings with command 34027. userTag goes into szAccessToken and
     * macAddr into szDevId. szPortal is joined with the port, so "srv" and 443 become "srv:443".
     * The other keys have fixed values.
     */
    public void setCloudRecord(final String userTag, final String streamId, final String szPortal, final int port,
                               final String macAddr, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("isEnable", 1);
                    json.put("iProperty", 5);
                    json.put("isEnableAudio", 1);
                    json.put("szStreamId", streamId);
                    json.put("isMainStream", 1);
                    json.put("szPublishToken", "1");
                    json.put("szGuid", "1");
                    json.put("szDevId", macAddr);
                    json.put("szAccessToken", userTag);
                    json.put("szPortal", szPortal + ":" + port);
                    Logs.d(TAG, "setCloudRecord start.");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logs.d(TAG, "setCloudRecord start.");
                SDKResponse response = CmdHelper.sendCmd(handle, 34027, json.toString());
                if (response.result == 0) {
                    Logs.d(TAG, "setCloudRecord success, result=" + response.json);
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Reads six optional integer keys from command 32043 into a new PedestrianDetectConfig. A null
     * reply json delivers null, and a parse failure delivers the fields read before it.
     */
    public void getPedestrianDetectConfig(final ISdkCallback<PedestrianDetectConfig> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "getPedestrianDetectConfig start.");
                SDKResponse responsePed = CmdHelper.sendCmd(handle, 32043, "");
                Logs.d(TAG, "getPedestrianDetectConfig end.");
                if (responsePed.result == 0) {
                    PedestrianDetectConfig detectConfig = null;
                    if (responsePed.json != null) {
                        detectConfig = new PedestrianDetectConfig();
                        try {
                            if (!responsePed.json.isNull("isEnable"))
                                detectConfig.isEnable = responsePed.json.getInt("isEnable");
                            if (!responsePed.json.isNull("linkage"))
                                detectConfig.linkage = responsePed.json.getInt("linkage");
                            if (!responsePed.json.isNull("snapInterval"))
                                detectConfig.snapInterval = responsePed.json.getInt("snapInterval");
                            if (!responsePed.json.isNull("triggerInterval"))
                                detectConfig.triggerInterval = responsePed.json.getInt("triggerInterval");
                            if (!responsePed.json.isNull("sensitivity"))
                                detectConfig.sensitivity = responsePed.json.getInt("sensitivity");
                            if (!responsePed.json.isNull("isTrackEnable"))
                                detectConfig.isTrackEnable = responsePed.json.getInt("isTrackEnable");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, detectConfig);
                } else {
                    postError(callback, responsePed.result);
                }
            }
        });
    }

    /**
     * Sends the same six keys the getter reads, with command 32041, and echoes the caller's object
     * on success.
     */
    public void setPedestrianDetectConfig(final PedestrianDetectConfig detectConfig, final ISdkCallback<PedestrianDetectConfig> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }

                JSONObject json = new JSONObject();
                try {
                    json.put("isEnable", detectConfig.isEnable);
                    json.put("linkage", detectConfig.linkage);
                    json.put("snapInterval", detectConfig.snapInterval);
                    json.put("triggerInterval", detectConfig.triggerInterval);
                    json.put("sensitivity", detectConfig.sensitivity);
                    json.put("isTrackEnable", detectConfig.isTrackEnable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logs.d(TAG, "setPedestrianDetectConfig start.");
                SDKResponse response = CmdHelper.sendCmd(handle, 32041, json.toString());
                Logs.d(TAG, "setPedestrianDetectConfig end.");
                if (response.result == 0) {
                    postSuccess(callback, detectConfig);
                } else {
                    postError(callback, response.result);
                }
            }
        });

    }

    // obtain the pedestrian detection license of the device
    private void getPedestrianLicenseDeviceInfo(final ISdkCallback callback) {
        // Delivers the license string from command 28043, or an empty string when the reply json
        // or the license key is missing.
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "getHumanShapeLicense start.");
                SDKResponse response = CmdHelper.sendCmd(handle, 28043, "");
                Logs.d(TAG, "getHumanShapeLicense end.");
                if (response.result == 0) {
                    String result = "";
                    if (response.json != null) {
                        try {
                            if (!response.json.isNull("license"))
                                result = response.json.getString("license");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, result);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    // license authorization
    private void setPedestrianLicense(final ISdkCallback callback) {
        // Sends command 28041 with an empty body; onSuccess gets null.
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "setHumanShapeLicense start.");
                SDKResponse responseSetLicense = CmdHelper.sendCmd(handle, 28041, "");
                Logs.d(TAG, "setHumanShapeLicense end.");
                if (responseSetLicense.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, responseSetLicense.result);
                }
            }
        });
    }

    /**
     * Delivers state from command 34039; 0 is delivered when the key or the reply json is missing.
     */
    public void getSleepMode(final ISdkCallback<Integer> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "getSleepMode start.");
                SDKResponse responseSleepMode = CmdHelper.sendCmd(handle, 34039, "");
                Logs.d(TAG, "getSleepMode end.");
                if (responseSleepMode.result == 0) {
                    int result = 0;
                    if (responseSleepMode.json != null) {
                        try {
                            if (!responseSleepMode.json.isNull("state"))
                                result = responseSleepMode.json.getInt("state");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, result);
                } else {
                    postError(callback, responseSleepMode.result);
                }
            }
        });
    }

    /**
     * Sends command 34041 with an empty body. Like every other operation it logs in first.
     */
    public void deviceWakeUp(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "deviceWakeUp start.");
                SDKResponse responseWakeUp = CmdHelper.sendCmd(handle, 34041, "");
                Logs.d(TAG, "deviceWakeUp end.");
                if (responseWakeUp.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, responseWakeUp.result);
                }
            }
        });
    }

    /**
     * Sends command 34035 with an empty body; onSuccess gets null.
     */
    public void deviceSleep(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "deviceSleep start.");
                SDKResponse responseSleepMode = CmdHelper.sendCmd(handle, 34035, "");
                Logs.d(TAG, "deviceSleep end.");
                if (responseSleepMode.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, responseSleepMode.result);
                }
            }
        });
    }

    /**
     * Sends command 26023 with an empty body. The handle is kept afterwards, so later calls rely
     * on login's state check to reconnect.
     */
    public void rebootDevice(final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "rebootDevice start.");
                SDKResponse responseRebootDevice = CmdHelper.sendCmd(handle, 26023, "");
                Logs.d(TAG, "rebootDevice end.");
                if (responseRebootDevice.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, responseRebootDevice.result);
                }
            }
        });
    }

    /**
     * Reads mode from command 26133, delivering 0 when the key or json is missing. The setter
     * below uses a different command, 26079.
     */
    public void getWDRMode(final ISdkCallback<Integer> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "getWDRMode start.");
                SDKResponse responseGetWDRMode = CmdHelper.sendCmd(handle, 26133, "");
                Logs.d(TAG, "getWDRMode end.");
                if (responseGetWDRMode.result == 0) {
                    int curType = 0;
                    if (responseGetWDRMode.json != null) {
                        try {
                            if (!responseGetWDRMode.json.isNull("mode"))
                                curType = responseGetWDRMode.json.getInt("mode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, curType);
                } else {
                    postError(callback, responseGetWDRMode.result);
                }
            }
        });
    }

    /**
     * Sends channel 0 and mode 1 or 0 from the boolean; onSuccess gets null.
     */
    public void setWDRMode(final boolean isEnable, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("channel", 0);
                    json.put("mode", isEnable ? 1 : 0);
                    Logs.d(TAG, "setWDRMode start.");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse responseSetWDRMode = CmdHelper.sendCmd(handle, 26079, json.toString());
                Logs.d(TAG, "setWDRMode end.");
                if (responseSetWDRMode.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, responseSetWDRMode.result);
                }
            }
        });

    }

    /**
     * Sends the caller's type as mode on channel 0 with command 24039, without a range check.
     */
    public void setPowerFrequency(final int type, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("channel", 0);
                    json.put("mode", type);
                    Logs.d(TAG, "setPowerFrequency start.");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse responseSetPowerFrequency = CmdHelper.sendCmd(handle, 24039, json.toString());
                Logs.d(TAG, "setPowerFrequency end.");
                if (responseSetPowerFrequency.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, responseSetPowerFrequency.result);
                }
            }
        });
    }

    /**
     * Reads mode from command 24041; 0 is delivered when the key or the reply json is missing.
     */
    public void getPowerFrequency(final ISdkCallback<Integer> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "getPowerFrequency start.");
                SDKResponse responseGetPowerFrequency = CmdHelper.sendCmd(handle, 24041, "");
                Logs.d(TAG, "getPowerFrequency end.");
                if (responseGetPowerFrequency.result == 0) {
                    int curType = 0;
                    if (responseGetPowerFrequency.json != null) {
                        try {
                            if (!responseGetPowerFrequency.json.isNull("mode"))
                                curType = responseGetPowerFrequency.json.getInt("mode");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, curType);
                } else {
                    postError(callback, responseGetPowerFrequency.result);
                }
            }
        });
    }

    /**
     * Reads isEnable from command 26067; 0 is delivered when the key or the reply json is missing.
     */
    public void getVoiceTipState(final ISdkCallback<Integer> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "getVoiceTipState start.");
                SDKResponse responseGetVoiceTipState = CmdHelper.sendCmd(handle, 26067, "");
                Logs.d(TAG, "getVoiceTipState end.");
                if (responseGetVoiceTipState.result == 0) {
                    int curType = 0;
                    if (responseGetVoiceTipState.json != null) {
                        try {
                            if (!responseGetVoiceTipState.json.isNull("isEnable"))
                                curType = responseGetVoiceTipState.json.getInt("isEnable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, curType);
                } else {
                    postError(callback, responseGetVoiceTipState.result);
                }
            }
        });
    }

    /**
     * Sends channel 0 and isEnable 1 or 0 with command 26065; onSuccess gets null.
     */
    public void setVoiceTipState(final boolean isEnable, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("channel", 0);
                    json.put("isEnable", isEnable ? 1 : 0);
                    Logs.d(TAG, "setVoiceTipState start.");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse responseSetVoiceTipState = CmdHelper.sendCmd(handle, 26065, json.toString());
                Logs.d(TAG, "setVoiceTipState end.");
                if (responseSetVoiceTipState.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, responseSetVoiceTipState.result);
                }
            }
        });
    }

    /**
     * Reads enable from command 30043; 0 is delivered when the key or the reply json is missing.
     */
    public void getNetworkAutoAdapt(final ISdkCallback<Integer> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                Logs.d(TAG, "getNetworkAutoAdapt start.");
                // Network Adapt
                SDKResponse responseNetworkAdapt = CmdHelper.sendCmd(handle, 30043, "");
                Logs.d(TAG, "getNetworkAutoAdapt end.");
                if (responseNetworkAdapt.result == 0) {
                    int enable = 0;
                    if (responseNetworkAdapt.json != null) {
                        try {
                            if (!responseNetworkAdapt.json.isNull("enable"))
                                enable = responseNetworkAdapt.json.getInt("enable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, enable);
                } else {
                    postError(callback, responseNetworkAdapt.result);
                }
            }
        });
    }

    /**
     * Sends enable 1 or 0 with command 30041. onSuccess gets the Boolean isEnable, while the
     * getter delivers an Integer.
     */
    public void setNetworkAutoAdapt(final boolean isEnable, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int resultLogin = login();
                if (resultLogin != 0) {
                    postLoginError(callback, resultLogin);
                    return;
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("enable", isEnable ? 1 : 0);
                    Logs.d(TAG, "setNetworkAutoAdapt start.");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse responseSetNetworkAdapt = CmdHelper.sendCmd(handle, 30041, json.toString());
                Logs.d(TAG, "setNetworkAutoAdapt end.");
                if (responseSetNetworkAdapt.result == 0) {
                    postSuccess(callback, isEnable);
                } else {
                    postError(callback, responseSetNetworkAdapt.result);
                }
            }
        });
    }

    /**
     * Requests up to 20 picture entries from startNo, filtered by type and time range. Unlike the
     * playback lists, start and end are passed without a time-zone shift. When both counts are 0,
     * null is delivered instead of an empty list.
     */
    public void getPictureList(final int start, final int end, final int byType, final int startNo, final ISdkCallback<PictureListType0> callback) {
        Global.es.execute(new Runnable() {
            @Override

            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                SearchPictureType0 searchPictureType0 = new SearchPictureType0();
                searchPictureType0.sTime = start;
                searchPictureType0.eTime = end;
                searchPictureType0.type = byType;
                searchPictureType0.startNo = startNo;
                searchPictureType0.count = 20;
                Logs.d(TAG, "getPictureList start.handle=" + handle);
                PictureListType0 pictureListType0 = new PictureListType0();
                int result = IxteVexSdkJni.getPictureList(handle, searchPictureType0, pictureListType0, 30 * 1000, 0);
                Logs.d(TAG, "getPictureList end.handle=" + handle + ",result=" + result);
                if (result == 0) {
                    if (pictureListType0.curCount == 0 && pictureListType0.totalCount == 0) {
                        // no picture
                        postSuccess(callback, null);
                    } else {                    // picture found
                        if (pictureListType0.list != null && pictureListType0.list.length > 0) {
                            List<PictureInfo> tempList = new ArrayList<>();
                            for (int i = 0; i < pictureListType0.list.length; i++) {
                                PictureInfo info = pictureListType0.list[i];
                                // The entry array is cut at the first all-zero entry, where type,
                                // time and format are all 0; that entry and everything after it
                                // are dropped. A five-slot array whose third slot is all zero
                                // keeps two entries.
                                if (info.type == 0 && 0 == info.time && info.format == 0) {
                                    break;
                                }
                                tempList.add(info);
                            }
                            // The trimmed array replaces list on the SDK object itself, which is
                            // then delivered whole.
                            pictureListType0.list = tempList.toArray(new PictureInfo[0]);
                        }
                        postSuccess(callback, pictureListType0);
                    }

                } else {
                    postError(callback, result);
                }
            }
        });

    }

    /**
     * Fetches one picture by sending a single-element request. Only files[0] is delivered, and a
     * success reply with no files goes to onError with 0.
     */
    public void downloadPictureFile(final PictureInfo pictureInfo, final ISdkCallback<PictureFile> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                GetMultiPictureType0 getMultiPicture0 = new GetMultiPictureType0();
                getMultiPicture0.countOfUsed = 1;
                getMultiPicture0.pictureInfo = new PictureInfo[1];
                getMultiPicture0.pictureInfo[0] = pictureInfo;
                Logs.d(TAG, "getPictureList start.handle=" + handle);
                PictureFileArrayType0 pictureFileArrayType0 = new PictureFileArrayType0();
                int result = IxteVexSdkJni.getPicture(handle, getMultiPicture0, pictureFileArrayType0, new IxteVexInteger(1), 30 * 1000, 0);
                Logs.d(TAG, "getPictureList end.handle=" + handle + ",result=" + result);
                if (result == 0) {
                    if (pictureFileArrayType0.files != null && pictureFileArrayType0.files.length > 0) {
                        postSuccess(callback, pictureFileArrayType0.files[0]);
                    } else {
                        postError(callback, result);
                    }
                } else {
                    postError(callback, result);
                }
            }
        });
    }

    /**
     * osdType packs four on/off flags in its low bits, split by int2byteArr: bit 0 time stamp, bit
     * 1 device name, bit 2 temperature and humidity, bit 3 OSD mask. Example: osdType 5, binary
     * 101, gives 1, 0, 1, 0.
     */
    public void getOSDSetting(final ISdkCallback<OSDSetting> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                Logs.d(TAG, "getOSDSetting start.handle=" + handle);
                SDKResponse response = CmdHelper.sendCmd(handle, 24045, "");
                Logs.d(TAG, "getOSDSetting end.");
                if (response.result == 0) {
                    OSDSetting result = null;
                    if (response.json != null) {
                        result = new OSDSetting();
                        try {
                            if (!response.json.isNull("osdType")) {
                                int typeData = response.json.getInt("osdType");
                                byte[] tempByte = int2byteArr(typeData, 4);
                                result.isEnableTimeStamp = tempByte[0];
                                result.isEnableDevName = tempByte[1];
                                result.isEnableTempAndHumid = tempByte[2];
                                result.isEnableOSDMask = tempByte[3];
                            }
                            if (!response.json.isNull("dispPos"))
                                result.dispPos = response.json.getInt("dispPos");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, result);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Packs the four flags back with byteArr2int, the reverse of the split in getOSDSetting as
     * long as each flag is 0 or 1. Flags 1, 0, 1, 1 become 1 + 4 + 8 = 13.
     */
    public void setOSDSetting(final OSDSetting osdSetting, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                Logs.d(TAG, "setOSDSetting start.handle=" + handle);

                byte[] tempByte = new byte[4];
                tempByte[0] = (byte) osdSetting.isEnableTimeStamp;
                tempByte[1] = (byte) osdSetting.isEnableDevName;
                tempByte[2] = (byte) osdSetting.isEnableTempAndHumid;
                tempByte[3] = (byte) osdSetting.isEnableOSDMask;
                int osdType = byteArr2int(tempByte);

                JSONObject json = new JSONObject();
                try {
                    json.put("osdType", osdType);
                    json.put("dispPos", osdSetting.dispPos);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24043, json.toString());
                Logs.d(TAG, "setOSDSetting end.");
                if (response.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Shifts each byte left by its index, not by 8 bits, so element i supplies bit i. A value
     * other than 0 or 1 spills into higher bits: 2 at index 0 sets bit 1, the same bit as 1 at
     * index 1.
     */
    private static int byteArr2int(byte[] byteArr) {
        int result = 0;
        for (int i = 0; i < byteArr.length; i++) {
            result |= (byteArr[i] << i);
        }
        return result;
    }

    /**
     * Reverse of byteArr2int: element i is bit i of data, always 0 or 1. With len 4 only bits 0 to
     * 3 are read and the rest of data is ignored.
     */
    private static byte[] int2byteArr(int data, int len) {
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) ((data >> i) & 1);
        }
        return result;
    }

    /**
     * Sends three time windows, indices 0 to 2 of each start and end hour and minute array, as
     * numbered keys. Every array must hold at least three entries.
     */
    public void setNightVisionSchedule(final ScheduleInfraledConfig ledConfig, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                Logs.d(TAG, "setNightVisionSchedule start.handle=" + handle);
                JSONObject json = new JSONObject();
                try {
                    json.put("startHour0", ledConfig.startHour[0]);
                    json.put("startMin0", ledConfig.startMin[0]);
                    json.put("endHour0", ledConfig.endHour[0]);
                    json.put("endMin0", ledConfig.endMin[0]);
                    json.put("startHour1", ledConfig.startHour[1]);
                    json.put("startMin1", ledConfig.startMin[1]);
                    json.put("endHour1", ledConfig.endHour[1]);
                    json.put("endMin1", ledConfig.endMin[1]);
                    json.put("startHour2", ledConfig.startHour[2]);
                    json.put("startMin2", ledConfig.startMin[2]);
                    json.put("endHour2", ledConfig.endHour[2]);
                    json.put("endMin2", ledConfig.endMin[2]);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 24057, json.toString());
                Logs.d(TAG, "setNightVisionSchedule end.");
                if (response.result == 0) {
                    postSuccess(callback,null);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Fills the three windows into ScheduleInfraledConfig's arrays in place. Missing keys keep the
     * defaults, and a null reply json delivers null.
     */
    public void getNightVisionSchedule(final ISdkCallback<ScheduleInfraledConfig> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                Logs.d(TAG, "getNightVisionSchedule start.");
                SDKResponse responseGetNightVisionSchedule = CmdHelper.sendCmd(handle, 24059, "");
                Logs.d(TAG, "getNightVisionSchedule end.");
                if (responseGetNightVisionSchedule.result == 0) {
                    ScheduleInfraledConfig ledConfig = null;
                    if (responseGetNightVisionSchedule.json != null) {
                        ledConfig = new ScheduleInfraledConfig();
                        try {
                            if (!responseGetNightVisionSchedule.json.isNull("startHour0"))
                                ledConfig.startHour[0] = responseGetNightVisionSchedule.json.getInt("startHour0");
                            if (!responseGetNightVisionSchedule.json.isNull("startMin0"))
                                ledConfig.startMin[0] = responseGetNightVisionSchedule.json.getInt("startMin0");
                            if (!responseGetNightVisionSchedule.json.isNull("endHour0"))
                                ledConfig.endHour[0] = responseGetNightVisionSchedule.json.getInt("endHour0");
                            if (!responseGetNightVisionSchedule.json.isNull("endMin0"))
                                ledConfig.endMin[0] = responseGetNightVisionSchedule.json.getInt("endMin0");

                            if (!responseGetNightVisionSchedule.json.isNull("startHour1"))
                                ledConfig.startHour[1] = responseGetNightVisionSchedule.json.getInt("startHour1");
                            if (!responseGetNightVisionSchedule.json.isNull("startMin1"))
                                ledConfig.startMin[1] = responseGetNightVisionSchedule.json.getInt("startMin1");
                            if (!responseGetNightVisionSchedule.json.isNull("endHour1"))
                                ledConfig.endHour[1] = responseGetNightVisionSchedule.json.getInt("endHour1");
                            if (!responseGetNightVisionSchedule.json.isNull("endMin1"))
                                ledConfig.endMin[1] = responseGetNightVisionSchedule.json.getInt("endMin1");

                            if (!responseGetNightVisionSchedule.json.isNull("startHour2"))
                                ledConfig.startHour[2] = responseGetNightVisionSchedule.json.getInt("startHour2");
                            if (!responseGetNightVisionSchedule.json.isNull("startMin2"))
                                ledConfig.startMin[2] = responseGetNightVisionSchedule.json.getInt("startMin2");
                            if (!responseGetNightVisionSchedule.json.isNull("endHour2"))
                                ledConfig.endHour[2] = responseGetNightVisionSchedule.json.getInt("endHour2");
                            if (!responseGetNightVisionSchedule.json.isNull("endMin2"))
                                ledConfig.endMin[2] = responseGetNightVisionSchedule.json.getInt("endMin2");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, ledConfig);
                } else {
                    postError(callback, responseGetNightVisionSchedule.result);
                }
            }
        });
    }

    /**
     * Sends the int isEnable with command 26061 and echoes it as an Integer on success.
     */
    public void setLedEnableState(final int isEnable, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override

            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                Logs.d(TAG, "setLedEnable start.handle=" + handle);
                JSONObject json = new JSONObject();
                try {
                    json.put("isEnable", isEnable);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SDKResponse response = CmdHelper.sendCmd(handle, 26061, json.toString());
                Logs.d(TAG, "setLedEnable end.");
                if (response.result == 0) {
                    postSuccess(callback, isEnable);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Reads isEnable from command 26063; 0 is delivered when the key or the reply json is missing.
     */
    public void getLedEnableState(final ISdkCallback<Integer> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                Logs.d(TAG, "getLedEnableState start.handle=" + handle);
                SDKResponse response = CmdHelper.sendCmd(handle, 26063, "");
                Logs.d(TAG, "getLedEnableState end.");
                if (response.result == 0) {
                    int result = 0;
                    if (response.json != null) {
                        try {
                            if (!response.json.isNull("isEnable"))
                                result = response.json.getInt("isEnable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, result);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Unlike the detection configs, schedule entries are written into the array
     * ScheduleRecordConfig already holds rather than a new one sized from the reply. Missing
     * scalar keys keep the defaults, and a null reply json delivers null.
     */
    public void getScheduleRecordingConfig(final ISdkCallback<ScheduleRecordConfig> callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                Logs.d(TAG, "getScheduleRecordingConfig start.");
                SDKResponse responseRecordingConfig = CmdHelper.sendCmd(handle, 28049, "");
                Logs.d(TAG, "getScheduleRecordingConfig end.");
                if (responseRecordingConfig.result == 0) {
                    ScheduleRecordConfig recordConfig = null;
                    if (responseRecordingConfig.json != null) {
                        recordConfig = new ScheduleRecordConfig();
                        try {
                            if (!responseRecordingConfig.json.isNull("isEnable"))
                                recordConfig.isEnable = responseRecordingConfig.json.getInt("isEnable");
                            if (!responseRecordingConfig.json.isNull("isEnableAudio"))
                                recordConfig.isEnableAudio = responseRecordingConfig.json.getInt("isEnableAudio");
                            if (!responseRecordingConfig.json.isNull("recordLevel"))
                                recordConfig.recordLevel = responseRecordingConfig.json.getInt("recordLevel");
                            if (!responseRecordingConfig.json.isNull("spaceFullMode"))
                                recordConfig.spaceFullMode = responseRecordingConfig.json.getInt("spaceFullMode");
                            if (!responseRecordingConfig.json.isNull("streamType"))
                                recordConfig.streamType = responseRecordingConfig.json.getInt("streamType");
                            if (!responseRecordingConfig.json.isNull("schedule")) {
                                JSONArray array = responseRecordingConfig.json.getJSONArray("schedule");
                                for (int i = 0; i < array.length(); i++) {
                                    recordConfig.schedule[i] = array.getLong(i);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    postSuccess(callback, recordConfig);
                } else {
                    postError(callback, responseRecordingConfig.result);
                }
            }
        });
    }

    /**
     * Sends the five scalar fields and the whole schedule with command 28051. schedule must be
     * non-null. The same object is echoed on success.
     */
    public void setScheduleRecordingConfig(final ScheduleRecordConfig scheduleConfig, final ISdkCallback callback) {
        Global.es.execute(new Runnable() {
            @Override
            public void run() {
                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                JSONObject json = new JSONObject();
                try {
                    json.put("isEnable", scheduleConfig.isEnable);
                    json.put("isEnableAudio", scheduleConfig.isEnableAudio);
                    json.put("recordLevel", scheduleConfig.recordLevel);
                    json.put("spaceFullMode", scheduleConfig.spaceFullMode);
                    json.put("streamType", scheduleConfig.streamType);

                    JSONArray array = new JSONArray();
                    for (int i = 0; i < scheduleConfig.schedule.length; i++) {
                        array.put(scheduleConfig.schedule[i]);
                    }
                    json.put("schedule", array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logs.d(TAG, "setScheduleRecordingConfig start.");
                SDKResponse response = CmdHelper.sendCmd(handle, 28051, json.toString());
                Logs.d(TAG, "setScheduleRecordingConfig end.");
                if (response.result == 0) {
                    postSuccess(callback, scheduleConfig);
                } else {
                    postError(callback, response.result);
                }
            }
        });
    }

    /**
     * Runs on Global.single_es rather than Global.es. The record must be the type the list methods
     * make for this device kind: PlaybackRecordListInfoArgsType0 when isIvySmartDevice is true,
     * otherwise PlaybackRecordListInfoArgsType1. The wrong type throws ClassCastException on the
     * worker thread, and no callback is posted.
     */
    public void downloadSDCardRecord(final PlaybackRecordInfo playbackRecordInfo, final String dstPath, final ISdkCallback callback) {
        Global.single_es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }
                if (isIvySmartDevice) {
                    PlaybackRecordListInfoArgsType0 recordListInfoArgsType0 = (PlaybackRecordListInfoArgsType0) playbackRecordInfo;
                    Logs.d(TAG, "downloadRecord start.handle=" + handle);
                    DownloadRecord record = new DownloadRecord();
                    record.channel = recordListInfoArgsType0.channel;
                    // eTime and sTime are cast to int for DownloadRecord, since the native request
                    // takes int times.
                    record.endTime = (int) recordListInfoArgsType0.eTime;
                    record.startTime = (int) recordListInfoArgsType0.sTime;
                    record.recordType = recordListInfoArgsType0.recordType;

                    int result = IxteVexSdkJni.downloadRecord(handle, record, dstPath, 30 * 1000);
                    Logs.d(TAG, "downloadRecord end.handle=" + handle + ",result=" + result);
                    if (result == 0) {
                        postSuccess(callback,null);
                    } else {
                        postError(callback, result);
                    }

                } else {
                    PlaybackRecordListInfoArgsType1 recordListInfoArgsType1 = (PlaybackRecordListInfoArgsType1) playbackRecordInfo;
                    Logs.d(TAG, "downloadSDCardRecord start.handle=" + handle);
                    // The other device kind downloads by record path, with a 60 * 1000 ms timeout,
                    // twice the Ivy call's.
                    int result = IxteVexSdkJni.startDownLoadFosIPCRecord(handle, recordListInfoArgsType1.recordPath, dstPath, 60 * 1000);
                    Logs.d(TAG, "downloadSDCardRecord end.handle=" + handle + ",result=" + result);
                    if (result == 0) {
                        postSuccess(callback, null);
                    } else {
                        postError(callback, result);
                    }
                }

            }
        });

    }

    /**
     * Queued on Global.single_es, the same executor as downloadSDCardRecord. On the
     * isIvySmartDevice branch the cancel call's result is not checked and success is always
     * posted; the other branch reports the stop call's code.
     */
    public void cancelSDCardDownload(final ISdkCallback callback) {
        Global.single_es.execute(new Runnable() {
            @Override
            public void run() {

                int loginResult = login();
                if (loginResult != 0) {
                    postLoginError(callback, loginResult);
                    return;
                }

                if (isIvySmartDevice) {
                    IxteVexSdkJni.downloadRecordCancel(handle);
                    postSuccess(callback,null);
                } else {
                    Logs.d(TAG, "downloadSDCardRecord start.handle=" + handle);
                    int result = IxteVexSdkJni.stopDownLoadFosIPCRecord(handle, 30 * 1000);
                    Logs.d(TAG, "downloadSDCardRecord end.handle=" + handle + ",result=" + result);
                    if (result == 0) {
                        postSuccess(callback,null);
                    } else {
                        postError(callback, result);
                    }
                }
            }
        });

    }

}

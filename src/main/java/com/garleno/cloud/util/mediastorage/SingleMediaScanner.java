/*
 * Asks the system media scanner to index one file and reports the result. connect() opens the
 * connection, onMediaScannerConnected then scans the file, and onScanCompleted forwards the path
 * and content URI to the optional listener before disconnecting, so each instance serves a single
 * scan.
 */
package com.garleno.cloud.util.mediastorage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.garleno.cloud.util.SLog;

import java.io.File;

public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private static final String TAG = "SingleMediaScanner";

    private final MediaScannerConnection mediaScannerConnection;
    private final File scanFile;
    private final ScanCompletedListener listener;

    public SingleMediaScanner(Context context, File file, ScanCompletedListener listener) {
        scanFile = file;
        this.listener = listener;
        mediaScannerConnection = new MediaScannerConnection(context, this);
    }

    public void connect() {
        if (mediaScannerConnection != null) {
            mediaScannerConnection.connect();
        } else {
            SLog.e(TAG, "Can not scan folder");
        }
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        mediaScannerConnection.scanFile(scanFile.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (listener != null) {
            listener.onScanCompleted(path, uri);
        }
        // Disconnects after notifying the listener, which ends this instance's single scan.
        mediaScannerConnection.disconnect();
    }

    public interface ScanCompletedListener {
        void onScanCompleted(String path, Uri uri);
    }
}

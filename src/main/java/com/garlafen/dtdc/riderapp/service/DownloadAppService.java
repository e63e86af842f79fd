/*
 * Downloads a file from a URL passed in the intent, saves it as an APK named after the app in the
 * app's document directory, and reports completion through a ResultReceiver. onHandleIntent reads
 * the link and receiver extras and calls update. On success it sends result code 8344 with
 * progress 100, and on failure it cancels notification 104. update opens an instrumented GET
 * connection, copies the body to the file and reports success as a boolean.
 */
package com.garlafen.dtdc.riderapp.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.utils.image.ImageUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadAppService extends IntentService {

    public DownloadAppService() {
        // The name passed to super names the worker thread that IntentService uses to run
        // onHandleIntent, one intent at a time.
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String urlToDownload = intent.getStringExtra("latest_app_download_link");
        ResultReceiver receiver = intent.getParcelableExtra("latest_app_download_receiver");

        // A failed download is not reported as complete; only its "in progress" notification goes.
        if (!update(urlToDownload)) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(104);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("progress", 100);
        receiver.send(8344, bundle);
    }


    /**
     * Returns true only after the whole body has been written. Any IOException, including a
     * malformed URL or an unwritable file, is printed, recorded to Crashlytics and turned into
     * false.
     */
    public boolean update(String fileUrl) {


        try {
            URL myFileUrl =new URL(fileUrl);

            // The connection is wrapped by New Relic and then by Firebase Performance, and the
            // result is cast to HttpURLConnection, so the cast assumes an http or https URL.
            HttpURLConnection conn= (HttpURLConnection) FirebasePerfUrlConnection.instrument(URLConnectionInstrumentation.openConnection(myFileUrl.
                    openConnection()));
            conn.setRequestMethod("GET");
            conn.connect();
            // The nested try/finally blocks close the response stream, then the file, then
            // disconnect, in reverse order of opening, even when a step throws.
            try {

            File saveDirPath = ImageUtility.commonDocumentDirPath(this);
            // The mkdirs result is not checked, so an existing directory is fine; a directory that
            // cannot be made surfaces as an IOException from the FileOutputStream.
            saveDirPath.mkdirs();

            File file = new File(saveDirPath, getString(R.string.app_name)+".apk");
            // FileOutputStream truncates by default, so an earlier download with the same name is
            // overwritten.
            FileOutputStream fos = new FileOutputStream(file);
            try {


            InputStream inputStream = conn.getInputStream();
            try {

            byte[] buffer = new byte[1024];
            int bufferLength = 0; //used to store a temporary size of the buffer
            // read returns -1 at the end of the stream, and each pass writes only the bytes
            // actually read; for example, a 2,500-byte body is written as 1024, 1024 and 452.
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, bufferLength);
            }
            } finally {
                inputStream.close();
            }
            } finally {
                fos.close();
            }
            } finally {
                conn.disconnect();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }
}

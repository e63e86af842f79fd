/*
 * Runs as an IntentService: onHandleIntent works on a background thread, one queued intent at a
 * time. A run needs a network connection, then uploads the stored proof-of-delivery images and
 * after them the event files flagged ready, with isAlive set for the whole run. Images go to the
 * URL saved with each record, while event files first fetch an upload URL from the rider API. A
 * failing item is reported to Crashlytics and stays stored for a later run.
 */
package com.garlafen.dtdc.riderapp.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.dagger.DBModule;
import com.garlafen.dtdc.riderapp.dagger.DaggerDBComponent;
import com.garlafen.dtdc.riderapp.db_helpers.DBInterface;
import com.garlafen.dtdc.riderapp.models.EventFileGetURLModel;
import com.garlafen.dtdc.riderapp.models.EventFileModel;
import com.garlafen.dtdc.riderapp.models.EventFileObject;
import com.garlafen.dtdc.riderapp.models.PODTransaction;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.utils.RiderUtils;

import java.io.File;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import retrofit2.Response;

/**
 * Uploads what was stored offline: proof-of-delivery images to their signed URLs and the finished
 * event files. Each item is deleted from the local store once the server has taken it.
 */
public class UploadDataService extends IntentService {
    /**
     * True only while an upload run is in progress; static and atomic, so other threads can read
     * it without the service instance.
     */
    public static final AtomicBoolean isAlive = new AtomicBoolean(false);

    @Inject
    DBInterface dbHelper;

    public UploadDataService() {
        super("UploadDataService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills dbHelper before any intent is handled, since onCreate runs ahead of
        // onHandleIntent.
        DaggerDBComponent.builder().dBModule(new DBModule(getApplicationContext())).build().inject(this);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Offline, the run ends at once and isAlive stays false.
        if (!RiderUtils.isNetworkConnected(this)) {
            return;
        }
        isAlive.set(true);
        try {
            uploadPods();
            uploadEventFiles();
        } finally {
            // The finally clears the flag even when something escapes the per-item catches.
            isAlive.set(false);
        }
    }

    private void uploadPods() {
        for (PODTransaction pod : dbHelper.getAllPodTransactions(null)) {
            try {
                int code = RiderUtils.uploadImageToS3(pod.getFilePath(), pod.getFilePath(), new URL(pod.getFileURL()));
                // Integer division keeps only 2xx codes: 204 gives 2 and the row is deleted, 403
                // gives 4 and the record stays for a retry.
                if (code / 100 == 2) {
                    dbHelper.deletePODTransaction(pod.getFilePath());
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void uploadEventFiles() {
        for (EventFileObject eventFile : dbHelper.getAllEventFileObjects("where ready_for_upload = '1'")) {
            try {
                String fileName = new File(eventFile.getFilePath()).getName();
                Response<EventFileModel> response = RiderApplication.riderService.getFileUploadURL(
                        HeaderGenerator.createHeaderMap(this),
                        new EventFileGetURLModel(fileName, eventFile.getFileType())).execute();
                // A missing body or URL skips this file without deleting it, so the next run asks
                // again.
                if (response.body() == null || response.body().getUrl() == null) {
                    continue;
                }
                int code = RiderUtils.uploadFileToS3(eventFile.getFilePath(), response.body().getUrl());
                Log.d("UploadDataService", "event file " + fileName + " upload: " + code);
                if (code / 100 == 2) {
                    dbHelper.deleteEventFileEntry(eventFile.getFilePath(), null);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}

/*
 * Collects the app's shared preferences, database and a metadata file into a zip, then uploads a
 * tar.gz of that zip to a caller-given URL on a background AsyncTask. sendAppStateToGivenS3Link
 * builds the files and the zip on the calling thread and hands their paths to
 * sendAppStateFileToS3. That task packs the zip, uploads it, reports a success status to the
 * backend on HTTP 200, and deletes the local files. Errors at each stage are printed and recorded
 * to Crashlytics rather than thrown, so callers get no result and no exception back.
 */
package com.garlafen.dtdc.riderapp.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garlafen.dtdc.riderapp.RiderApplication;
import com.garlafen.dtdc.riderapp.models.RiderStateUploadPostModel;
import com.garlafen.dtdc.riderapp.network.HeaderGenerator;
import com.garlafen.dtdc.riderapp.utils.image.ImageUtility;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AppStateUtils {
    public static void sendAppStateToGivenS3Link(String url, Context mContext) {
        try {
            // A null or empty URL does nothing: no files are created and no task is started.
            if (url != null && !url.equals("")) {
                // The task deletes every path added to this list after the upload finishes or
                // fails, so each generated file must be registered here before the zip is made.
                List<String> filesToDelete = new ArrayList<>();
                File sharedPrefs = RiderUtils.generateSharedPrefFile(mContext);
                filesToDelete.add(sharedPrefs.getPath());
                File database = RiderUtils.generateDBFile(mContext);
                filesToDelete.add(database.getPath());
                File metadata = RiderUtils.generateMetadataFile(mContext);
                filesToDelete.add(metadata.getPath());
                String filePath = RiderUtils.createZipFile(mContext, filesToDelete);
                // Only the zip is built synchronously; the tar.gz packing and the network upload
                // happen in doInBackground on a worker thread.
                new sendAppStateFileToS3(filePath, filesToDelete, url).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Carries the zip path, the temp file list and the URL from construction into doInBackground;
     * the mutable fields record progress such as the archive path and the HTTP code.
     */
    public static class sendAppStateFileToS3 extends AsyncTask<Void, Void, Void> {
        private final String filePath;
        private final String urlString;
        private final List<String> tempFiles;
        URL url = null;
        boolean isSuccess = false;
        int response = 0;
        String gzipPath = "";

        sendAppStateFileToS3(String filePath, List<String> tmpFiles, String urlString) {
            this.filePath = filePath;
            this.urlString = urlString;
            this.tempFiles = tmpFiles;
            try {
                // A malformed URL is recorded and leaves url null, but construction still succeeds
                // and the upload is given urlString directly.
                url = new URL(urlString);
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // An empty result means archiving failed; nothing is uploaded and the whole block
                // below is skipped.
                gzipPath = getGzipPath(filePath);
                Log.d("hello", "made gzip of file " + filePath + " and returned " + gzipPath);
                if (gzipPath != null && !gzipPath.equals("")) {
                    response = RiderUtils.sendAppState(gzipPath, urlString);
                    Log.d("hello", "resp is: " + response);
                    // Only status 200 counts as success; any other code takes the failure branch,
                    // which removes the same files but makes no backend call.
                    if (response == 200) {
                        isSuccess = true;
                        // CALL BACKEND API AND PASS SUCCESS
                        RiderStateUploadPostModel model = new RiderStateUploadPostModel();
                        model.setStatus("success");
                        // The worker code falls back to an empty string when none is stored.
                        model.setWorkerCode(RiderUtils.getSharedPrefs(RiderApplication.context).getString("USER_LOGIN_WORKER_CODE", ""));
                        // The backend call runs synchronously through execute(), which this worker
                        // thread permits; if it throws, the catch below still removes the local
                        // files.
                        RiderApplication.riderService.updateRiderStateUploadRequest(HeaderGenerator.createHeaderMap(RiderApplication.context), model).execute().body();
                        // delete all temp files
                        for (String file :
                                tempFiles) {
                            ImageUtility.deleteFileFromStorage(file);
                        }
                        ImageUtility.deleteFileFromStorage(gzipPath);
                    } else {
                        // Failure
                        for (String file :
                                tempFiles) {
                            ImageUtility.deleteFileFromStorage(file);
                        }
                        ImageUtility.deleteFileFromStorage(gzipPath);
                        Log.d("hello", "ERROR CODE: " + response);
                    }
                }
            } catch (Exception e) {
                for (String file :
                        tempFiles) {
                    ImageUtility.deleteFileFromStorage(file);
                }
                // The zip path is deleted here too because the exception may come before
                // getGzipPath removed it.
                ImageUtility.deleteFileFromStorage(filePath);
                ImageUtility.deleteFileFromStorage(gzipPath);
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.d("hello", "Exception occurred");
            }
            return null;
        }

        String getGzipPath(String filePath){
            try {
                String gzipPath = "";
                // The archive goes next to the zip; a path without a parent makes tmpdir null, and
                // the resulting exception makes this method return an empty string.
                File tmpdir = new File(filePath).getParentFile();
                // Example: a zip at a/b.zip gives a/riderapp_state.tar.gz. This path is built
                // separately from dirName, so it must agree with where createTarGZ writes or the
                // upload will not find the archive.
                gzipPath = tmpdir.getPath() + "/riderapp_state.tar.gz";
                String dirName = tmpdir.getPath() + "/riderapp_state";
                boolean status = RiderUtils.createTarGZ(filePath, dirName);
                // The zip is removed only after a successful archive; a failed attempt leaves it
                // in place.
                if (status) {
                    ImageUtility.deleteFileFromStorage(filePath);
                }
                return status ? gzipPath : "";
            }catch (Exception e){
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                return "";
            }

        }

    }




}

/*
 * Manages image files on external storage. It resolves the app's RiderApp folder, creating it when
 * absent, builds a timestamped file Uri for a new image there, and deletes files by path.
 */
package com.garlafen.dtdc.riderapp.utils.image;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtility {

    /**
     * Returns true only when the path exists and was deleted; a missing file or a failed delete
     * gives false.
     */
    public static boolean deleteFileFromStorage(String fileName) {
        File fdelete = new File(fileName);
        if (fdelete.exists()) {
            if (fdelete.delete()) {
                Log.d("hello", "file deleted: " + fileName);
                return true;
            } else {
                Log.d("hello", "file not deleted: " + fileName);
            }
        }
        return false;
    }

    /**
     * An empty .nomedia file tells the Android media scanner to skip the folder, which keeps its
     * images out of gallery apps. Errors are printed and reported, not thrown.
     */
    private static void createNoMediaFile(final String path) {
        try {
            File file = new File(path + "/." + "nomedia");
            if (!file.exists()) {
                file.createNewFile();
                Log.d("hello", "no media file : " + file + " at " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static File commonDocumentDirPath(Context context) {
        File documentDir;
        // From Android 11 (API 30), the folder lives under the app-specific Documents directory;
        // older versions use RiderApp at the root of shared external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            documentDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/RiderApp");
        } else {
            documentDir = new File(Environment.getExternalStorageDirectory() + "/RiderApp");
        }
        // Returns null only when the folder is absent and mkdirs fails.
        if (!documentDir.exists()) {
            if (documentDir.mkdirs()) {
                return documentDir;
            } else {
                return null;
            }
        }
        return documentDir;
    }

    public static Uri generateNewImageUri(Context context) {
        File folder = ImageUtility.commonDocumentDirPath(context);
        try {
            if (!folder.exists()) {
                folder.mkdirs();
                createNoMediaFile(folder.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // The timestamp carries milliseconds, so names differ unless two calls fall in the same
        // millisecond. The result has the shape IMG_yyyyMMdd_HHmmssSSS.tat.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
        String imageName = "IMG_" + timeStamp + ".tat";
        return Uri.fromFile(new File(folder, File.separator + imageName));
    }
}

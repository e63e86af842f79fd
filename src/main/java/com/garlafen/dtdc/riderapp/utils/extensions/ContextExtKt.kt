/*
 * Context helpers that open this app's system settings page, show a long toast, show a bitmap in a
 * full-screen dialog and wipe user data. flushData is the only one that runs off the calling
 * thread: it returns at once and does its work in the background.
 */
@file:JvmName("ContextExtKt")

package com.garlafen.dtdc.riderapp.utils.extensions

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.Toast
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import com.garlafen.ondemand.riderapp.interactor.usecase.logout.ClearUserConfigUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * function used for opening this app's details screen in system settings
 */
fun Context.openSystemAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The package URI built from this context's package name points the details screen at this
    // app.
    var uri = Uri.fromParts("package", this.packageName, null)
    intent.data = uri
    startActivity(intent)
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.openPreviewImageDialog(imageBitmap: Bitmap?) {
    val imagePreviewDialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val view = LayoutInflater.from(this)
        .inflate(R.layout.layout_image_preview_dialog, null)

    (view.findViewById(R.id.iv_image_preview) as ImageView).apply {
        // A null bitmap leaves the preview empty.
        setImageBitmap(imageBitmap)
    }
    imagePreviewDialog.setContentView(view)
    imagePreviewDialog.show()
}

fun Context?.flushData(isForceLogout: Boolean = false) {
    // The scope is not tied to any lifecycle, so the work goes on after the caller is gone. It
    // runs on a background pool, where Room allows clearAllTables.
    CoroutineScope(Dispatchers.Default).launch {
        try {
            val clearUserConfigUseCase: ClearUserConfigUseCase by KoinJavaComponent.inject(
                ClearUserConfigUseCase::class.java
            )
            // The use case gets the inverse of isForceLogout. Any exception is reported and does
            // not stop the table wipe below.
            clearUserConfigUseCase(
                ClearUserConfigUseCase.Input(isForceLogout.not())
            )
        } catch (ex: Exception) {
            ErrorUtil.reportException(ex)
        }
        // With a null receiver the use case still runs, but the database is left as is.
        this@flushData?.let {
            AppDatabase.getInstance(it).clearAllTables()
        }
    }
}

/*
 * Checks and requests the camera runtime permission for the wrapped Context. The check compares
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED. The request runs through Dexter, and
 * its single-permission listener passes grant and denial responses straight to the caller's
 * OnPermissionListener. When Dexter asks for a rationale, the request simply goes on without
 * showing one.
 */
package com.garlafen.dtdc.riderapp.utils.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

open class PermissionUtil(private val mContext: Context) {

    fun isCameraPermission(): Boolean {
        return (ContextCompat.checkSelfPermission(mContext,
            android.Manifest.permission.CAMERA
        )
                == PackageManager.PERMISSION_GRANTED)
    }

    fun requestCameraPermission(listener: OnPermissionListener) {
        Dexter.withContext(mContext)
            .withPermission(android.Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    listener.onPermissionGranted(response)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    listener.onPermissionDenied(response)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?,
                ) {
                    // The token is nullable in this override, and a null token means the
                    // continuation is skipped.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Parameters are declared nullable, but the adapter above only forwards the non-null responses
     * Dexter hands it.
     */
    interface OnPermissionListener {
        fun onPermissionGranted(response: PermissionGrantedResponse?)
        fun onPermissionDenied(response: PermissionDeniedResponse?)
    }

}

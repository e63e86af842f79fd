package com.garlafen.dtdc.riderapp.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.Toast
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.DialogQrScannerBinding
import com.garlafen.dtdc.riderapp.functional.FirebaseEventHandler
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.utils.ErrorUtil
import io.garlafen.scanninglib.ScanResult
import io.garlafen.scanninglib.ScannerModule
import java.util.regex.Pattern

private const val TAG = "QR_SCAN_DIALOG"

/**
 * This class is used to present Dialog from the Scan Taskcard
 */
class QRScanDialog(private val activity: RiderActivity,val lifecycleOwner: LifecycleOwner, val listener: (scanResult:String)->Unit,private val skipListener: () -> Unit):
    Dialog(activity) {

    /**
     * Instance of Scanner Module
     */
    private var scannerModule: ScannerModule? = null

    /**
     * Instance of Toast object
     */
    private var toastObj: Toast? = null

    init {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = DialogQrScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val scannerView: PreviewView = findViewById(R.id.scannerView)
        // The scanner module must exist before startCamera, which does nothing while scannerModule
        // is null.
        setupHHTScannerModule(scannerView)
        startCamera()
        binding.btnSkipScan.setOnClickListener {
            skipScan()
        }
    }


    /**
     * This function is used to setup the scanner module and listen os scan result events
     */
    private fun setupHHTScannerModule(scannerView: PreviewView) {
        scannerModule = ScannerModule(
            lifecycleOwner,
            activity,
            scannerView,
            true,
            2000L
        ) { scanResult ->
            when (scanResult) {
                is ScanResult.Failure -> {
                    // handle result failure i.e show an error or perform some action on scan fail
                    when (scanResult.reason.substringBefore('~')){
                        "FATAL_CAMERA_EXCEPTION" ->{
                            val cameraExceptionMsg: String = scanResult.reason.substringAfter('~')
                            ErrorUtil.reportException(Exception(cameraExceptionMsg))
                            skipScan()
                        }
                    }
                    // Clearing the toast lets the next invalid scan show its warning again.
                    toastObj = null
                }
                is ScanResult.Processing -> {
                    // todo: handle result processing i.e show loader until result is generated
                }
                is ScanResult.Success -> {
                    // handle result success
                    if (isShowing){ // Checking that the QR scan dialog is open or not.
                        val result = scanResult.result
                        if (isResultValid(result)){ // Checking that the result is valid or not.
                            toastObj?.cancel()
                            // The listener gets the result before the scanner is released and the
                            // dialog dismissed.
                            listener(result)
                            scannerModule?.releaseResources()
                            dismiss()
                        }else {
                            // Only one warning toast is shown until a failure clears toastObj, so
                            // repeated bad scans don't stack toasts.
                            if (toastObj == null){
                                toastObj = Toast.makeText(activity,"Please scan correct QR code",Toast.LENGTH_SHORT)
                                toastObj?.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /** This function is used to start the camera here. **/
    fun startCamera(){
        scannerModule?.startCameraSetup {
            ErrorUtil.handleCameraException(activity,it)
        }
    }

    /** This function is used to skip the scan, just call this listener to skip the QR scan. **/
    private fun skipScan(){
        scannerModule?.releaseResources()
        dismiss()
        // The skip listener runs last, after the camera is released and the dialog is gone.
        skipListener()
    }

    /**
     * This function is used to verify the scanned result (i.e vehicle) against the configured regex;
     * on a mismatch it returns false, otherwise true.
     */
    private fun isResultValid(result:String):Boolean{
        if (result.isBlank())return false // if result is blank / Empty then return false i.e result is invalid.

        val userSharedPref = UserSharedPref(activity)
        val vehicleQrCodeRegex = userSharedPref.getValue("SHARED_PREF_VEHICLE_QR_CODE_REGEX","")
        Log.d(TAG,"values : regex = $vehicleQrCodeRegex"+" | text = $result")

        // With no regex configured, any non-blank result is accepted.
        if (vehicleQrCodeRegex.isEmpty()){
            return true
        }

        // An invalid stored regex makes Pattern.compile throw PatternSyntaxException here.
        val pattern: Pattern = Pattern.compile(vehicleQrCodeRegex)
        Log.d(TAG,"pattern : $pattern")
        val matcher = pattern.matcher(result) // Get a matcher object

        // find() matches anywhere in the text, so regex "AB1" accepts "XAB12".
        val match = matcher.find()

        return if (match) {
            Log.d(TAG,"final ans : " + matcher.group(0)) // You need to call this to get the result
            // Both outcomes log the same event with the raw scan text.
            FirebaseEventHandler.logFunctionEvent("bike_asset_vehicle_qr_validation",bundleOf(
                "qr_scan_result" to result
            ))
            true
        }else{
            // Log Event if QR scanned is Invalid
            FirebaseEventHandler.logFunctionEvent("bike_asset_vehicle_qr_validation",bundleOf(
                "qr_scan_result" to result
            ))
            false
        }

    }

}

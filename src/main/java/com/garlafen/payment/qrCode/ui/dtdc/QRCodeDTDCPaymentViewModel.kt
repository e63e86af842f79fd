/*
 * Runs a QR-code payment screen through two coroutine flows on the IO dispatcher, reporting
 * results with postEvent and failures with postError. createQRCode asks the repository for a QR
 * payload by reference number, turns its qrcodeUrl into a bitmap and signals the countdown start.
 * statusQRCode then checks whether the payment went through, either by reference number and amount
 * or, when RRN entry is enabled, by an RRN request. Both flows check their inputs first and stop
 * with an ErrorUI before any repository call.
 */
package com.garlafen.payment.qrCode.ui.dtdc

import com.garlafen.payment.qrCode.model.GetupiIDResponse
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.garlafen.payment.qrCode.model.UPIPaymentRRNRequest
import com.garlafen.payment.qrCode.repository.QRCodePaymentRepository
import io.garlafen.mobile_library_baseutils.common.base.BaseViewModel
import io.garlafen.mobile_library_baseutils.common.error.ErrorEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QRCodeDTDCPaymentViewModel(private val qrCodePaymentRepository: QRCodePaymentRepository): BaseViewModel() {
    fun statusQRCode(isRRNEnabled: Boolean?, rrn: String?, referenceNumber: String?, amount: Double) {
        viewModelScope.launch(Dispatchers.IO) {

            // The RRN is required only when the flag is exactly true, so false and null skip this
            // check.
            if (isRRNEnabled == true) {
                if (rrn.isNullOrEmpty()) return@launch postError(ErrorEntity.ErrorUI("Please enter RRN"))
            }
            if (referenceNumber.isNullOrEmpty()) return@launch postError(ErrorEntity.ErrorUI("Reference number cannot be null"))

            // Null is handled like false, so a missing flag falls back to the status check by
            // reference number and amount.
            when (isRRNEnabled) {
                false, null -> {
                    val status =
                        qrCodePaymentRepository.qrCodePaymentStatusDTDC(referenceNumber, amount)
                    resolve<Any>(status,
                        success = {
                            postEvent(QRCodeDTDCPaymentState.QRCodeStatusSuccess)
                        },
                        error = {
                            postError(it)
                        })
                }

                else -> {
                    // rrn cannot be null here, because the enabled case already returned when the
                    // RRN was null or empty.
                    val upiPaymentRRNRequest = UPIPaymentRRNRequest(rrn!!, referenceNumber)
                    resolve<Any>(qrCodePaymentRepository.qrCodePaymentStatusDTDCRRN(upiPaymentRRNRequest), success = {
                        postEvent(QRCodeDTDCPaymentState.QRCodeStatusSuccess)
                    }, error = {
                        postError(it)
                    })
                }
            }
        }
    }

    fun createQRCode(referenceNumber: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (referenceNumber.isNullOrEmpty()) return@launch postError(ErrorEntity.ErrorUI("Reference number cannot be null"))

            // generateQRCode starts its own coroutine, so CountDownStart is posted without waiting
            // for the bitmap to be built.
            resolve<GetupiIDResponse>(qrCodePaymentRepository.qrCodePaymentGenerateDTDC(referenceNumber), success = { successData ->
                generateQRCode(successData?.qrcodeUrl)
                postEvent(QRCodeDTDCPaymentState.CountDownStart)
            }, error = {
                postError(it)
            })
        }
    }

    private fun generateQRCode(upiId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (upiId.isNullOrEmpty()) return@launch postError(ErrorEntity.ErrorUI("Invalid QR Code error"))

            val writer = QRCodeWriter()
            try {
                // Width and height are read back from the matrix instead of being assumed to be
                // 1024.
                val bitMatrix = writer.encode(upiId, BarcodeFormat.QR_CODE, 1024, 1024)
                val width = bitMatrix.width
                val height = bitMatrix.height
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                for (x in 0 until width) {
                    for (y in 0 until height) {
                        // Set modules become black and unset ones white, and RGB_565 has no alpha,
                        // so the image is opaque.
                        bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                    }
                }
                postEvent(QRCodeDTDCPaymentState.SetQRCodeView(bitmap))
            } catch (e: WriterException) {
                // A WriterException from encoding becomes a generic ErrorUI, and its stack trace
                // is printed.
                postError(ErrorEntity.ErrorUI("Problem in converting QR code"))
                e.printStackTrace()
            }
        }
    }
}

/*
 * Payment constants grouped in one object: stored keys, English error message texts, payment type
 * values, transaction field names and image file naming parts.
 */
package io.garlafen.mobileapp.domain.const_

object PaymentConstant {
    const val PAYMENT_TRANSACTION_RESPONSE = "paymentResponse"
    const val PAYMENT_MASTER_CONFIG = "PAYMENT_MASTER_CONFIG"
    const val PAYMENT_MODE_OPTIONS = "PAYMENT_MODE_OPTIONS"
    const val PAYMENT_MODE_CONFIGS = "PAYMENT_MODE_CONFIGS"
    const val INVALID_QR_CODE_ERROR = "Invalid QR Code error"
    const val REFERENCE_AND_AMOUNT_NUMBER_NULL = "reference and amount could not be null"
    const val REFERENCE_NUMBER_NULL = "reference number cannot be null"
    const val SOMETHING_WENT_WRONG = "Something went wrong"
    const val QR_CODE_PARSING_ERROR = "Problem in converting QR code"

    // payment type
    const val paymentType = "paymentType"
    const val QRCODE_TYPE = "QRCode"
    const val REDIRECT_TYPE = "Redirect"

    // transaction Account
    const val TRANSACTION_PAYMENT_REFERENCE_ID = "transactionReferenceId"
    const val TRANSACTION_REFERENCE = "transactionReference"
    const val TRANSACTION_AMOUNT = "transactionAmount"

    // image Format
    const val JPEG_FORMAT: String = ".jpeg"
    /**
     * As a date-format pattern this yields fifteen characters: eight date digits, an underscore
     * and six time digits.
     */
    const val YY_MM_DD_HH_MM_SS: String = "yyyyMMdd_HHmmss"
    const val IMAGE: String = "image"
    const val TEXT: String = "text"
    const val SMS_TYPE: String = "sms"
}

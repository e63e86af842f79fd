/*
 * Shared string constants for the payment module: keys for passing values such as customer,
 * amount, reference and payment type; payment type tags; user-facing error messages; and a file
 * extension and timestamp pattern for saved images. Values are matched exactly, so changing a
 * string changes which stored or compared values still match.
 */
package com.garlafen.payment.constants

object PaymentConstant {


    const val PAYMENT_TRANSACTION_RESPONSE = "paymentResponse"
    const val CUSTOMER_NAME = "customer_name"

    const val SMS_TYPE ="sms"
    const val QRCODE_TYPE ="QRCode"

    const val REFERENCE_NUMBER_NULL = "reference number cannot be null"
    const val CONSIGNMENT_NUMBER = "consignment_number"
    const val INVALID_QR_CODE_ERROR = "Invalid QR Code error"
    const val QR_CODE_PARSING_ERROR = "Problem in converting QR code"

    const val TRANSACTION_PIECES = "transactionPieces"

    const val TRANSACTION_AMOUNT = "transactionAmount"

    const val TRANSACTION_PAYMENT_REFERENCE_ID = "transactionReferenceId"



    const val TEXT = "text"

    const val IMAGE = "image"

    const val REFERENCE_AND_AMOUNT_NUMBER_NULL="reference and amount could not be null"

    const val TRANSACTION_PAYMENT_RECON_OBJECT = "transactionReconObject"

    const val TRANSACTION_REFERENCE = "transactionReference"


    const val SOMETHING_WENT_WRONG = "Something went wrong"

    const val PAYMENT_TYPE = "payment_type"
    const val CUSTOMER_PHONE_NUMBER = "customerPhoneNumber"

    const val CURRENCY = "currency"

    /**
     * This key is a different string from PAYMENT_TYPE ("payment_type"), so the two are not
     * interchangeable.
     */
    const val paymentType= "paymentType"

    const val WORKER_PHONE_NUMBER ="workerPhoneNumber"
    const val SDK_LOGOUT ="isSdkLogout"

    const val SERVICE_TYPE="service_type"


    const val JPEG_FORMAT = ".jpeg"
    /**
     * The pattern yields a four-digit year, then 24-hour time after the underscore.
     */
    const val YY_MM_DD_HH_MM_SS = "yyyyMMdd_HHmmss"
    const val REDIRECT_TYPE = "Redirect"

    const val RRN_ENABLED = "rrn_enabled"

    /**
     * The extension functions in PaymentExtension compare against this value exactly and
     * case-sensitively.
     */
    const val RECON_TYPE = "RECON"




    const val ACTION_NOTIFY_PAYMENT_MODULE = "ACTION_NOTIFY_PAYMENT_MODULE"

    const val SELECTION_LIST ="selection_list"


    const val NEAR_PAY_TYPE = "NEAR_PAY"




}

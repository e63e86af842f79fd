/*
 * Holds the payment configuration as process-wide singleton state that the rest of the payment
 * flow reads. mapReferenceIdToPaymentMethod must run first: it fills both the method list and the
 * lookup by reference id. The lookups, the whitelist and the screen text all read these lateinit
 * fields, so calling them earlier throws UninitializedPropertyAccessException. Metadata, the
 * cancel flag and the selection list have defaults and can be read before setup.
 */
package com.garlafen.payment.config

object PaymentConfigManager {
    /**
     * Keyed by referenceId, and replaced rather than merged on each mapping call.
     */
    private lateinit var paymentRefIdToPaymentMethod : Map<String, PaymentMethod>
     var metadata: Map<String, Any> = mapOf()
     var isAllowedToCancelThePayment: Boolean = true
     private lateinit var paymentMethods: ArrayList<PaymentMethod>
     var selectionList: List<String> = ArrayList()

     internal fun mapReferenceIdToPaymentMethod(paymentMethod: ArrayList<PaymentMethod>?) {
         // A null or empty list falls back to the built-in CASH and UPI methods, which then also
         // back getWhiteListedPaymentMethods.
         val paymentConfigObject = if(!paymentMethod.isNullOrEmpty()) {
             paymentMethod
         } else {
             createMockObject().paymentMethod!!
         }
         paymentMethods = paymentConfigObject
        // associateBy keeps the last entry for a repeated referenceId, so with two methods both
        // named "UPI" only the later one is found by id, while both stay in paymentMethods.
        paymentRefIdToPaymentMethod = paymentConfigObject.associateBy { it.referenceId }
    }

     internal fun validateReferenceIds(referenceId: String): Boolean {
        // True only for ids in the current mapping, including the CASH and UPI fallbacks when no
        // list was given.
        return paymentRefIdToPaymentMethod.containsKey(referenceId)
    }

     fun getPaymentByReferenceId(referenceId: String): PaymentMethod? {
        return paymentRefIdToPaymentMethod[referenceId]
    }

     fun getWhiteListedPaymentMethods(): List<PaymentMethod> {
        // Only methods marked isRequired are returned, from the configured list or its fallback.
        return paymentMethods.filter { it.isRequired }
    }

     fun getTextOnPaymentScreen(referenceId: String): String {
        // An unknown reference id yields an empty string rather than null.
        return paymentRefIdToPaymentMethod[referenceId]?.textMessageOnPaymentScreen ?: ""
    }

    private fun createMockObject():PaymentConfigObject {
       return PaymentConfigObject(
            paymentMethod = arrayListOf(
                PaymentMethod(
                    referenceId = "CASH",
                    isRequired = true,
                    cashCollectable = true,
                    paymentType = "cash",
                    paymentName = "Pay By Cash",
                    paymentIconUrl = "",
                    paymentInput = getCameraInputPaymentMethod(),
                    textMessageOnPaymentScreen = ""
                ),
                PaymentMethod(
                    referenceId = "UPI",
                    isRequired = true,
                    cashCollectable = true,
                    paymentType = "upi",
                    paymentName = "Pay By UPI",
                    paymentIconUrl = "",
                    paymentInput = null,
                    textMessageOnPaymentScreen = ""
                ),
            )
        )
    }
     fun createDefaultPaymentObject(): ArrayList<PaymentMethod> {
        // Returns a new one-element list on each call; nothing in this object stores it.
        val paymentMethod = ArrayList<PaymentMethod>()
        paymentMethod.add(PaymentMethod("cash", paymentType = "cash", paymentIconUrl = "https://assets.example/generic/file-e8dbfde3-50c2-4cdc-a50a-402a3191c46b.png", paymentName = "Pay by cash",cashCollectable = true))
        return paymentMethod
    }

    fun getCameraInputPaymentMethod():ArrayList<PaymentInput> {
       // Builds a text input and an image input, both displayed and required; their type strings
       // are the values the binding adapters match to show a text field or an image view.
       return arrayListOf(
            PaymentInput(Id = "card_transaction_id", inputLabel = "Card Transaction Id", inputType = "text",
                display = true, isRequired = true),
            PaymentInput(Id = "card_transaction_photo_id", inputLabel = "Capture picture", inputType = "image",
                display = true, isRequired = true)
        )
    }

     fun checkIfIsAllowToCancelThePayment() = isAllowedToCancelThePayment

    internal fun setMetadata(metadata: Map<String, Any>) {
        this.metadata = metadata
    }
}

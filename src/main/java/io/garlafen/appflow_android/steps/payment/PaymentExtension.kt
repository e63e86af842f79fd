/*
 * Provides two payment helpers. One maps the app's payment-method list to the config PaymentMethod
 * and PaymentInput types. The other builds a '#' pattern string with a requested number of digits
 * after the point.
 */
package io.garlafen.appflow_android.steps.payment

import io.garlafen.appflow.domain.model.payment.PaymentMethod

/**
 * A null receiver yields an empty list, and a null paymentInput stays null. Within each input,
 * null strings become "" and null flags become false, so the config input fields are never null.
 */
fun List<PaymentMethod>?.convertToNewPaymentMethods(): ArrayList<com.garlafen.payment.config.PaymentMethod> {
    return this?.map { old ->
        com.garlafen.payment.config.PaymentMethod(
            referenceId = old.referenceId,
            deliveryPaymentFlow = old.getDeliveryPaymentFlow(),
            paymentName = old.paymentName,
            paymentIconUrl = old.paymentIconUrl,
            paymentInput = old.paymentInput?.map { input ->
                com.garlafen.payment.config.PaymentInput(
                    Id = input.Id ?: "",
                    inputLabel = input.inputLabel ?: "",
                    inputType = input.inputType ?: "",
                    display = input.display ?: false,
                    isRequired = input.isRequired ?: false
                )
            }?.toCollection(ArrayList()),
            textMessageOnPaymentScreen = old.textMessageOnPaymentScreen,
            expiryTimeInSeconds = old.expiryTimeInSeconds,
            isActive = old.isActive,
            isRequired = old.isRequired,
            hideCancelButton = old.hideCancelButton
        )
    }?.toCollection(ArrayList()) ?: arrayListOf()
}

/**
 * Builds "#." followed by one '#' per unit of the receiver, so 3 gives "#.###". Zero or a negative
 * value gives just "#." because the range is empty.
 */
fun Int.getDecimalFormatPatternFromLength(): String {
    val decimalDigitsPattern: MutableList<Char> = ArrayList<Char>()
    decimalDigitsPattern.add('#')
    decimalDigitsPattern.add('.')

    for (index in 0..<this) {
        decimalDigitsPattern.add('#')
    }

    return decimalDigitsPattern.joinToString("")
}

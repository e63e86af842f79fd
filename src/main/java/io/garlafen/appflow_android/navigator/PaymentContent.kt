/*
 * Composes PaymentScreen with no arguments, serving as the body of PaymentRoute.
 */
package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable

import io.garlafen.appflow_android.steps.payment.PaymentScreen

object PaymentContent {
    @Composable
    fun invoke() {
        PaymentScreen()
    }
}

/*
 * Fills the PaymentModuleCallback contract from the payment QR-code library with an app-side
 * implementation that receives the AppDatabase and UserSharedPref from the Koin scope.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.db_helpers.AppDatabase
import com.garlafen.dtdc.riderapp.localstorage.UserSharedPref
import com.garlafen.dtdc.riderapp.usecase.PaymentModuleCallbackImpl
import com.garlafen.payment.qrCode.callback.PaymentModuleCallback
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentModuleCallbackFactory : Function2<Scope, ParametersHolder, PaymentModuleCallback> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentModuleCallback {
        // Both dependencies are passed by position, database first, in the order of
        // PaymentModuleCallbackImpl's constructor.
        return PaymentModuleCallbackImpl(
            scope.get<AppDatabase>(), scope.get<UserSharedPref>(),
        )
    }
}

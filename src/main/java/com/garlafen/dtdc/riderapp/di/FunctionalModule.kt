/*
 * Registers the rider app's functional helpers as Koin singletons, each created once on first
 * request, with every get() filled from whatever the Koin graph holds for that constructor
 * parameter's type.
 */
package com.garlafen.dtdc.riderapp.di

import com.garlafen.dtdc.riderapp.functional.AutoSwipeHandling
import com.garlafen.dtdc.riderapp.functional.RiderStateHandler
import com.garlafen.dtdc.riderapp.functional.UserStatus
import com.garlafen.dtdc.riderapp.utils.FirebaseLocationHandlerUseCaseImpl
import com.garlafen.dtdc.riderapp.utils.ObdOtpUtil
import com.garlafen.dtdc.riderapp.utils.ResourceManager
import io.garlafen.locationmodule.interactor.FirebaseLocationHandlerUseCase
import org.koin.dsl.module

val functionalModule = module {
    single { RiderStateHandler(get(), get(), get()) }
    // Registers the existing AutoSwipeHandling value itself instead of building a new instance.
    single { AutoSwipeHandling }
    single { UserStatus(get()) }
    single { ResourceManager(get()) }
    // Bound to the interface type, so injections must ask for FirebaseLocationHandlerUseCase, not
    // the Impl class.
    single<FirebaseLocationHandlerUseCase> { FirebaseLocationHandlerUseCaseImpl() }
    single { ObdOtpUtil(get()) }
}

/*
 * Bundles the use cases and the Ktor interceptor into one value so they can be handed over
 * together.
 */
package com.garlafen.ondemand.core.interactor.nativemodules

import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase

/**
 * Every member is required except appConfigurationUseCase, which defaults to null, so consumers
 * must handle its absence.
 */
data class NativeModule(
    val baseUrlUseCase: BaseUrlUseCase,
    val headerNativeUseCase: HeaderNativeUseCase,
    val analyticsNativeUseCase: AnalyticsNativeUseCase,
    val setFirebaseEventsUserProperties: SetFirebaseEventsUserProperties,
    val firebaseCrashlyticsUseCase: FirebaseCrashlyticsUseCase,
    val appConfigurationUseCase: AppConfigurationUseCase? = null,
    val ktorInterceptor: KtorPlutoInterceptor,
)

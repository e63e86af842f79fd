/*
 * Assembles the NativeModule that gives the shared module its Android implementations. These cover
 * the base URL, request headers, analytics, Firebase user properties, crash reporting and the Ktor
 * interceptor. The Context is passed only to the base URL and header use cases, which read
 * resources and preferences through it.
 */
package com.garlafen.dtdc.riderapp.kmm

import android.content.Context
import com.garlafen.dtdc.riderapp.plutoPlugin.KtorInterceptorImpl
import com.garlafen.ondemand.core.interactor.crashlytics.FirebaseCrashlyticsUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.AnalyticsNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.BaseUrlUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.HeaderNativeUseCase
import com.garlafen.ondemand.core.interactor.nativemodules.KtorPlutoInterceptor
import com.garlafen.ondemand.core.interactor.nativemodules.NativeModule
import com.garlafen.ondemand.core.interactor.nativemodules.SetFirebaseEventsUserProperties

object NativeUseCaseImpl {
   /**
    * Each call creates a new set of use case instances, so nothing is shared between the modules
    * returned by different calls.
    */
   fun getNativeModule(context: Context) : NativeModule{
       val baseUrlUseCase: BaseUrlUseCase = BaseUrlUseCaseImpl(context = context)
       val headerNativeUseCase: HeaderNativeUseCase = HeaderNativeUseCaseImpl(context)
       val analyticsNativeUseCase : AnalyticsNativeUseCase = AnalyticsAndroidNativeUseCaseImpl()
       val  firebaseEventsUserProperties : SetFirebaseEventsUserProperties = SetFirebaseEventsUserPropertiesImpl()
       val firebaseCrashlyticsUseCase : FirebaseCrashlyticsUseCase = FirebaseCrashlyticsUseCaseImpl()
       val ktorPlutoInterceptor : KtorPlutoInterceptor = KtorInterceptorImpl()
       // The first five arguments are positional, so their order must follow NativeModule's
       // parameter list. The interceptor is passed by name.
       return NativeModule(baseUrlUseCase, headerNativeUseCase, analyticsNativeUseCase, firebaseEventsUserProperties, firebaseCrashlyticsUseCase , ktorInterceptor = ktorPlutoInterceptor)
    }
}

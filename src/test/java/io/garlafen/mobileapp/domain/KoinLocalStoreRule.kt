package io.garlafen.mobileapp.domain

import android.content.Context
import com.garlafen.ondemand.core.framework.localstorage.LocalStoreImpl
import com.garlafen.ondemand.core.interactor.LocalStore
import org.junit.rules.ExternalResource
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/** Starts Koin with the app context, as the app does, and hands out the real LocalStore. */
class KoinLocalStoreRule : ExternalResource() {
    lateinit var localStore: LocalStore

    override fun before() {
        startKoin { modules(module { single<Context> { RuntimeEnvironment.getApplication() } }) }
        localStore = LocalStoreImpl().also { it.clear() }
    }

    override fun after() {
        stopKoin()
    }
}

package io.garlafen.mobileapp.framework.di

import com.garlafen.ondemand.core.interactor.RetryEndPoints
import io.garlafen.mobileapp.domain.RetryEndPointsImpl
import io.garlafen.mobileapp.domain.util.FlowConfigUtil
import io.garlafen.mobileapp.framework.uuid.Uuid
import org.koin.dsl.module

/**
 * The plain helpers that definitions and helpers take from the scope: a fresh Uuid generator for
 * each caller, the FlowConfigUtil that reads the stored app-flow configuration, and the end points
 * that the Ktor client retries.
 */
val utilModule = module {
    factory { Uuid() }
    factory { FlowConfigUtil(get()) }
    factory<RetryEndPoints> { RetryEndPointsImpl() }
}

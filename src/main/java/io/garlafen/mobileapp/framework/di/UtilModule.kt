package io.garlafen.mobileapp.framework.di

import io.garlafen.mobileapp.domain.util.FlowConfigUtil
import io.garlafen.mobileapp.framework.uuid.Uuid
import org.koin.dsl.module

/**
 * The plain helpers that definitions and helpers take from the scope: a fresh Uuid generator for
 * each caller, and the FlowConfigUtil that reads the stored app-flow configuration.
 */
val utilModule = module {
    factory { Uuid() }
    factory { FlowConfigUtil(get()) }
}

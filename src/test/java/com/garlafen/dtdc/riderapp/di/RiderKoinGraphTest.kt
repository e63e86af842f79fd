package com.garlafen.dtdc.riderapp.di

import androidx.lifecycle.ViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.DefinitionParameterException
import org.robolectric.RobolectricTestRunner

/**
 * The Koin graph as RiderApplication starts it (the mobileapp helper's initKoin, then the shared
 * core, rider, payment, permission and app-flow modules): every view model that the screens ask
 * Koin for, and every use case that the rider modules bind, resolves.
 */
@RunWith(RobolectricTestRunner::class)
class RiderKoinGraphTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyViewModelAndRiderUseCaseResolves() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { it.scopeQualifier.value == "_root_" }
            .filter {
                ViewModel::class.java.isAssignableFrom(it.primaryType.java) ||
                    it.primaryType.java.simpleName.endsWith("UseCase") && it.definition.javaClass.name.startsWith("com.garlafen.dtdc.riderapp.")
            }
        val names = definitions.map { it.primaryType.java.simpleName }
        assertTrue(names.containsAll(listOf("LandingViewModel", "OrderDetailViewModel", "OnlineFlowViewModel", "EmitRiderStateEventUseCase")))
        val failures = definitions.mapNotNull { definition ->
            val cause = runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }.exceptionOrNull()
                ?.let { e -> generateSequence(e) { it.cause }.last() }
            // A screen that hands in parameters (parametersOf) has its view model resolved there.
            if (cause == null || cause is DefinitionParameterException) null else "${definition.primaryType.java.name}: $cause"
        }
        assertEquals("", failures.joinToString("\n"))
    }
}

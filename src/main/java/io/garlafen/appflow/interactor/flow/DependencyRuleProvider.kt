/*
 * Suspending use case mapping a String input to DependencyRule values keyed by String.
 */
package io.garlafen.appflow.interactor.flow

import com.garlafen.ondemand.core.domain.SuspendingUseCase

import io.garlafen.appflow.interactor.data.DependencyRule

interface DependencyRuleProvider :
    SuspendingUseCase<String, Map<String, DependencyRule>>

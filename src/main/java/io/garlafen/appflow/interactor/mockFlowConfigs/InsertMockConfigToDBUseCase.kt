/*
 * Adds no members to SuspendedNoArgUseCase, giving that contract its own distinct type.
 */
package io.garlafen.appflow.interactor.mockFlowConfigs

import com.garlafen.ondemand.core.domain.SuspendedNoArgUseCase

interface InsertMockConfigToDBUseCase: SuspendedNoArgUseCase

/*
 * Declares a suspending input use case whose input is a String.
 */
package com.garlafen.dtdc.riderapp.usecase.interactor.network

import com.garlafen.ondemand.core.domain.SuspendingInputUseCase

interface SetupBaseUrlByOrgUseCase : SuspendingInputUseCase<String>

/*
 * Declares a use case that yields a nullable map of FinanceData display configs keyed by string.
 */
package com.garlafen.finance.interactors.usecase.appsettings

import com.garlafen.finance.models.network.FinanceData
import com.garlafen.ondemand.core.domain.OutputUseCase
import java.util.HashMap

interface FinanceDisplayDataConfigUseCase : OutputUseCase<HashMap<String, FinanceData>?>

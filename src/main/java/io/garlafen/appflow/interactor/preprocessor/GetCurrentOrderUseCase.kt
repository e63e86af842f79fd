/*
 * Specializes BaseUseCase with a String and a nullable CurrentOrderData, so results may be null.
 */
package io.garlafen.appflow.interactor.preprocessor

import com.garlafen.ondemand.core.domain.BaseUseCase

import io.garlafen.appflow.interactor.data.CurrentOrderData

interface GetCurrentOrderUseCase: BaseUseCase<String,CurrentOrderData?>

/*
 * Specializes InputUseCase with an OrderDBO as its input type, adding no members.
 */
package io.garlafen.appflow.interactor.preprocessor

import com.garlafen.ondemand.core.domain.InputUseCase

import io.garlafen.appflow.db.migrations.OrderDBO

interface SetCurrentOrderDataUseCase: InputUseCase<OrderDBO>

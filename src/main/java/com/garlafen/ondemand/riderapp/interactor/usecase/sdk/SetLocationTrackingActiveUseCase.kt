/*
 * Interface with no members of its own; it fixes InputUseCase's type argument to Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.sdk

import com.garlafen.ondemand.core.domain.InputUseCase

interface SetLocationTrackingActiveUseCase : InputUseCase<Boolean>

/*
 * Interface with no members of its own; it fixes InputUseCase's type argument to String.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.firebase

import com.garlafen.ondemand.core.domain.InputUseCase

interface UpdateFcmTokenUseCase : InputUseCase<String>

/*
 * Declares a BaseUseCase contract with Boolean for both type arguments.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.BaseUseCase

interface UpdateFirebaseAuthenticationUseCase: BaseUseCase<Boolean,Boolean> {
}

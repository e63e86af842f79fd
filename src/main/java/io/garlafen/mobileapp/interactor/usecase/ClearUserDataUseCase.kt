/*
 * A use case that takes no argument and adds nothing to NoArgUseCase.
 */
package io.garlafen.mobileapp.interactor.usecase

import com.garlafen.ondemand.core.domain.NoArgUseCase

interface ClearUserDataUseCase:NoArgUseCase{
}

/*
 * Declares an OutputUseCase contract typed on UserLoginState, adding no members of its own.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.riderapp.framework.data.UserLoginState

interface SplashNavigationUserCase: OutputUseCase<UserLoginState> {
}

/*
 * A use case whose output is a UserLoginState and which declares no input.
 */
package io.garlafen.mobileapp.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase
import io.garlafen.mobileapp.framework.data.UserLoginState

interface SplashNavigationUseCase: OutputUseCase<UserLoginState> {
}

/*
 * Declares an interface that takes SuspendingNoArgUseCase as its only supertype and adds no
 * members.
 */
package io.garlafen.mobileapp.interactor.usecase.appSetting

import com.garlafen.ondemand.core.domain.SuspendingNoArgUseCase

interface FetchAppSettingsUseCase : SuspendingNoArgUseCase

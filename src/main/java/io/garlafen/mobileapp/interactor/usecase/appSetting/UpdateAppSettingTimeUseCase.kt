/*
 * Declares an interface over BaseUseCase with Long as the first type argument and Boolean as the
 * second.
 */
package io.garlafen.mobileapp.interactor.usecase.appSetting

import com.garlafen.ondemand.core.domain.BaseUseCase

interface UpdateAppSettingTimeUseCase : BaseUseCase<Long, Boolean>

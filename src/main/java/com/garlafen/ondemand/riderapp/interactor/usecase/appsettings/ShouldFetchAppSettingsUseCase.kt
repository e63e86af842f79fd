/*
 * Interface with no members of its own; it types BaseUseCase with Long and Boolean.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings

import com.garlafen.ondemand.core.domain.BaseUseCase

interface ShouldFetchAppSettingsUseCase : BaseUseCase<Long, Boolean>

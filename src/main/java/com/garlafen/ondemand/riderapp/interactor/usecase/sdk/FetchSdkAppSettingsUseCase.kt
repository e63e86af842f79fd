/*
 * Interface with no members of its own; OutputUseCase's type argument is SdkAppSettings from the
 * sdk data package.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.sdk

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.riderapp.framework.data.sdk.SdkAppSettings

interface FetchSdkAppSettingsUseCase : OutputUseCase<SdkAppSettings>

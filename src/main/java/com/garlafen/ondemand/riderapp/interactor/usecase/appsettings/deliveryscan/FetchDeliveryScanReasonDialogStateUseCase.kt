/*
 * Declares a BaseUseCase contract typed on a non-null HUDetail and a nullable
 * ScanReasonPopupState, matching the pickup-scan counterpart.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings.deliveryscan

import com.garlafen.ondemand.core.domain.BaseUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.ScanReasonPopupState
import com.garlafen.ondemand.riderapp.framework.network.model.login.HUDetail

interface FetchDeliveryScanReasonDialogStateUseCase: BaseUseCase<HUDetail, ScanReasonPopupState?> {
}

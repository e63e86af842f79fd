/*
 * Use case contract that maps an optional latLng string and an optional address to a list of
 * NavAppSchema entries.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.navigation

import com.garlafen.ondemand.core.domain.BaseUseCase

import io.garlafen.mobileapp.interactor.model.NavAppSchema

interface GetNavAppsSchemaListUseCase : BaseUseCase<GetNavAppsSchemaListUseCase.Input, List<NavAppSchema>> {
    data class Input(
            val latLng: String?,
            val address: String?
    )
}

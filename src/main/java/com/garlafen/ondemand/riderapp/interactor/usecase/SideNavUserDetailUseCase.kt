/*
 * Declares an OutputUseCase contract whose type argument is the nested Output record.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface SideNavUserDetailUseCase: OutputUseCase<SideNavUserDetailUseCase.Output> {
    /**
     * Every field is a non-null String, so each needs a value.
     */
    data class Output(
        val orgIcon: String,
        val store: String,
        val empId: String,
        val orgName: String,
        val orgId: String
    )
}

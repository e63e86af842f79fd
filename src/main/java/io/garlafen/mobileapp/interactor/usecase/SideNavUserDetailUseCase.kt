/*
 * A use case that produces one Output of five non-null strings, orgIcon through orgName, all
 * required when it is built.
 */
package io.garlafen.mobileapp.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface SideNavUserDetailUseCase : OutputUseCase<SideNavUserDetailUseCase.Output> {

    data class Output(
        val orgIcon: String,
        val store: String,
        val empId: String,
        val empName: String,
        val orgName: String,
    )

}

/*
 * Declares a contract that takes no input and only produces an Output of five rider profile
 * strings, through OutputUseCase.
 */
package io.garlafen.mobileapp.interactor.usecase.profile

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchRiderInformationUseCase: OutputUseCase<FetchRiderInformationUseCase.Output> {
    data class Output(val name: String, val riderCode: String, val organizationName: String, val hubCode: String, val riderUserName: String)
}

/*
 * Maps each input consignment to its reduced form with convertToReduceConsignment and wraps the
 * resulting list, in the same order, in the use case's Output.
 */
package io.garlafen.mobileapp.domain.usecase.consignment

import io.garlafen.mobileapp.domain.model.convertToReduceConsignment
import io.garlafen.mobileapp.interactor.repository.consignment.ConvertReduceConsignmentUseCase

class ConvertReduceConsignmentUseCaseImpl: ConvertReduceConsignmentUseCase {

    override operator fun invoke(input: ConvertReduceConsignmentUseCase.Input): ConvertReduceConsignmentUseCase.Output {
        return input.consignments.map { it.convertToReduceConsignment() }
            .let { ConvertReduceConsignmentUseCase.Output(it) }
    }
}

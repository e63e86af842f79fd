package io.garlafen.mobileapp.interactor.usecase.task.drs

import com.garlafen.ondemand.core.domain.SuspendingUseCase
import com.garlafen.ondemand.core.framework.network.UseCaseResult

/**
 * Use case for scanning DRS tasks by their reference numbers.
 */
interface ScanDRSTaskListUseCase: SuspendingUseCase<ScanDRSTaskListUseCase.Input,
            UseCaseResult<ScanDRSTaskListUseCase.Output>> {

    data class Input(val refNumList:List<String>)

    /**
     * One Boolean answers for the whole list, not for each reference number.
     */
    data class Output(val result: Boolean)
}

/*
 * Declares a use case from String to nullable String, built on the usecase.base BaseUseCase.
 */
package com.garlafen.dtdc.riderapp.usecase.interactor

import com.garlafen.dtdc.riderapp.usecase.base.BaseUseCase

interface GetRiderWorkerStatusUseCase: BaseUseCase<String, String?>{
}

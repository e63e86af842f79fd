/*
 * Declares the use case that takes received and scanned HU lists and returns, as a use case
 * result, the HU list to post.
 */
package com.garlafen.dtdc.riderapp.usecase.sortinghu

import com.garlafen.dtdc.riderapp.models.HUDetail
import com.garlafen.dtdc.riderapp.usecase.UseCaseResult
import com.garlafen.dtdc.riderapp.usecase.base.BaseUseCase

interface HuForPostUseCase: BaseUseCase<HuForPostUseCase.Input, UseCaseResult<ArrayList<HUDetail>>>{
    data class Input(val huDetailsReceived: ArrayList<HUDetail>, val huDetailsScanned: ArrayList<HUDetail>)
}

/*
 * Declares a use case that takes a String and returns a nullable String.
 */
package com.garlafen.dtdc.riderapp.usecase.interactor

import com.garlafen.ondemand.core.domain.BaseUseCase

interface ConsignmentStatusTypeUseCase : BaseUseCase<String, String?> {

}

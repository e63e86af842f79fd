/*
 * Interface with no members of its own; OutputUseCase's type argument is a List of String.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.appsettings

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchCallReasonListUseCase : OutputUseCase<List<String>>

/*
 * Interface with no members of its own; it types SuspendingUseCase with a List of String twice.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.orderdetail

import com.garlafen.ondemand.core.domain.SuspendingUseCase

interface FetchReferenceNumbersByOrderNumberUseCase : SuspendingUseCase<List<String>, List<String>>

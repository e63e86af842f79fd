/*
 * Interface with no members of its own; OutputUseCase's type argument is a List of
 * CodReconPaymentMethod from the login model.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.codsettlement

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.CodReconPaymentMethod

interface FetchCODSettlementPaymentModes : OutputUseCase<List<CodReconPaymentMethod>>

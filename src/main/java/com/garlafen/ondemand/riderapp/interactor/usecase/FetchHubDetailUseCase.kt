/*
 * FetchHubDetailUseCase is an OutputUseCase whose single type argument is Hub.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase
import com.garlafen.ondemand.riderapp.framework.network.model.login.Hub

interface FetchHubDetailUseCase : OutputUseCase<Hub>

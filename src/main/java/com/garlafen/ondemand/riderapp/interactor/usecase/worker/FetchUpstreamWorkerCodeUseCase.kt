package com.garlafen.ondemand.riderapp.interactor.usecase.worker

import com.garlafen.ondemand.core.domain.OutputUseCase

/**
 * Use case that fetches the upstream worker code
 */
interface FetchUpstreamWorkerCodeUseCase : OutputUseCase<String>

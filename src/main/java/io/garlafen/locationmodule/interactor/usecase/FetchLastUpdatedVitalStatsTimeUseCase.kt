/*
 * Declares an OutputUseCase whose Long result is the last vital-stats update time.
 */
package io.garlafen.locationmodule.interactor.usecase

import com.garlafen.ondemand.core.domain.OutputUseCase

interface FetchLastUpdatedVitalStatsTimeUseCase: OutputUseCase<Long> {
}

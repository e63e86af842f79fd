/*
 * Hands callers the kilometer add and fetch use cases, resolved through Koin.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.kilometer.AddKilometerUseCase
import io.garlafen.mobileapp.interactor.usecase.kilometer.FetchKilometerUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KMValueHelper : KoinComponent {


    /**
     * Lazy injection: built on first access, then the same instance is reused for this helper.
     */
    val addKilometerUseCase: AddKilometerUseCase by inject()
    val fetchKilometerUseCase: FetchKilometerUseCase by inject()

}

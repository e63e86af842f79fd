/*
 * Collects the navigation use cases for saving and reading the default navigation app and listing
 * navigation app schemas, all obtained from Koin.
 */
package io.garlafen.mobileapp.framework.main

import com.garlafen.ondemand.riderapp.interactor.usecase.navigation.GetNavAppsSchemaListUseCase
import com.garlafen.ondemand.riderapp.interactor.usecase.navigation.SaveDefaultNavAppUseCase
import io.garlafen.mobileapp.interactor.usecase.navigation.GetDefaultNavAppUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NavigationHelper: KoinComponent {
    /**
     * The type argument on inject lets Kotlin infer each property type; each value is resolved
     * lazily on first read.
     */
    val saveDefaultNavAppUseCase  by inject<SaveDefaultNavAppUseCase>()
    val getDefaultNavAppUseCase by inject<GetDefaultNavAppUseCase>()
    val getNavAppsSchemaListUseCase by inject<GetNavAppsSchemaListUseCase>()

}

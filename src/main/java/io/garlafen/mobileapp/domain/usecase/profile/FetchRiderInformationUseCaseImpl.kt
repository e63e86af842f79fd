/*
 * Reads five rider profile values from the local store and packs them, in order, into the output,
 * passing "-" as the default for each key.
 */
package io.garlafen.mobileapp.domain.usecase.profile

import com.garlafen.ondemand.core.interactor.LocalStore

import io.garlafen.mobileapp.interactor.usecase.profile.FetchRiderInformationUseCase

class FetchRiderInformationUseCaseImpl(
    private val localStore: LocalStore
) : FetchRiderInformationUseCase {

    /**
     * The arguments are positional, so their order must match the Output constructor's parameter
     * order.
     */
    override fun invoke(): FetchRiderInformationUseCase.Output =
        FetchRiderInformationUseCase.Output(
            localStore.getValue("RIDER_NAME", "-"),
            localStore.getValue("RIDER_CODE", "-"),
            localStore.getValue("USER_LOGIN_ORG_NAME", "-"),
            localStore.getValue("HUB_CODE", "-"),
            localStore.getValue("user_name", "-")
        )

}

/*
 * Returns the organisation id string held in the local store under a login key, supplying an empty
 * string as the default.
 */
package io.garlafen.mobileapp.domain.usecase.appSetting

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.appSetting.OrgFetchUseCase

class OrgFetchUseCaseImpl(private val localStore: LocalStore) : OrgFetchUseCase{
    override fun invoke(): String {
        return localStore.getValue("USER_LOGIN_ORG_ID","")
    }
}

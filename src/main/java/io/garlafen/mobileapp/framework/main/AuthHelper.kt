/*
 * Collects the organization, login, OTP, logout, token, data-clearing and duty-status use cases
 * into one object, each resolved from Koin. Each property is a lazy `inject` delegate, so its
 * instance is looked up only on first read and then kept by the delegate. A type with no Koin
 * definition fails at that first read, not when `AuthHelper` is built. There are no methods, so
 * callers choose the use cases and order the calls themselves.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.ClearUserDataUseCase
import io.garlafen.mobileapp.interactor.usecase.FetchFirebaseAccessTokenUseCase
import io.garlafen.mobileapp.interactor.usecase.login.GenerateOnDutyOtpUseCase
import io.garlafen.mobileapp.interactor.usecase.login.ShouldShowOtpScreenUseCase
import io.garlafen.mobileapp.interactor.usecase.login.UserLoginUseCase
import io.garlafen.mobileapp.interactor.usecase.login.VerifyOnDutyOtpUseCase
import io.garlafen.mobileapp.interactor.usecase.logout.LogoutUseCase
import io.garlafen.mobileapp.interactor.usecase.organization.FetchBaseUrlByOrgUseCase
import io.garlafen.mobileapp.interactor.usecase.organization.GetOrgBaseUrlUseCase
import io.garlafen.mobileapp.interactor.usecase.organization.OrganizationLoginUseCase
import io.garlafen.mobileapp.interactor.usecase.organization.SaveBaseUrlUseCase
import io.garlafen.mobileapp.interactor.usecase.shift.ChangeDutyStatusUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementing `KoinComponent` ties these lookups to the global Koin context, so Koin must be
 * started before any property here is read.
 */
class AuthHelper : KoinComponent {
    val organizationLoginUseCase by inject<OrganizationLoginUseCase>()
    val fetchBaseUrlByOrgUseCase by inject<FetchBaseUrlByOrgUseCase>()
    val saveBaseUrlUseCase by inject<SaveBaseUrlUseCase>()
    val getOrgBaseUrlUseCase by inject<GetOrgBaseUrlUseCase>()
    val userLoginUseCase by inject<UserLoginUseCase>()
    val shouldShowOtpScreenUseCase by inject<ShouldShowOtpScreenUseCase>()
    val generateOnDutyOtpUseCase by inject<GenerateOnDutyOtpUseCase>()
    val verifyOnDutyOtpUseCase by inject<VerifyOnDutyOtpUseCase>()
    val logoutUseCase by inject<LogoutUseCase>()
    val fetchFirebaseAccessTokenUseCase by inject<FetchFirebaseAccessTokenUseCase>()
    val clearUserDataUseCase by inject<ClearUserDataUseCase>()
    val changeDutyStatusUseCase by inject<ChangeDutyStatusUseCase>()
}

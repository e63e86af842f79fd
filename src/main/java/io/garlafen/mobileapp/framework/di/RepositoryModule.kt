package io.garlafen.mobileapp.framework.di

import org.koin.dsl.module

/**
 * Every entry is a factory, so each injection builds a new repository; each bound type is the
 * return type of its factory object.
 */
val repositoryModule = module {
    factory(definition = AuthRepositoryFactory)
    factory(definition = VerifyOtpRepositoryFactory)
    factory(definition = TaskRepositoryFactory)
    factory(definition = UpdateRiderPasswordRepositoryFactory)
    factory(definition = VerifyOtpPhoneNumberUpdateRepositoryFactory)
    factory(definition = GenerateOtpForPhoneNumberUpdateRepositoryFactory)
    factory(definition = AppUpdateRepositoryFactory)
    factory(definition = AddKilometerReadingRepositoryFactory)
    factory(definition = OrganizationRepositoryFactory)
    factory(definition = DRSPRSTaskRepositoryFactory)
    factory(definition = PRSTaskRepositoryFactory)
    factory(definition = ADMTaskRepositoryFactory)
    factory(definition = ConsolidatedTaskRepositoryFactory)
    factory(definition = TaskRepositoryFactory2)
}

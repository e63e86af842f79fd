/*
 * Collects the repository definitions into one Koin module so that startup code can load them
 * together. Each entry passes a factory object as the definition, and Koin infers the bound type
 * from that object's return type. Callers therefore ask for the interface, such as AuthRepository,
 * and get the implementation the object builds.
 */
package io.garlafen.mobileapp.framework.di

import org.koin.dsl.module

/**
 * Every entry uses factory, so each injection or get call builds a new repository instead of
 * reusing one. Nothing is constructed until something asks for it, because each definition
 * resolves its dependencies only when it runs.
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
    factory(definition = CallsRepositoryFactory)
    factory(definition = FDMRepositoryFactory)
    factory(definition = FetchAppSettingsRepositoryFactory)
    factory(definition = FetchKilometerRepositoryDefinition)
    factory(definition = FetchUrlForStorageRepositoryFactory)
    factory(definition = FirebaseTokenUpdateRepositoryFactory)
    factory(definition = KmValueRepositoryFactory)
    factory(definition = KycDocumentValidationRepositoryDefinition)
    factory(definition = KycNameValidationRepositoryDefinition)
    factory(definition = MultiMediaRepositoryFactory)
    factory(definition = OtpLoginRepositoryFactory)
    factory(definition = OtpRepositoryFactory)
    factory(definition = OutStationRepositoryFactory)
    factory(definition = PaymentRepositoryFactory)
    factory(definition = TaskUploadDataRepositoryFactory)
    factory(definition = TransactionRepositoryFactory)
    factory(definition = TripDataRepositoryDefinition)
    factory(definition = UploadFileRepositoryFactory)
    factory(definition = WorkerTransactionRepositoryFactory)
}

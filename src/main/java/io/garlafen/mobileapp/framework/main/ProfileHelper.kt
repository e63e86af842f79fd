/*
 * Bundles seven profile use cases behind one object that resolves them through Koin. They cover
 * changing and validating the rider password, fetching rider information, and updating the phone
 * number by OTP.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.profile.ChangeRiderPasswordUseCase
import io.garlafen.mobileapp.interactor.usecase.profile.FetchRiderInformationUseCase
import io.garlafen.mobileapp.interactor.usecase.profile.GenerateOtpForPhoneNumberUpdateUseCase
import io.garlafen.mobileapp.interactor.usecase.profile.PhoneNumberValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.profile.RiderPasswordValidationUseCase
import io.garlafen.mobileapp.interactor.usecase.profile.ValidateOtpWithRegexUseCase
import io.garlafen.mobileapp.interactor.usecase.profile.VerifyOtpPhoneNumberUpdateUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileHelper : KoinComponent {
     /**
      * Each inject is lazy, so the use case is looked up in Koin the first time it is read. Its
      * module must be loaded by then, or that read throws.
      */
     val changeRiderPasswordUseCase by inject<ChangeRiderPasswordUseCase>()
     val fetchRiderInformationUseCase by inject<FetchRiderInformationUseCase>()
     val generateOtpForPhoneNumberUpdateUseCase by inject<GenerateOtpForPhoneNumberUpdateUseCase>()
     val verifyOtpPhoneNumberUpdateUseCase by inject<VerifyOtpPhoneNumberUpdateUseCase>()
     val phoneNumberValidationUseCase by inject<PhoneNumberValidationUseCase>()
     val validateOtpWithRegexUseCase by inject<ValidateOtpWithRegexUseCase>()
     val riderPasswordValidationUseCase by inject<RiderPasswordValidationUseCase>()

}

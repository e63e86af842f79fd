/*
 * Use case contract without arguments; its shape comes entirely from NoArgUseCase.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.firebase

import com.garlafen.ondemand.core.domain.NoArgUseCase

interface SetUserDetailsInFirebaseLogsUseCase:
    NoArgUseCase

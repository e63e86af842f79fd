/*
 * SaveAdsIdUseCase is an InputUseCase that takes a non-null String, while FetchSavedAdsIdUseCase
 * reads back a nullable one.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase

import com.garlafen.ondemand.core.domain.InputUseCase

interface SaveAdsIdUseCase : InputUseCase<String>

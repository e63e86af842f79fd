/*
 * Input-only use case contract that accepts a NavAppSchema, which may be null.
 */
package com.garlafen.ondemand.riderapp.interactor.usecase.navigation

import com.garlafen.ondemand.core.domain.InputUseCase

import io.garlafen.mobileapp.interactor.model.NavAppSchema

interface SaveDefaultNavAppUseCase : InputUseCase<NavAppSchema?>

/*
 * Use case contract that takes no input and yields a Boolean.
 */
package io.garlafen.mobileapp.interactor.usecase.task.whatsapp

import com.garlafen.ondemand.core.domain.OutputUseCase

interface IsWhatsAppEnabledUseCase: OutputUseCase<Boolean>

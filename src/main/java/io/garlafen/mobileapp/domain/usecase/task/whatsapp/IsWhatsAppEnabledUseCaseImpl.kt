package io.garlafen.mobileapp.domain.usecase.task.whatsapp

import com.garlafen.ondemand.core.interactor.LocalStore
import io.garlafen.mobileapp.interactor.usecase.task.whatsapp.IsWhatsAppEnabledUseCase

/**
 * Implementation of [IsWhatsAppEnabledUseCase].
 *
 * Retrieves the WhatsApp feature flag from [LocalStore] using the `show_whatsapp_icon` key.
 * Defaults to `false` if the key is not set.
 *
 * @param localStore The local storage instance to retrieve the feature flag from.
 */
class IsWhatsAppEnabledUseCaseImpl(
    private val localStore: LocalStore
) : IsWhatsAppEnabledUseCase {
    /**
     * Reads the flag on every call, so a new value stored under show_whatsapp_icon applies without
     * recreating this use case.
     */
    override fun invoke(): Boolean {
        return localStore.getValue("show_whatsapp_icon", false)
    }
}

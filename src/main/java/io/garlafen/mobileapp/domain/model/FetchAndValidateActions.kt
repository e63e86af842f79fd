/*
 * Enum holding a single constant, whatsapp_config, which keeps its snake_case spelling.
 */
package io.garlafen.mobileapp.domain.model

enum class FetchAndValidateActions {
    whatsapp_config
}

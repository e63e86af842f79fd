package io.weldaria.sdk.utils.enums

/** The network the plugin uses for its transactions, sent to the plugin by id. */
enum class NetworkConfiguration(val id: Int) {
    DEFAULT(0)
}

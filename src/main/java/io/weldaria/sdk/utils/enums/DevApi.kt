package io.weldaria.sdk.utils.enums

/** Server URLs the plugin may be pointed at; null leaves the plugin's own. */
data class DevApi(val posUrl: String?, val transactionUrl: String?)

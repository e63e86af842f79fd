package io.weldaria.sdk_internal.data

/** Each environment with the package of the plugin app that serves it. */
enum class DataEnvironments(val pluginPackageName: String) {
    STAGING("io.weldaria.softpos.staging"),
    SANDBOX("io.weldaria.softpos.sandbox"),
    TESTING("io.weldaria.softpos.testing"),
    PRODUCTION("io.weldaria.softpos.plugin")
}

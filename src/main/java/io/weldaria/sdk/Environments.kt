package io.weldaria.sdk

/** The plugin environment a WeldaRia instance talks to. */
enum class Environments {
    STAGING,
    SANDBOX,
    TESTING,
    PRODUCTION
}

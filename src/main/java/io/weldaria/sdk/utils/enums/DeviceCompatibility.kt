package io.weldaria.sdk.utils.enums

/** Why a device cannot take card payments on the phone. */
enum class DeviceCompatibility {
    UNSUPPORTED_ANDROID_SDK,
    UNSUPPORTED_NFC
}

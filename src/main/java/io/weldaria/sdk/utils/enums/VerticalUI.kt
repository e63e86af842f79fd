package io.weldaria.sdk.utils.enums

/** The vertical part of a UIPosition, sent to the plugin by id. */
enum class VerticalUI(val id: Int) {
    CENTER(1),
    TOP(2),
    BOTTOM(3),
    DEFAULT(4)
}

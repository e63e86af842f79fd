package io.weldaria.sdk.utils.enums

/**
 * Where the plugin places its payment screen; UIConfiguration splits it into a vertical and a
 * horizontal part.
 */
enum class UIPosition {
    CENTER, CENTER_TOP, CENTER_BOTTOM, CENTER_START, CENTER_END, CENTER_LEFT, CENTER_RIGHT,
    TOP_START, TOP_END, TOP_LEFT, TOP_RIGHT,
    BOTTOM_START, BOTTOM_END, BOTTOM_LEFT, BOTTOM_RIGHT,
    DEFAULT
}

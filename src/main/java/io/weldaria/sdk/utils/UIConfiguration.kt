/*
 * Carries the payment UI's horizontal and vertical placement, plus its Arabic and English prompt
 * text. The companion splits one UIPosition into its horizontal and vertical parts, so callers can
 * fill both axes from a single value.
 */
package io.weldaria.sdk.utils

import io.weldaria.sdk.utils.enums.HorizontalUI
import io.weldaria.sdk.utils.enums.UIPosition
import io.weldaria.sdk.utils.enums.VerticalUI

class UIConfiguration(
    val horizontalUi: HorizontalUI,
    val verticalUi: VerticalUI,
    val paymentTextAr: String,
    val paymentTextEn: String,
) {
    companion object {
        /**
         * Maps the position's column. CENTER_TOP and CENTER_BOTTOM count as horizontally centred,
         * and START/END are kept apart from LEFT/RIGHT.
         */
        fun getHorizontalUI(uiPosition: UIPosition): HorizontalUI {
            val horizontalUi = when (uiPosition) {
                UIPosition.CENTER, UIPosition.CENTER_TOP, UIPosition.CENTER_BOTTOM -> HorizontalUI.CENTER
                UIPosition.TOP_START, UIPosition.CENTER_START, UIPosition.BOTTOM_START -> HorizontalUI.START
                UIPosition.TOP_END, UIPosition.CENTER_END, UIPosition.BOTTOM_END -> HorizontalUI.END
                UIPosition.TOP_LEFT, UIPosition.CENTER_LEFT, UIPosition.BOTTOM_LEFT -> HorizontalUI.LEFT
                UIPosition.TOP_RIGHT, UIPosition.CENTER_RIGHT, UIPosition.BOTTOM_RIGHT -> HorizontalUI.RIGHT
                UIPosition.DEFAULT -> HorizontalUI.DEFAULT
            }
            return horizontalUi
        }

        /**
         * Maps the position's row, so CENTER_END yields CENTER and TOP_START yields TOP.
         */
        fun getVerticalUI(uiPosition: UIPosition): VerticalUI {
            val verticalUi = when (uiPosition) {
                UIPosition.CENTER, UIPosition.CENTER_RIGHT, UIPosition.CENTER_LEFT, UIPosition.CENTER_START, UIPosition.CENTER_END -> VerticalUI.CENTER
                UIPosition.TOP_RIGHT, UIPosition.TOP_LEFT, UIPosition.CENTER_TOP, UIPosition.TOP_END, UIPosition.TOP_START -> VerticalUI.TOP
                UIPosition.BOTTOM_LEFT, UIPosition.BOTTOM_RIGHT, UIPosition.CENTER_BOTTOM, UIPosition.BOTTOM_END, UIPosition.BOTTOM_START -> VerticalUI.BOTTOM
                // DEFAULT passes through unchanged on both axes and is not resolved to a side.
                UIPosition.DEFAULT -> VerticalUI.DEFAULT
            }
            return verticalUi
        }
    }

}

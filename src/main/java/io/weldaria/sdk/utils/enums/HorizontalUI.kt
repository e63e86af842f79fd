/*
 * Horizontal alignment choices, each with a numeric id that maps to an Android Gravity value.
 */
package io.weldaria.sdk.utils.enums

import android.view.Gravity

enum class HorizontalUI(val id: Int) {
    CENTER(1),
    LEFT(2),
    START(3),
    RIGHT(4),
    END(5),
    DEFAULT(6);


    companion object {

        /**
         * Looks up the gravity by id. CENTER, DEFAULT and unknown ids all fall back to
         * Gravity.CENTER, so id 6 gives CENTER.
         */
        fun horizontalLayoutGravity(id: Int): Int {

            var gravity = Gravity.CENTER
            when (id) {
                START.id -> {
                    gravity = Gravity.START
                }

                END.id -> {
                    gravity = Gravity.END
                }

                LEFT.id -> {
                    gravity = Gravity.LEFT
                }

                RIGHT.id -> {
                    gravity = Gravity.RIGHT
                }
            }
            return gravity
        }

    }
}

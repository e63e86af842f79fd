/*
 * Exposes shared-module colors as composable getters, so each read resolves through colorResource
 * in the current composition.
 */
package com.garlafen.dtdc.riderapp.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import io.garlafen.mobileapp.MR

object AppColors {

    val color_delivery_tag
        @Composable get() = colorResource(MR.colors.color_delivery_tag.resourceId)

    val color_pickup_tag
        @Composable get() = colorResource(MR.colors.color_pickup_tag.resourceId)

    val draggable_icon_tint
        /**
         * The tint reuses the shared primary color.
         */
        @Composable get() = colorResource(MR.colors.primary.resourceId)
}

/*
 * Dashboard entry with a localized title and an optional click action, defaulting to null.
 */
package io.garlafen.mobileapp.interactor.model.dashboard

import dev.icerock.moko.resources.StringResource

data class DashboardItem(
    val title: StringResource,
    val clickAction: DashboardItemClickAction? = null,
)

package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.relation.RelationScreen

/**
 * Content for relationRoute, which shows it under the label_reciever_relation title.
 */
internal val relationContent: @Composable () -> Unit = {
    RelationScreen()
}

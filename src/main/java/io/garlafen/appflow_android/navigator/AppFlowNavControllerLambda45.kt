package io.garlafen.appflow_android.navigator

import androidx.compose.runtime.Composable
import io.garlafen.appflow_android.steps.relation.RelationScreen

/**
 * Content for lambda_6, which shows it under the label_reciever_relation title.
 */
internal val lambda_5: @Composable () -> Unit = {
    RelationScreen()
}

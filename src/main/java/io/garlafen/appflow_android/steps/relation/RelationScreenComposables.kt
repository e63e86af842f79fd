/*
 * Holds fixed composable lambdas for one screen: the app bar, the action buttons, the padded
 * content, two label texts, an icon for each, and a search icon. Each lambda is stored in a val,
 * so it is created once and every caller reuses that same instance. The content lambda is the only
 * one that takes an argument, the padding to apply.
 */
package io.garlafen.appflow_android.steps.relation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.em

import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.StringResources

object `ComposableSingletons$RelationScreenKt` {

    internal val lambda_1: @Composable () -> Unit = { AppBar() }


    internal val lambda_2: @Composable () -> Unit = { ActionButtons() }


    /**
     * Content is inset by whatever PaddingValues the caller passes in, so the caller decides the
     * spacing around it.
     */
    internal val lambda_3: @Composable (PaddingValues) -> Unit = { contentPadding ->
        Content(
            modifier = Modifier.padding(contentPadding)
        )
    }


    /**
     * The merge keeps the current LocalTextStyle and overrides it with bodyMedium. The line height
     * is set to 1.2 em, so a 14 sp font gets a 16.8 sp line height.
     */
    internal val lambda_4: @Composable () -> Unit = {
        Text(
            text = StringResources.label_reciever_name,
            modifier = Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy (
                    lineHeight = 1.2.em,
                )
            )
        )
    }


    /**
     * A null contentDescription leaves the icon out of accessibility output.
     */
    internal val lambda_5: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.AccountBox,
            contentDescription = null,
            tint = Colors.secondaryColor
        )
    }


    /**
     * This uses the same merged style as lambda_4, so both labels share one line height.
     */
    internal val lambda_6: @Composable () -> Unit = {
        Text(
            text = StringResources.label_phone,
            modifier = Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.merge(
                MaterialTheme.typography.bodyMedium.copy(
                    lineHeight = 1.2.em,
                )
            )
        )
    }


    internal val lambda_7: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Phone,
            contentDescription = null,
            tint = Colors.secondaryColor
        )
    }


    internal val lambda_8: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            modifier = Modifier.clickable { }
        )
    }
}

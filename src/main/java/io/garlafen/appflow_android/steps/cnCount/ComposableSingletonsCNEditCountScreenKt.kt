/*
 * Keeps the composable lambdas for the count-entry screen in one object, so each lambda is built
 * once and the same instance is reused wherever it is passed. The scaffold slots delegate to
 * AppBar, ActionButtons and Content. scaffoldContent wraps the scaffold's inner padding into a
 * padding modifier, so Content is not drawn under the bars. The other two lambdas render a fixed
 * full-width label and a tinted Numbers icon.
 */
package io.garlafen.appflow_android.steps.cnCount

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Numbers
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.em
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.StringResources

object ComposableSingletonsCNEditCountScreenKt {
    internal val topBar: @Composable () -> Unit = {
        AppBar()
    }
    internal val bottomBar: @Composable () -> Unit = {
        ActionButtons()
    }
    internal val scaffoldContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
        Content(Modifier.padding(innerPadding))
    }
    internal val receiverNameLabel: @Composable () -> Unit = {
        val text = StringResources.label_reciever_name
        val modifier = Modifier.fillMaxWidth()
        val style = (LocalTextStyle.current)
            .merge((MaterialTheme.typography).bodyMedium.copy(lineHeight = 1.2.em))
        Text(
            text = text,
            modifier = modifier,
            style = style
        )
    }
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    internal val numbersIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Numbers, contentDescription = null, tint = Colors.secondaryColor)
    }
}

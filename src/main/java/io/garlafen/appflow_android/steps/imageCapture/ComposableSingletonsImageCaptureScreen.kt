/*
 * Holds composable lambdas for the image capture screen as fields of a single object, so each one
 * is created once, when the object initializes. The first three wrap the app bar, the action
 * buttons and the padded content. The last four are delete and check icons that share the same
 * padding and size and differ only in tint.
 */
package io.garlafen.appflow_android.steps.imageCapture

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import io.garlafen.appflow_android.theme.Colors
import io.garlafen.appflow_android.theme.Padding
import io.garlafen.appflow_android.theme.StringResources

object `ComposableSingletons$ImageCaptureScreenKt` {
    internal var lambda_1 = composableLambdaInstance(
        1508472830, false
    ) @Composable {
        AppBar()
    }
    internal var lambda_2 = composableLambdaInstance(
        2087238975, false
    ) @Composable {
        ActionButtons()
    }
    /**
     * Takes the PaddingValues passed in by its caller and applies them as padding on Content's
     * modifier, so the body is inset by exactly those values.
     */
    internal var lambda_3 = composableLambdaInstance(
        -517871991, false
    ) @Composable { it: PaddingValues ->
        Content(modifier = Modifier.padding(it))
    }
    internal var lambda_4 = composableLambdaInstance(
        -1132741560, false
    ) @Composable {
        // Delete icon tinted red and labelled with the retake-picture string for accessibility.
        Icon(
        Icons.Rounded.Delete,
        StringResources.label_retake_picture,
        Modifier
            .padding(Padding.paddingSmall)
            .size(Padding.paddingExtraLarge),
        Colors.red
    )
    }
    internal var lambda_5 = composableLambdaInstance(
        713950605, false
    ) @Composable {
        // Check icon tinted with the success color. Its content description is an empty string, so
        // only the delete icons carry a label.
        Icon(
        Icons.Rounded.Check,
        "",
        Modifier
            .padding(Padding.paddingSmall)
            .size(Padding.paddingExtraLarge),
        Colors.success
    )
    }
    internal var lambda_6 = composableLambdaInstance(
        1516428996, false
    ) @Composable {
        // Same delete icon as lambda_4, but tinted with the primary color through the named tint
        // argument. lambda_7 pairs with lambda_5 the same way for the check icon.
        Icon(
        Icons.Rounded.Delete,
        StringResources.label_retake_picture,
        Modifier
            .padding(Padding.paddingSmall)
            .size(Padding.paddingExtraLarge),
        tint = Colors.primaryColor
    )
    }
    internal var lambda_7 = composableLambdaInstance(
        1074803423, false
    ) @Composable {
        Icon(
        Icons.Rounded.Check,
        "",
        Modifier
            .padding(Padding.paddingSmall)
            .size(Padding.paddingExtraLarge),
        tint = Colors.primaryColor
    )
    }
}

/*
 * Holds the OTP screen's composable lambdas as fields of a singleton object, so each is built once
 * when the object first loads and the same instance is reused wherever it is referenced. Most
 * fields wrap a body class with composableLambdaInstance and cast it to a plain function type
 * whose trailing Composer and Int parameters are supplied by the Compose runtime. The two
 * remaining fields are ordinary composable lambdas that draw fixed text.
 */
package io.garlafen.appflow_android.steps.otp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import io.garlafen.appflow_android.theme.StringResources

// ComposableLambda implements the FunctionN interfaces, so the casts below hold at runtime.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$OtpScreenKt` {
    internal val lambda_1 = composableLambdaInstance(
        85359130,
        false,
        `ComposableSingletons$OtpScreenKt$1`.INSTANCE
    ) as (Composer, Int) -> Unit

    internal val lambda_2 = composableLambdaInstance(
        847240441,
        false,
        `ComposableSingletons$OtpScreenKt$4`.INSTANCE
    ) as (Composer, Int) -> Unit

    /**
     * The leading PaddingValues parameter lets the caller hand this content the padding it should
     * apply.
     */
    internal val lambda_3 = composableLambdaInstance(
        1693179119,
        false,
        `ComposableSingletons$OtpScreenKt$5`.INSTANCE
    ) as (PaddingValues, Composer, Int) -> Unit

    internal val lambda_4 = composableLambdaInstance(
        1978565709,
        false,
        `ComposableSingletons$OtpScreenKt$6`.INSTANCE
    ) as (Composer, Int) -> Unit

    internal val lambda_5 = composableLambdaInstance(
        1274702734,
        false,
        `ComposableSingletons$OtpScreenKt$7`.INSTANCE
    ) as (Composer, Int) -> Unit

    /**
     * merge keeps the ambient text style and overrides it with bodyMedium, whose line height is
     * set to 1.2 times the font size.
     */
    internal val lambda_6: @Composable() () -> Unit = { Text(StringResources.label_phone_number, style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em))) }

    /**
     * The RowScope receiver means this text can only be placed as content of a row-scoped slot.
     */
    internal val lambda_7: @Composable() RowScope.() -> Unit = { Text(text = StringResources.close, color = Color.Blue, fontWeight = FontWeight.Bold, style = LocalTextStyle.current.merge(MaterialTheme.typography.bodyMedium.copy(lineHeight = 1.2.em))) }

    /**
     * Like lambda_9, the RowScope parameter comes first because it is the receiver of the row
     * content.
     */
    internal val lambda_8 = composableLambdaInstance(
        -206125951,
        false,
        `ComposableSingletons$OtpScreenKt$10`.INSTANCE
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_9 = composableLambdaInstance(
        1319862018,
        false,
        `ComposableSingletons$OtpScreenKt$11`.INSTANCE
    ) as (RowScope, Composer, Int) -> Unit

    /**
     * The first parameter is itself a composable, so this lambda receives other content to place
     * inside its own.
     */
    internal val lambda_10 = composableLambdaInstance(
        1492041488,
        false,
        `ComposableSingletons$OtpScreenKt$2`.INSTANCE
    ) as ((Composer, Int) -> Unit, Composer, Int) -> Unit

    internal val lambda_11 = composableLambdaInstance(
        467126411,
        false,
        `ComposableSingletons$OtpScreenKt$3`.INSTANCE
    ) as (Composer, Int) -> Unit
}

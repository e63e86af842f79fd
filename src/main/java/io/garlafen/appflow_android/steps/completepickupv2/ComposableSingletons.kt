/*
 * Holds the pickup screen's composable lambdas as fixed values in nested objects, so each lambda
 * is built once and the same instance is reused on every composition.
 */
package io.garlafen.appflow_android.steps.completepickupv2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import io.garlafen.common_ui_and_utils_android.ext.fromHex

object ComposableSingletons {

  object CompletePickupV2ScreenKt {
      internal val lambda_1: @Composable () -> Unit = { AppBar() }

      internal val lambda_2: @Composable () -> Unit = { ActionButtons() }

      /**
       * Applies the PaddingValues it receives to Content and draws it on a Surface of a fixed
       * color.
       */
      internal val lambda_3: @Composable (PaddingValues) -> Unit = { it: PaddingValues ->
            Surface(color = Color(4294440951L)) {
                Content(Modifier.padding(it))
            } // Surface
         }

      /**
       * Has a RowScope receiver, so it can only be passed to a slot that runs it inside a row; it
       * draws a fixed label.
       */
      internal val lambda_4: @Composable RowScope.() -> Unit = {
            Text(text = "CLOSE", color = Color.fromHex("#04A30D"), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
         }
  }
}

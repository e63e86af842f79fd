/*
 * Holds shared composable lambdas for the QC checklist screen's scaffold: the app bar, the padded
 * body and the submit button label.
 */
package io.garlafen.appflow_android.steps.qcChecklist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.em
import io.garlafen.appflow_android.theme.ButtonColor

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
object ComposableSingletonsQcCheckListScreenKt {
  @JvmField
  val topBar: @Composable () -> Unit = {
    AppBar()
  }

  /**
   * Passes the scaffold's inner padding to CheckListParent so the content stays clear of the bars.
   */
  @JvmField
  val scaffoldContent: @Composable (PaddingValues) -> Unit = { paddingValue: PaddingValues ->
    CheckListParent(modifier = Modifier.padding(paddingValue))
  }

  /**
   * Merges the current text style with bodyMedium at a 1.2em line height and draws the label in
   * the primary button text color.
   */
  @JvmField
  val submitLabel: @Composable RowScope.() -> Unit = {
    Text(
      text = "Submit",
      color = ButtonColor.buttonPrimaryTextColor,
      style = LocalTextStyle.current.merge(
        MaterialTheme.typography.bodyMedium.copy(
          lineHeight = 1.2.em,
        ),
      ),
    )
  }
}

/*
 * Shared Compose pieces for the finance screens: a top bar with a back arrow, a tappable card row
 * for list items, a date-range chip with calendar and drop-down icons, a full-screen spinner, and
 * an error presenter. Most of these composables keep no state; the callers pass in the click
 * handlers. ShowError is the exception. It remembers one flag for alert visibility and branches on
 * the DisplayType subtype. It shows a snackbar through the scaffold's host state, a dismissable
 * dialog, or an Android toast.
 */
package io.garlafen.mobile_library_finance_module.android.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garlafen.finance.models.ui.BasicUiModel
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import io.garlafen.mobile_library_finance_module.R
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.TOPBAR

@Composable
fun TopBar(title: String, onBackClick: () -> Unit) {
    // The contentColor setting also tints the back arrow white, so the title and the icon both
    // stand out against the TOPBAR background.
    TopAppBar(
        title = {
            Text(
                text = title,
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        backgroundColor = TOPBAR,
        contentColor = Color.White,
        elevation = 2.dp
    )
}



@Composable
fun ScreenListItemView(item: BasicUiModel) {
    // Items whose label is empty or only whitespace render nothing at all, so no empty card
    // appears for them.
    if (item.label.isBlank() == true) {
        return
    }
    Card(modifier = Modifier.padding(8.dp), elevation = 8.dp) {
        // The whole outer row is the click target, so tapping the icon, the label or the trailing
        // chevron all call item.onClick. SpaceBetween pushes the chevron to the right edge.
        Row(
            Modifier.fillMaxWidth().background(Color.White).clickable { item.onClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is optional. A 35dp box with 8dp side padding leaves a 19 by 35dp area
                // for the drawable. When iconRes is null, the label starts at the card edge with
                // only its own 12dp padding.
                item.iconRes?.let {
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = "item_label_icon",
                        modifier =
                        Modifier.width(35.dp).height(35.dp).padding(
                            start = 8.dp,
                            end = 8.dp
                        )
                    )
                }

                Text(
                    text = "${item.label}",
                    modifier = Modifier.padding(12.dp),
                    fontSize = 20.sp
                )

            }

            Text(">", modifier = Modifier.align(Alignment.CenterVertically).padding(12.dp), fontSize = 20.sp)

        }
    }
}

@Composable
fun DateRangeDisplayUi(modifier: Modifier = Modifier, label: String) {
    // The white background comes before the 8dp padding in the chain, so it also fills that inset.
    // Both are applied after the caller's modifier.
    Card(
        modifier = modifier.background(Color.White).padding(8.dp),
        elevation = 8.dp,

        ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly,
            modifier = Modifier.padding(vertical = 2.dp)
        ) {
            // A 29dp square with 4dp start, 8dp end and 8dp top and bottom padding leaves a 17 by
            // 13dp area for the calendar image.
            Icon(
                painter = painterResource(R.drawable.date_picker_icon),
                contentDescription = "date_picker_icon",
                modifier = Modifier.width(29.dp).height(29.dp)
                    .padding(start = 4.dp, end = 8.dp, top = 8.dp, bottom = 8.dp)
                    .align(Alignment.CenterVertically)
            )
            Text(
                modifier = Modifier.padding(end = 18.dp).align(Alignment.CenterVertically),
                text = label,
                fontSize = 16.sp,
            )
            // Here the padding comes before the size, so the arrow itself draws at 10 by 10dp. Its
            // total footprint grows to 20dp wide and 26dp tall.
            Icon(
                painter = painterResource(R.drawable.drop_down_icon),
                contentDescription = "drop_down",
                modifier = Modifier.padding(top = 8.dp, end = 10.dp, bottom = 8.dp).align(
                    Alignment.CenterVertically
                ).height(height = 10.dp).width(10.dp)
            )
        }
    }
}

@Composable
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun Preview() {
    // Renders the top bar with a fixed title and a back handler that does nothing.
    TopBar("Finance", {})
}

@Composable
fun ShowLoader() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Calling fillMaxSize and then wrapContentSize lets the spinner keep its default size
        // while being centered in the full area.
        CircularProgressIndicator(
            modifier = Modifier.fillMaxSize()
                .wrapContentSize()
                .align(Alignment.Center),
            color = Color.Blue
        )
    }
}

@Composable
fun ShowError(error: DisplayType, scaffoldState: ScaffoldState, context: Context) {
    // Blank messages return before remember is called, so no dialog state is created for them.
    if (error.errorMessage.isBlank() == true) {
        return
    }
    val state = remember { mutableStateOf(false) }

    if(error is DisplayType.SnackBar) {
        // This effect is keyed only on scaffoldState, so it restarts when the scaffold state
        // changes, not when the error changes. showSnackbar suspends until the snackbar is
        // dismissed.
        LaunchedEffect(scaffoldState) {
            scaffoldState.snackbarHostState.showSnackbar(
                (error as DisplayType.SnackBar).error
            )
        }
    } else if(error is DisplayType.Alert) {
        // Keyed on the error, so each new alert object sets the flag again and reopens the dialog
        // after an earlier alert was dismissed.
        LaunchedEffect(error) { state.value = true }
        if(state.value) {
            // Both the dismiss request (back press or tap outside) and the OK button clear the
            // flag, which removes the dialog on the next recomposition.
            AlertDialog({ state.value = false }, confirmButton = {
                    TextButton(onClick = { state.value = false }) { Text(stringResource(android.R.string.ok)) }
                },
                title = { Text((error as DisplayType.Alert).title) },
                text = { Text((error as DisplayType.Alert).error) })
        }
    } else if (error is DisplayType.Toast) {
        // The toast is shown straight from composition rather than from an effect, so it fires
        // every time this branch is composed.
        Toast.makeText(
            context,
            (error as DisplayType.Toast).error,
            Toast.LENGTH_SHORT
        ).show()
    }
}

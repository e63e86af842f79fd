/*
 * Builds the payout screen as one white, full-size column: an optional date-range selector, a
 * date-picking dialog, and then either a loader or the error display with the payout view. State
 * is shared through the holders passed in: the selector and dialog callbacks read or change
 * dialogState, DateChosenHandler receives viewModel and displayDate, and payoutDataState and
 * errorState decide which body branch is composed. Callers use the class as a function, since
 * invoke is the composable entry point.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavHostController
import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.riderapp.framework.network.DisplayType
import io.garlafen.mobile_library_finance_module.R
import io.garlafen.mobile_library_finance_module.android.ui.DateRangeDisplayUi
import io.garlafen.mobile_library_finance_module.android.ui.ShowError
import io.garlafen.mobile_library_finance_module.android.ui.ShowLoader
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.GRAY20

/**
 * The state holders are read during composition, so a change to any of their values recomposes the
 * parts of invoke that read them.
 */
internal class PayoutScreenContent(
	private val year: Int,
	private val month: Int,
	private val week: Int,
	private val day: Int,
	private val type: String,
	private val displayDate: MutableState<String>,
	private val dialogState: MutableState<Boolean>,
	private val payoutDataState: State<PayoutData?>,
	private val errorState: State<DisplayType>,
	private val scaffoldState: ScaffoldState,
	private val viewModel: PayoutScreenViewModel,
	private val navHostController: NavHostController
) {
	@Composable
	operator fun invoke() {
		val modifier: Modifier =
			Modifier.fillMaxSize().background(Color.White)
		Column(modifier = modifier) {
			val scaffoldSpacerPadding = Modifier.padding(6.dp)
			Spacer(modifier = scaffoldSpacerPadding)
			// The date range selector is only offered when no period was passed in
			if (year == -1 && month == -1 && week == -1 && day == -1 && type.isBlank()) {
				DateRangeDisplayUi(
					Modifier.align(Alignment.End).clickable(
						onClick = remember { DateDialogToggleAction(dialogState) }
					),
					displayDate.value
				)
			}
			// The dialog stays composed for as long as dialogState.value is true.
			if (dialogState.value) {
				Dialog(onDismissRequest = remember { DismissDateDialogAction(dialogState) }) {
					ChooseDateType(
						viewModel.calendarInstance,
						remember { DialogStateToggle(dialogState) },
						remember { DateChosenHandler(viewModel, displayDate) }
					)
				}
			}
			Spacer(
				modifier = Modifier.padding(8.dp)
			)
			// The loader shows only while both data and an error message are missing; for example,
			// null data with a non-blank message takes the else branch.
			if (payoutDataState.value == null && errorState.value.errorMessage.isBlank()) {
				ShowLoader()
			} else {
				ShowError(
					errorState.value,
					scaffoldState,
					LocalContext.current
				)
				// This only happens when an error message is present, and the message is placed at
				// a fixed 80 dp by 250 dp offset.
				if (payoutDataState.value == null) Text(
					text = stringResource(
						id = R.string.no_data_error_msg
					), modifier = Modifier.fillMaxWidth().offset(
						80.dp,
						250.dp
					),
					color = GRAY20,
					fontSize = 16.sp
				)
				// The payout view is composed even when data is null, and it receives the current
				// dialog flag.
				PayoutViewScreen(viewModel, navHostController, dialogState.value)
			}
		}
	}

}

/*
 * Draws one lazy-list item of the payout view: the current payout details, a spacer, the breakdown
 * list and the sub-distribution heading, all read from the shared view model.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

internal class PayoutViewScreenItem(
	private val viewModel: PayoutScreenViewModel,
	private val navHostController: NavHostController,
) {
	@Composable
	operator fun invoke(itemScope: LazyItemScope) {
		CurrentPayoutDetailsUi(viewModel)
		Spacer(modifier = Modifier.padding(
			8.dp))
		// A null rider payout or a null breakdown becomes an empty list, so BreakDownListUi always
		// gets a list.
		BreakDownListUi(
			viewModel.riderPayoutState.value?.breakDown
				?: emptyList()
		)
		SubDistributionHeadingUi(viewModel, navHostController)
	}

}

/*
 * Lays out the order payout screen from the view model's payout and error states. An
 * address-and-date row always sits at the top. Below it a loader shows while there is neither a
 * payout nor an error message. Once either arrives, the error is handed to ShowError, a no-data
 * message is added when the payout is absent, and the breakdown list is drawn with the payout's
 * breakdown and total, both null if there is no payout.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garlafen.finance.models.network.PayoutData
import com.garlafen.ondemand.riderapp.framework.network.DisplayType

import io.garlafen.mobile_library_finance_module.R
import io.garlafen.mobile_library_finance_module.android.ui.ShowError
import io.garlafen.mobile_library_finance_module.android.ui.ShowLoader
import io.garlafen.mobile_library_finance_module.android.ui.ui.theme.GRAY20

/**
 * Reads both passed State values in its body, so it recomposes whenever either one changes.
 */
@Composable
internal fun OrderPayoutDetailsContent(
    viewModel: OrderLevelPayoutViewModel,
    payoutDataState: State<PayoutData?>,
    errorState: State<DisplayType>,
    scaffoldState: ScaffoldState) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 20.dp, bottom = 20.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {

        AddressAndDateRow(modifier = Modifier.align(Alignment.End), address = viewModel.getAddress(), date = viewModel.date)

        // An error with a blank message still counts as loading, so without a payout only a
        // non-blank message ends the loader.
        if((payoutDataState.value == null && errorState.value.errorMessage.isBlank())){
            ShowLoader()
        } else {
            val display_type = errorState.value

            val context = LocalContext.current

            ShowError(display_type, scaffoldState, context)

            // PayoutDetailsList below still runs in this case, with null arguments.
            if(payoutDataState.value == null){
                Text(
                    text = stringResource(R.string.no_data_error_msg),
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(x = 80.dp, y = 250.dp), color = GRAY20, fontSize = 16.sp)
            }


            PayoutDetailsList(payoutDataState.value?.breakDown, payoutDataState.value?.totalAmount)

        }





    }
}

/*
 * Builds the lazy list content for a payout: a total-earnings header first, then one item per
 * breakdown entry. Entries whose display name or payout is null or blank still take an item slot
 * but draw nothing. The others show a divider, a heading-value row and their parameter
 * distribution.
 */
package io.garlafen.mobile_library_finance_module.android.ui.payout

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.ui.res.stringResource

import com.garlafen.finance.models.network.Breakdown

import io.garlafen.mobile_library_finance_module.R

internal class PayoutDetailsListContent(val list: List<Breakdown>, val totalAmount: String?) :
    (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {

        lazyColumn.item{
            HeadingValueUi(
                iconRes = R.drawable.earning_icon,
                label = stringResource(R.string.total_earnings_label),
                value = totalAmount ?: "",
            )
        }

        lazyColumn.items(list.size) { pos ->
            val current = list[pos]
            val title = current.displayName
            val payAmount = current.payout

            if(!title.isNullOrBlank() && !payAmount.isNullOrBlank()){
                Divider()

                HeadingValueUi(
                    label = title,
                    value = payAmount,
                )

                OrderEarningDistribution(current.parameters)
            }
        }

    }
}

/*
 * Renders the KYC type choices inside a dropdown: each type becomes a DropdownMenuItem whose text
 * and click are built by KycSelectionItemTextContent and KycSelectionItemClickAction, each created
 * and invoked at once, with the click action given the view model and toggleState.
 */
package io.garlafen.appflow_android.steps.kyc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import io.garlafen.appflow.domain.model.kyc.KycListItem

class KycSelectionDropdownItems(
    val kycTypes: List<KycListItem>,
    val viewModel: KycScreenViewModel,
    val toggleState: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {

        kycTypes.forEach { kycTypeModel ->
            if (kycTypeModel.name?.isNotBlank() == true) {
                DropdownMenuItem(
                    text = {
                        KycSelectionItemTextContent(
                            kycTypeModel
                        )()
                    },
                    onClick = {
                        KycSelectionItemClickAction(viewModel, kycTypeModel, toggleState)()
                    }
                )
            }
        }

    }

}

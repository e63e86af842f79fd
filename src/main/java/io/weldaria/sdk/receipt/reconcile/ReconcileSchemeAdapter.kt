/*
 * Shows one card per reconciliation scheme in a RecyclerView, reading from a fixed list passed in
 * at construction. Each holder inflates a scheme-details card, and bind fills in the bilingual
 * scheme names. It then shows POS counts and host totals, or switches to an empty-data panel when
 * the scheme has no POS transactions.
 */
package io.weldaria.sdk.receipt.reconcile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.weldaria.sdk.data.models.ReconciliationSchemes
import io.weldaria.sdk.databinding.LayoutCardSchemeDetailsBinding

class ReconcileSchemeAdapter(private val schemesList: List<ReconciliationSchemes>) :
    RecyclerView.Adapter<ReconcileSchemeAdapter.ReconciliationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReconciliationViewHolder {
        val binding = LayoutCardSchemeDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReconciliationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReconciliationViewHolder, position: Int) {
        holder.bind(schemesList[position])
    }

    /**
     * The item count follows the list given to the constructor, and the adapter has no method to
     * replace that list.
     */
    override fun getItemCount(): Int = schemesList.size

    inner class ReconciliationViewHolder(val binding: LayoutCardSchemeDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(scheme: ReconciliationSchemes) {
            binding.schemeTextEn.text = scheme.name.label.english
            binding.schemeTextAr.text = scheme.name.label.arabic
            // A POS total count of zero selects the empty panel whatever the host values are. Both
            // branches set both visibilities because a recycled holder keeps the previous scheme's
            // visibility state.
            if (scheme.pos.total.count != 0) {
                binding.availableDataLayout.visibility = View.VISIBLE
                binding.noDataLayout.visibility = View.GONE
                binding.debitPos.text = scheme.pos.debit.count.toString()
                binding.creditPos.text = scheme.pos.credit.count.toString()
                // POS figures are numeric counts turned into strings, while host fields are
                // assigned as they stand.
                binding.debitHost.text = scheme.host.debit.total
                binding.creditHost.text = scheme.host.credit.total
                binding.totalPos.text = scheme.pos.total.count.toString()
                binding.totalHost.text = scheme.host.total.total
            } else {
                binding.availableDataLayout.visibility = View.GONE
                binding.noDataLayout.visibility = View.VISIBLE
            }
        }
    }
}

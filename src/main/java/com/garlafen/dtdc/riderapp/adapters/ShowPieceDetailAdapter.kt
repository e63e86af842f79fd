/*
 * Shows piece details in a RecyclerView, with one data-bound row per item. Each new holder gets
 * its own inflated binding. On bind, the adapter passes the holder its item and a one-based label,
 * and the holder writes both into the binding's variables.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.ItemPieceDetailsBinding
import com.garlafen.dtdc.riderapp.models.PieceDetails

class ShowPieceDetailAdapter(private val pieceDetails: List<PieceDetails>) : RecyclerView.Adapter<ShowPieceDetailAdapter.PieceDetailViewHolder>() {

    /**
     * Holds only the most recently inflated row; each holder keeps its own binding reference, so
     * the rows never read this field.
     */
    private lateinit var binding: ItemPieceDetailsBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PieceDetailViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_piece_details,
            parent, false)
        return PieceDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PieceDetailViewHolder, position: Int) {
        // The label counts from one and ends with a dot: position 0 becomes "1." and position 4
        // becomes "5.".
        holder.bind(pieceDetails[position], "${(position+1)}.")
    }

    override fun getItemCount(): Int {
        return pieceDetails.size
    }

    class PieceDetailViewHolder(private val binding: ItemPieceDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pieceDetail: PieceDetails, position: String) {
            binding.pieceDetail = pieceDetail
            binding.position = position
        }
    }
}

/*
 * Shows one row per HUDetail. Every row gets the same scan flag, manual-entry flag and
 * ScanListener, all fixed when the adapter is built. Each row's binding receives its HUDetail as
 * the bag variable, and its scan clicks go to the shared listener.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.BagScanItemViewBinding
import com.garlafen.dtdc.riderapp.interfaces.ScanListener
import com.garlafen.dtdc.riderapp.models.HUDetail

class ReturnableAssetsAdapter(
    private val huDetails: ArrayList<HUDetail>,
    private val allowScan: Boolean,
    private val allowManualEntry: Boolean,
    private val scanListener: ScanListener
) : RecyclerView.Adapter<ReturnableAssetsAdapter.ReturnableAssetViewHolder>() {
    /**
     * Only sets binding variables. What they show is decided by the bag_scan_item_view layout.
     */
    class ReturnableAssetViewHolder(
        private val binding: BagScanItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            huDetail: HUDetail,
            scanEnabled: Boolean,
            manualEntryEnabled: Boolean,
            scanClickListener : ScanListener
        ) {

            binding.bag = huDetail
            binding.scanEnabled = scanEnabled
            binding.manualEntryEnabled = manualEntryEnabled
            binding.scanClick = scanClickListener
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnableAssetViewHolder {
        val binding = DataBindingUtil.inflate<BagScanItemViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.bag_scan_item_view,
            parent,
            false
        )
        return ReturnableAssetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReturnableAssetViewHolder, position: Int) {
            // Reads the item at the adapter position, which must be below huDetails.size, the
            // count that getItemCount reports.
            val huDetail = huDetails[position] ?: return
        holder.onBind(huDetail, allowScan, allowManualEntry, scanListener)
    }

    /**
     * Returns the list's current size, so changes made to the list later need a notify call before
     * the RecyclerView shows them.
     */
    override fun getItemCount(): Int {
        return huDetails.size
    }
}

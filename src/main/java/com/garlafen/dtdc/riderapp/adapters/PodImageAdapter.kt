/*
 * Shows image thumbnails from a mutable list of image strings. A first entry equal to "IMAGE_ICON"
 * becomes an add-image tile that runs captureImage. Every other tile opens a preview when tapped
 * and can delete itself by removing its entry from the list it shares with the caller.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.PodImgItemViewBinding

class PodImageAdapter(
    private val imgUrls: ArrayList<String>,
    private val onPreview: (String) -> Unit,
    private val captureImage: () -> Unit
) : RecyclerView.Adapter<PodImageAdapter.PodImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PodImageViewHolder {
        val part =
            DataBindingUtil.inflate<PodImgItemViewBinding>(
                LayoutInflater.from(parent.context),
                R.layout.pod_img_item_view,
                parent,
                false
            )
        return PodImageViewHolder(part)
    }

    override fun onBindViewHolder(holder: PodImageViewHolder, position: Int) {
        val imageUri = imgUrls[position]
        // Empty entries bind nothing to the holder.
        if (imageUri.isEmpty())
            return
        // The first slot holds a placeholder that shows the camera icon and starts a capture
        if (position == 0 && imageUri == "IMAGE_ICON")
            holder.onBind("2131231061",{},captureImage,true)
         else
            holder.onBind(imageUri, { onDelete(position) }, { onPreview(imageUri) }, false)
    }

    /**
     * Removes from the same ArrayList the caller passed in, so the caller's list loses the entry
     * too.
     */
    private fun onDelete(pos: Int) {
        imgUrls.removeAt(pos)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return imgUrls.size
    }

    class PodImageViewHolder(val binding: PodImgItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(
            imageUri: String,
            onDelete: () -> Unit,
            onView: () -> Unit,
            isAddImageIcon : Boolean
        ) {
            binding.imageUri = imageUri
            binding.onDelete = onDelete
            binding.onView = onView
            binding.isAddIcon=isAddImageIcon
        }
    }
}

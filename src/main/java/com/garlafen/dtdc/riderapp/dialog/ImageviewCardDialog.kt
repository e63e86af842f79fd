/*
 * Shows a cancelable, untitled dialog on a transparent window that displays an image loaded by
 * Glide from the given URL, and closes it when the close icon is tapped.
 */
package com.garlafen.dtdc.riderapp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.bumptech.glide.Glide
import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.databinding.DialogImageviewBinding

class ImageviewCardDialog(context: Context, private val imageURL: String) : Dialog(context), View.OnClickListener {
    private lateinit var binding: DialogImageviewBinding

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogImageviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivCloseIdCard.setOnClickListener(this)
        // The launcher icon is shown while loading and stays in place if the load fails, so the
        // image view is never left blank.
        Glide.with(context).load(imageURL)
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher).into(binding.ivImageUploaded)

    }

    /**
     * Only the close icon is given this listener, so no other view reaches this branch.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.ivCloseIdCard -> dismiss()
        }
    }
}

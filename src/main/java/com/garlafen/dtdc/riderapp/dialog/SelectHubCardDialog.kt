/*
 * Shows a cancelable, untitled dialog that lists the given hubs in a RecyclerView through
 * HubListAdapter, which receives both this dialog and the caller's OnHubSelectedListener. The
 * close icon is the only view whose clicks this dialog handles itself, and it just dismisses.
 */
package com.garlafen.dtdc.riderapp.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import com.garlafen.dtdc.riderapp.adapters.HubListAdapter
import com.garlafen.dtdc.riderapp.databinding.DialogCodHubListBinding
import com.garlafen.dtdc.riderapp.models.ChildHubModel

class SelectHubCardDialog(
    context: Context,
    private val listener: OnHubSelectedListener,
    private val hubList: List<ChildHubModel>,
) : Dialog(context), View.OnClickListener {
    private lateinit var binding: DialogCodHubListBinding

    init {
        setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView below, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DialogCodHubListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivCloseIdCard.setOnClickListener(this)
        val adapter = HubListAdapter(context, hubList, this,listener)
        binding.rvHubList.adapter=adapter
    }




    override fun onClick(v: View?) {
        when (v) {
            binding.ivCloseIdCard -> {
                dismiss()
            }
        }
    }

}

/*
 * Presents a full-screen list of vehicle scan reasons that cannot be cancelled, read as a JSON
 * array from shared preferences. Confirm passes the chosen reason's name to listener, and Cancel
 * calls cancelListener. The adapter calls back onVehicleSelected, which stores the name in the
 * shared companion field. Confirm reads that field and refuses to close while it is empty.
 */
package com.garlafen.dtdc.riderapp.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.garlafen.dtdc.riderapp.adapters.OnVehicleSelectedListener
import com.garlafen.dtdc.riderapp.adapters.VehicleScnReasonListAdapter
import com.garlafen.dtdc.riderapp.databinding.DialogVehicleScanReasonBinding
import com.garlafen.dtdc.riderapp.models.VehicleScanReason
import com.garlafen.dtdc.riderapp.utils.RiderUtils
import org.json.JSONArray

class VehicleScanReasonDialog(
    private val activity: Activity,
    val listener: (String) -> Unit,
    val cancelListener: () -> Unit,
) : Dialog(activity), OnVehicleSelectedListener {

    companion object {
        /**
         * Held in the companion, so the choice is shared by every instance of this dialog and
         * survives dismissal; it is cleared in onCreate and assigned in onVehicleSelected.
         */
        var selectedVehicleScanReason = ""
    }

    init {
        // Back presses and outside touches do not close it, so the dialog ends only through the
        // Cancel or Confirm buttons.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Cleared here so that a reason picked in an earlier showing cannot be confirmed without a
        // new selection.
        selectedVehicleScanReason = ""
        val binding: DialogVehicleScanReasonBinding =
            DialogVehicleScanReasonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val vehicleScanReasonsList = RiderUtils.getSharedPrefs(context)
            .getString("SHARED_PREF_VEHICLE_SCAN_REASONS_LIST", "")
        // With no stored list, no adapter is attached and the list stays empty, so only Cancel can
        // close the dialog while Confirm keeps showing the toast.
        if (!vehicleScanReasonsList.isNullOrEmpty()) {
            val vsReasonList = RiderUtils.convertObjectToVehicleScanReasonsList(
                JSONArray(
                    vehicleScanReasonsList
                )
            )

            val adapter =
                VehicleScnReasonListAdapter(
                    activity,
                    vsReasonList as ArrayList<VehicleScanReason>,
                    this@VehicleScanReasonDialog
                )

            binding.rvReasonList.adapter = adapter

        }

        binding.btnCancel.setOnClickListener {
            // Dismisses first, then tells the caller, and listener is never called on this path.
            dismiss()
            cancelListener()
        }

        binding.btnConfirm.setOnClickListener {
            if (selectedVehicleScanReason.isEmpty()) {
                Toast.makeText(context, "Select one reason", Toast.LENGTH_SHORT).show()
            } else {
                listener(selectedVehicleScanReason)
                dismiss()
            }
        }

    }

    override fun onVehicleSelected(vehicleScanReason: VehicleScanReason) {
        // When the adapter's checked position is -1, the value from an earlier selection is kept.
        if (VehicleScnReasonListAdapter.checkedPos != -1) {
            selectedVehicleScanReason = vehicleScanReason.name!!
        }

    }


}

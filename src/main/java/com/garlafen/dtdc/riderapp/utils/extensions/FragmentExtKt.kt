/*
 * Shows a long toast; requireContext throws if the fragment is detached.
 */
package com.garlafen.dtdc.riderapp.utils.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.toast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}

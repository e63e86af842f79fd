/*
 * Data-binding adapters: one validates a typed payout amount against two limits and sets an inline
 * error, the other maps a nullable Boolean to view visibility.
 */
package com.garlafen.payment.ext

import android.view.View
import android.widget.EditText
import androidx.databinding.BindingAdapter
import java.text.ParseException

@BindingAdapter(requireAll = true, value = ["input", "totalPayout", "totalCodAmt"])
fun showError(view: EditText, input: String, totalPayout: Double, totalCodAmt: Double) {
    if (input.isBlank()) return

    try {
        val valueOfAmount = input.toDouble()
        // Checks run in order and the first match wins: input "150" with totalPayout 200 and
        // totalCodAmt 100 passes the first two checks and gets the COD message.
        val message = when {
            valueOfAmount < 0 -> "Rider Payout cannot be less than 0"
            valueOfAmount > totalPayout -> "Input cannot be greater than Total Rider Payout"
            valueOfAmount > totalCodAmt -> "Rider Payout cannot be greater than total COD Amount"
            else -> return
        }
        view.error = message
    } catch (e: ParseException) {
        e.printStackTrace()
        view.error = "Input is not in required format"
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        view.error = "Input is not in required format"
    } catch (e: Exception) {
        e.printStackTrace()
        view.error = e.message
    }
}

/**
 * A null or false state hides the view with GONE; a null view is ignored.
 */
@BindingAdapter("android:visibility")
fun setVisibility(view: View?, state: Boolean?) {
    when {
        view != null && state == true -> view.visibility = View.VISIBLE
        view != null -> view.visibility = View.GONE
    }
}

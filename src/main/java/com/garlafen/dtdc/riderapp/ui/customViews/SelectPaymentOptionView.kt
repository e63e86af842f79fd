/*
 * A compound payment-option row that inflates its own layout into this LinearLayout and then fills
 * the logo and label from XML attributes. Afterwards, callers can replace the logo and label or
 * tick the radio button, and each setter looks up its child view by id on every call.
 */
package com.garlafen.dtdc.riderapp.ui.customViews

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.garlafen.dtdc.riderapp.R

class SelectPaymentOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_select_payment_option, this, true
        )
        setCustomAttributes(
            context, attrs
        )
    }

    private fun setCustomAttributes(context: Context, attrs: AttributeSet?) {
        // The attributes are read by index, 0 for the logo and 1 for the name, with -1 standing
        // for "not set". The array is recycled only after both reads, because a recycled
        // TypedArray must not be read again.
        var attributesToSet: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SelectPaymentOptionView, 0, 0)

        setLogo(
            attributesToSet.getResourceId(0, -1), context
        )
        setOptionName(
            attributesToSet.getResourceId(1, -1), context
        )

        attributesToSet.recycle()
    }

    fun setLogo(logoResourceId: Int, context: Context) {
        // A missing logo (-1) becomes a white ColorDrawable rather than null, so the ImageView
        // shows plain white.
        val drawable: Drawable? =
            if (logoResourceId != -1) AppCompatResources.getDrawable(context, logoResourceId)
            else ColorDrawable(resources.getColor(R.color.white))
        findViewById<ImageView>(R.id.paymentOptionLogo).setImageDrawable(drawable)
    }

    fun setOptionName(stringResourceId: Int, context: Context) {
        findViewById<TextView>(R.id.paymentOptionName).text =
            context.getString(stringResourceId)
    }

    fun markRadioButton(isSelected: Boolean) {
        findViewById<RadioButton>(R.id.rbPaymentOption).isChecked = isSelected
    }
}

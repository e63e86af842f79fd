/*
 * Extension functions for common Android view chores: toggling visibility and editability,
 * debouncing clicks and dialog shows, filling text views, and validating and parsing
 * TextInputLayout input. Most are independent setters, and the TextInputLayout helpers hand off to
 * the EditText ones. Click debounce keeps its time inside each listener, while dialog debounce
 * uses one shared top-level timestamp.
 */
package io.garlafen.mobile_library_baseutils.common.util

import android.app.AlertDialog
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.IdRes

import com.google.android.material.textfield.TextInputLayout

/**
 * Only the touch and focus flags change and isEnabled is left alone, so the field keeps its normal
 * look while refusing input.
 */
fun EditText.toggleState(isEnable: Boolean) {
    this.isClickable = isEnable
    this.isFocusable = isEnable
    this.isFocusableInTouchMode = isEnable
}

fun Button.toggleEnable(isEnable: Boolean) {
    this.isClickable = isEnable
    this.isEnabled = isEnable
}

fun View.toggleVisibleGone(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}
 
/**
 * Every showDialogWithDebounce call shares this value, so showing one dialog suppresses any other
 * dialog for the debounce window.
 */
var lastClickTimeShow: Long = 0
const val DEBOUNCE_DEFAULT = 1000L

// This is same as old OnClick but with the onClick ignored if called with debounce milli seconds below the given value
fun View.setOnclickListenerWithDebounce(debounceTime: Long = DEBOUNCE_DEFAULT, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // The timestamp moves only when the action runs. With 1000 ms, clicks at 5000, 5600
            // and 6100 run, skip and run, since 6100 - 5000 = 1100.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

// This is same as old show() but with the call ignored if made within debounce milli seconds of the last shown dialog
fun AlertDialog.showDialogWithDebounce(debounceTime: Long = DEBOUNCE_DEFAULT) {
    if (SystemClock.elapsedRealtime() - lastClickTimeShow < debounceTime) return
    else this.show()

    lastClickTimeShow = SystemClock.elapsedRealtime()
}


fun TextView.setTextOrGone(textValue: String?) {
    // Empty or null input only hides the view and leaves its previous text in place.
    if (textValue.isNullOrEmpty()) {
        this.visibility = View.GONE
    } else {
        this.visibility = View.VISIBLE
        this.text = textValue
    }
}

fun TextView.setTextOrGone(textValue: String?, placeHolderTextView: TextView? = null) {
    setTextOrGone(textValue)
    // The placeholder is shown exactly when the text is non-empty and hidden otherwise.
    placeHolderTextView?.toggleVisibleGone(!textValue.isNullOrEmpty())
}

fun EditText.setErrorAndRequestFocus(errorText: String) {
    this.error = errorText
    this.requestFocus()
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            afterTextChanged.invoke("$s")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })
}

fun TextInputLayout.validate(errorMsg: String, validator: (String) -> Boolean): Boolean {
    // Each call registers another watcher that clears the error on the next edit, so the message
    // goes away as soon as the user types.
    val textString = this.editText?.text.toString().trim()
    editText?.afterTextChanged {
        error = null
    }
    if (!validator(textString)) {
        error = errorMsg
        this.requestFocus()
        return false
    }
    return true
}

fun TextInputLayout.getDoubleValue(): Double {
    // A blank field trims to an empty string, which fails to parse and yields 0.0, as does a
    // non-number such as "1,5".
    return try {
        (this.editText?.text?.toString()?.trim()?: "0.0").toDouble()
    }catch (ex: java.lang.Exception){
        ex.printStackTrace()
        0.0
    }
}

fun TextInputLayout.getIntValue(): Int {
    return try {
        (this.editText?.text?.toString()?.trim()?: "0").toInt()
    }catch (ex: java.lang.Exception){
        ex.printStackTrace()
        0
    }
}

fun TextInputLayout.setTextAndToggleEdit(textString: String?, enable: Boolean = true) {
    if (!textString.isNullOrEmpty()) {
        editText?.setTextAndToggleEdit(textString, enable)
    }
}

fun EditText.setTextAndToggleEdit(textString: String?, enable: Boolean = true) {
    // Null or empty input leaves both the text and the editable state untouched, so enable is
    // applied only together with new text.
    if (!textString.isNullOrEmpty()) {
        setText(textString)
        toggleState(enable)
    }
}


/**
 * To disable all viw's except the given view id.
 */
fun RadioGroup.disableAllExcept(@IdRes exceptionRadioButtonId: Int) {
    repeat(childCount) {
        val view = this.getChildAt(it)
        // If no direct child has the given id, every child ends up disabled.
        view.isEnabled = view.id == exceptionRadioButtonId
    }
}
fun TextView?.setTextAndHideIfEmpty(value: String?) {
    this ?: return
    this.toggleVisibleGone(!value.isNullOrEmpty())
    text = value
}
fun TextInputLayout.setHintAndToggleAstrix(hint: String, isMandatory: Boolean) {
    this.hint = hint
    if (isMandatory) {
        this.hint = "$hint*"
    }
}

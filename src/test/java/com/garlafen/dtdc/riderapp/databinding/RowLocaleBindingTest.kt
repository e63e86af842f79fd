package com.garlafen.dtdc.riderapp.databinding

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RowLocaleBindingTest {
    @Test
    fun inflatesLayoutAndBindsItsTextView() {
        val context = RuntimeEnvironment.getApplication()
        val binding = RowLocaleBinding.inflate(LayoutInflater.from(context))
        binding.tvRowLocaleName.text = "English"
        assertEquals("English", binding.root.findViewById<android.widget.TextView>(
            com.garlafen.dtdc.riderapp.R.id.tv_row_locale_name)!!.text.toString())
    }
}

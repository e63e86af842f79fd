/*
 * Renders SupportList as this internal composable's whole content.
 */
package com.garlafen.dtdc.riderapp.ui.fragments

import androidx.compose.runtime.Composable
import com.garlafen.dtdc.riderapp.ui.compose.SupportList

@Composable
internal fun SupportFragmentContent() {
    SupportList()
}

package io.garlafen.appflow_android.theme

import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import io.garlafen.mobileapp.MR

//Colors of Components based on theme

val ColorScheme.textFieldColors: TextFieldColors
    @Composable
    get() = TextFieldDefaults.colors(
        focusedTextColor = Colors.black,
        cursorColor = Color.Black,
        focusedIndicatorColor = Color.Gray,
        focusedLabelColor = Colors.black,
        unfocusedLabelColor = Colors.black
    )

/**
 * Colors are read from the MR resources through colorResource while composing. checkBoxColor below
 * takes the same roles from Colors instead.
 */
val ColorScheme.checkboxColors: CheckboxColors
    @Composable
    get() = CheckboxDefaults.colors(
        checkedColor = colorResource(MR.colors.secondary.resourceId),
        uncheckedColor = colorResource(MR.colors.secondary.resourceId),
        checkmarkColor = colorResource(MR.colors.primary.resourceId),
    )

/**
 * Every listed slot uses Colors.secondaryColor. Error and disabled states keep the defaults.
 */
val outlineColors: TextFieldColors
    @Composable
    get() = OutlinedTextFieldDefaults.colors(
        focusedTextColor = Colors.secondaryColor,
        cursorColor = Colors.secondaryColor,
        focusedBorderColor = Colors.secondaryColor,
        unfocusedBorderColor = Colors.secondaryColor,
        focusedLabelColor = Colors.secondaryColor,
        unfocusedLabelColor = Colors.secondaryColor,
    )

val checkBoxColor: CheckboxColors
    @Composable
    get() = CheckboxDefaults.colors(
        checkedColor = Colors.secondaryColor,
        uncheckedColor = Colors.secondaryColor,
        checkmarkColor = Colors.primaryColor,
    )

/**
 * Selected and unselected share one color, and disabled colors stay at the defaults.
 */
val radioButtonColor: RadioButtonColors
    @Composable
    get() = RadioButtonDefaults.colors(
        selectedColor = Colors.secondaryColor,
        unselectedColor = Colors.secondaryColor,
    )

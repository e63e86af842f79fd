/*
 * Callback that is handed the AlertDialog when that dialog is cancelled.
 */
package com.garlafen.dtdc.riderapp.utils.monthPicker.listener;

import androidx.appcompat.app.AlertDialog;

public interface OnCancelMonthDialogListener {
    void onCancel(AlertDialog dialog);
}

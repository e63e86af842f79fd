/*
 * String keys naming the QR code actions: create, status check, cancel.
 */
package com.garlafen.dtdc.riderapp.models

const val CREATE_QR_CODE = "create_qr"
const val CHECK_STATUS = "check_status"
const val CANCEL = "cancel"

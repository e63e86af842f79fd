package com.garlafen.dtdc.riderapp.ui.fragments

/**
 * File-private, so only code in this file can read these names.
 */
private const val CASH_SETTLEMENT_DATA_LIST = "CASH_SETTLEMENT_DATA_LIST"
private const val WORKER_PAYOUT = "WORKER_PAYOUT"

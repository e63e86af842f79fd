package com.garlafen.ondemand.riderapp.framework.network.model.transactionhistory

import com.garlafen.ondemand.riderapp.framework.data.codsettlement.CashSettlementListRequest

/**
 * The settlement history requests send the same body as the COD settlement list.
 */
typealias TransactionHistoryRequestBody = CashSettlementListRequest

/*
 * Groups the selected settlement entries with their payout and total amounts, and stamps a payment
 * reference and slip URL onto every entry once a payment is made.
 */
package com.garlafen.payment.qrCode.model

data class PaymentSettlementRequest(
    val selectedCodSettlementData: ArrayList<PaymentSettlement> = arrayListOf(),
    val totalPayout: Double,
    val totalAmount : Double
) {

    fun totalAvailablePayout(): String {
        return "${totalPayout}"
    }

    /**
     * A blank reference changes nothing. Otherwise every existing entry gets the reference and
     * image URL. A positive payoutUsed, for example 50.0, then appends an extra entry with order
     * number PAYOUT and amount 50.0.
     */
    fun updateSettlementData(referenceId: String, imageUrl: String = "", payoutUsed: Double = 0.0) {
        if (referenceId.isBlank()) return
        selectedCodSettlementData.forEach {
            it.paymentRefId = referenceId
            it.depositSlipS3UrlLink = imageUrl
        }
        if (payoutUsed <= 0.0) return
        selectedCodSettlementData.add(
            PaymentSettlement(
                paymentRefId = referenceId,
                amount = payoutUsed,
                orderNumber = "PAYOUT",
                depositSlipS3UrlLink = imageUrl
            )
        )
    }

    fun getWorkerCreditIdsList() : List<WorkerCreditID> = selectedCodSettlementData.map { WorkerCreditID(it.workerCreditId) }

    fun isPayoutVisible() : Boolean = totalPayout > 0
}

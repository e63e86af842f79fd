/*
 * Has the seven-value shape the cursor mapper needs and forwards the values, in order, into a new
 * RiderAppTransacton, with nulls passed through.
 */
package io.garlafen.mobileapp.db

internal object IsTransactionsExistRowMapper : (String, String?, String?, Long?, String, String?, String?) -> RiderAppTransacton {
  override fun invoke(
    transactionId: String,
    column1: String?,
    column2: String?,
    column3: Long?,
    foreignId_: String,
    column5: String?,
    column6: String?,
  ) = RiderAppTransacton(transactionId, column1, column2, column3, foreignId_, column5, column6)
}

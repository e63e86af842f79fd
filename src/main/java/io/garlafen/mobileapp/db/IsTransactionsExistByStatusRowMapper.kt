/*
 * Gives the seven-value shape the cursor mapper expects and copies each value, in order, into a
 * RiderAppTransacton, with nulls kept as nulls.
 */
package io.garlafen.mobileapp.db

internal object IsTransactionsExistByStatusRowMapper : (String, String?, String?, Long?, String, String?, String?) -> RiderAppTransacton {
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

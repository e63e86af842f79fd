/*
 * Exposes the BatchSyncTransaction constructor as an eight-argument function whose signature
 * matches the mapper PendingSyncCursorMapper takes. Each argument is passed through unchanged, in
 * order.
 */
package io.garlafen.mobileapp.db

internal object PendingSyncTransactionFactory :
    Function8<String, String?, String?, String?, Long?, String?, String?, String?, BatchSyncTransaction>
    {
  override operator fun
      invoke(transactionId: String, p2: String?, p3: String?, p4: String?, p5: Long?, p6: String?, p7: String?,
      p8: String?): BatchSyncTransaction = BatchSyncTransaction(
      transactionId,
      p2,
      p3,
      p4,
      p5,
      p6,
      p7,
      p8
  )
}

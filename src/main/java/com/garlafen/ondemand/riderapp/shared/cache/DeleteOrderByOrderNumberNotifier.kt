package com.garlafen.ondemand.riderapp.shared.cache

// Notifies listeners of the CurrentOrders table after the delete.
internal object DeleteOrderByOrderNumberNotifier : Function1<Function1<String, Unit>, Unit> {
  /**
   * The emitted name must match the table name listeners subscribe to.
   */
  override fun invoke(emit: Function1<String, Unit>): Unit =
      emit("CurrentOrders")
}

/*
 * Hands the single table name "Task" to the emit callback on each invocation.
 */
package io.garlafen.mobileapp.db

internal object DeleteAllTaskFromTableNotifier : Function1<Function1<String, Unit>, Unit> {
  override fun invoke(emit: (String) -> Unit) {
        emit("Task")
      }
}

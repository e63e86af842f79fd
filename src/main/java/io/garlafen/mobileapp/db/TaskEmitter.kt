package io.garlafen.mobileapp.db

/** Reports the Task table as changed to query listeners. */
internal object TaskEmitter : (((String) -> Unit) -> Unit) {
    /**
     * Listeners on queries that read Task re-run when this name is emitted.
     */
    override fun invoke(emit: (String) -> Unit) {
        emit("Task")
    }
}

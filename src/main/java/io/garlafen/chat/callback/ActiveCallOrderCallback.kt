package io.garlafen.chat.callback

/**
 * Supplies the ids of the orders that are currently active.
 */
interface ActiveCallOrderCallback {
    /**
     * Suspends, so implementations may do I/O; duplicate ids collapse in the set.
     */
    suspend fun getAllActiveOrders(): Set<String>
}

// Stand-in for Firestore's Query (not served): filters and orders the in-memory documents and reports changes.
package com.google.firebase.firestore

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val parentPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean>,
    private val order: Pair<String, Direction>?
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereGreaterThan(field: String, value: Any): Query =
        Query(firestore, parentPath, filters + { data -> compare(data[field], value)?.let { it > 0 } ?: false }, order)

    fun orderBy(field: String, direction: Direction): Query = Query(firestore, parentPath, filters, field to direction)

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        addSnapshotListener(MetadataChanges.EXCLUDE, listener)

    /**
     * The metadataChanges argument is ignored, so both overloads behave alike; in Firestore,
     * INCLUDE also delivers snapshots in which only metadata changed, such as pending writes or
     * the cache flag.
     */
    fun addSnapshotListener(metadataChanges: MetadataChanges, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = Registration(this, listener)
        firestore.register(registration)
        return registration
    }

    internal fun run(): List<QueryDocumentSnapshot> {
        var docs = firestore.documentsIn(parentPath).filter { (_, data) -> filters.all { it(data) } }
        order?.let { (field, direction) ->
            val comparator = Comparator<Pair<String, Map<String, Any?>>> { a, b -> compare(a.second[field], b.second[field]) ?: 0 }
            docs = docs.sortedWith(if (direction == Direction.DESCENDING) comparator.reversed() else comparator)
        }
        return docs.map { (path, data) -> QueryDocumentSnapshot(DocumentReference(firestore, path), data) }
    }

    /** One listener: remembers the last documents it saw, so each delivery carries only the changes. */
    internal class Registration(val query: Query, private val listener: EventListener<QuerySnapshot>) : ListenerRegistration {
        private var lastSeen: Map<String, Map<String, Any?>> = emptyMap()
        private var removed = false

        fun deliver() {
            if (removed) return
            val docs = query.run()
            val changes = mutableListOf<DocumentChange>()
            docs.forEach { doc ->
                val before = lastSeen[doc.reference.path]
                when {
                    before == null -> changes.add(DocumentChange(doc, DocumentChange.Type.ADDED))
                    before != doc.data -> changes.add(DocumentChange(doc, DocumentChange.Type.MODIFIED))
                }
            }
            val current = docs.associate { it.reference.path to it.data!! }
            lastSeen.filterKeys { it !in current }.forEach { (path, data) ->
                changes.add(DocumentChange(QueryDocumentSnapshot(DocumentReference(query.firestore, path), data), DocumentChange.Type.REMOVED))
            }
            val first = lastSeen.isEmpty() && current.isEmpty()
            lastSeen = current
            if (changes.isNotEmpty() || first) listener.onEvent(QuerySnapshot(docs, changes), null)
        }

        override fun remove() {
            removed = true
            query.firestore.unregister(this)
        }
    }

    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun compare(a: Any?, b: Any?): Int? = when {
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is Comparable<*> && b != null && a.javaClass == b.javaClass -> (a as Comparable<Any>).compareTo(b)
            else -> null
        }
    }
}

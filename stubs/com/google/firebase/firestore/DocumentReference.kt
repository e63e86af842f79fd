// Stand-in for Firestore's DocumentReference (not served): set and update write the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Modifier

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    val id: String get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = CollectionReference(firestore, "$path/$collectionPath")

    /** Replaces the whole document with the map, or with the object's bean properties. */
    fun set(data: Any): Task<Void> {
        firestore.write(path, toFieldMap(data))
        return Tasks.forResult(null)
    }

    /** Changes the given fields; the document must exist. */
    fun update(data: Map<String, Any>): Task<Void> {
        val current = firestore.read(path)
            ?: return Tasks.forException(
                FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
            )
        // Keys are merged at the top level only; Firestore reads a dotted key such as "a.b" as a
        // nested field path.
        firestore.write(path, current + data)
        return Tasks.forResult(null)
    }

    private fun toFieldMap(data: Any): Map<String, Any?> {
        if (data is Map<*, *>) return data.entries.associate { it.key.toString() to it.value }
        val fields = LinkedHashMap<String, Any?>()
        data.javaClass.methods
            .filter { it.parameterCount == 0 && !Modifier.isStatic(it.modifiers) && it.declaringClass != Any::class.java }
            .forEach { method ->
                val name = when {
                    method.name.startsWith("get") && method.name.length > 3 -> method.name.substring(3)
                    method.name.startsWith("is") && method.name.length > 2 && method.returnType == Boolean::class.javaPrimitiveType -> method.name.substring(2)
                    else -> return@forEach
                }
                fields[name.replaceFirstChar { it.lowercaseChar() }] = method.invoke(data)
            }
        return fields
    }
}

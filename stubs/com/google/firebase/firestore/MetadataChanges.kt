// Stand-in for Firestore's MetadataChanges (not served).
package com.google.firebase.firestore

enum class MetadataChanges { EXCLUDE, INCLUDE }

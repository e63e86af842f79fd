// Stand-in for Firebase Realtime Database's Logger (not served): its log levels.
package com.google.firebase.database

interface Logger {
    enum class Level { DEBUG, INFO, WARN, ERROR, NONE }
}

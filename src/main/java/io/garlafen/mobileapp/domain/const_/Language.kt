/*
 * Locale codes, display names and a preference key for the language choice, plus two mutable
 * top-level vars shared process-wide.
 */
package io.garlafen.mobileapp.domain.const_

/**
 * Language
 */

const val LOCALE_HINDI_CODE = "hi"
const val LOCALE_ENGLISH_CODE = "en"
const val LOCALE_ARABIC_TEXT = "Arabic"
const val LOCALE_CODE_ARABIC = "ar"
/**
 * Java has long used the legacy code iw for Hebrew, which is why this is not he.
 */
const val LOCALE_CODE_HEBREW = "iw"
const val LOCALE_CODE_INDONESIAN = "id"

const val HINDI_LOCALE  = "Hindi"
const val LOCALE_ENGLISH = "English"
const val LOCALE_HINDI = "हिन्दी"
const val LOCALE_ARABIC = "عربى"
const val LOCALE_HEBREW = "עברית"

const val LOCALE_INDONESIAN = "Indonesian"

const val SHARED_PREF_CURRENT_LOCALE = "current_locale"

/**
 * Current locale selected by the user in the application
 * Type: String
 */
var CURRENT_LOCALE = LOCALE_ENGLISH

/**
 * Plain var starting false and not persisted, so each new process sees false again.
 */
var CHANGE_LANGUAGE = false

/*
 * Single-column result row whose config_hash value may be null.
 */
package io.garlafen.mobileapp.db

data class GetAllConfigHashes(val config_hash: String?)

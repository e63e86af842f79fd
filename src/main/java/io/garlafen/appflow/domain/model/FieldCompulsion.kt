/*
 * Enumerates the three compulsion levels a field can carry.
 */
package io.garlafen.appflow.domain.model

enum class FieldCompulsion { optional, mandatory, hidden }

/*
 * Checks whether a compulsion value, given either as a raw string or as FieldCompulsion, is
 * optional, hidden or mandatory. The string checks are case-sensitive, so "Optional" gives false,
 * and a null receiver gives false in both forms.
 */
package io.garlafen.appflow.test

import io.garlafen.appflow.domain.model.FieldCompulsion

internal fun String?.isOptional(): Boolean = this.equals("optional", false)
fun String?.isHidden(): Boolean = this.equals("hidden", false)
internal fun String?.isMandatory(): Boolean = this.equals("mandatory", false)

internal fun FieldCompulsion?.isOptional(): Boolean = this == FieldCompulsion.optional
internal fun FieldCompulsion?.isHidden(): Boolean = this == FieldCompulsion.hidden
internal fun FieldCompulsion?.isMandatory(): Boolean = this == FieldCompulsion.mandatory

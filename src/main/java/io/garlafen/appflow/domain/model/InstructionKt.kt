/*
 * Holds the default color strings for instruction blocks and messages; the JvmName annotation
 * fixes the Java facade class name.
 */
@file:JvmName("InstructionKt")

package io.garlafen.appflow.domain.model

const val DEFAULT_INSTRUCTION_BACKGROUND = "0xFFFFF8E1"
const val DEFAULT_INSTRUCTION_TEXT_COLOR = "0xFF333333"
const val DEFAULT_INSTRUCTION_MESSAGE_TEXT_COLOR = "0xFF111111"

/*
 * Kinds of QC question: single choice, multiple choice or free text.
 */
package io.garlafen.appflow_android.steps.qcChecklist

enum class QuestionType {
    SINGLE, MULTIPLE, FREE_TEXT
}

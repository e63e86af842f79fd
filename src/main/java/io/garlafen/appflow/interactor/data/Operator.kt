/*
 * Lists seven comparison operators: equality, inequality, four ordering checks and ANY.
 */
package io.garlafen.appflow.interactor.data

enum class Operator {
    EQUAL,
    NOT_EQUAL,
    GREATER,
    LESS,
    GREATER_EQUAL,
    LESS_EQUAL,
    ANY,
}

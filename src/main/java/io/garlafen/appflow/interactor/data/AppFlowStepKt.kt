/*
 * Parses type names, comparison operators and precondition strategy names from configuration
 * strings.
 */
@file:JvmName("AppFlowStepKt")

package io.garlafen.appflow.interactor.data

// "string" yields the receiver itself; other names map to their Kotlin class.
fun String.toType() = when (lowercase()) {
    "string" -> {
        // Returns the receiver string rather than a class, so the result type of toType is Any.
        this
    }

    "int" -> {
        Int::class
    }

    "double" -> {
        Double::class
    }

    "float" -> {

        Float::class
    }

    "boolean" -> {
        Boolean::class
    }

    else -> {
        throw IllegalArgumentException("Invalid Type")


    }
}
/**
 * Type matching ignores case and a null type throws; toInt and the other number parsers throw
 * NumberFormatException on bad text, while toBoolean yields true only for "true" in any case.
 */
fun String.convertToValueType(type: String?) = when (type?.lowercase()) {
    "string" -> {
        this
    }

    "int" -> {
        this.toInt()
    }

    "double" -> {
        this.toDouble()
    }

    "float" -> {

        this.toFloat()
    }

    "boolean" -> {
        this.toBoolean()
    }

    else -> {
        throw IllegalArgumentException("Invalid Type")


    }
}

/**
 * Symbols must match exactly; anything else, such as "=", throws.
 */
fun String.toOperator() = when (this) {
    "<" -> {
        Operator.LESS
    }

    ">" -> {
        Operator.GREATER
    }

    "==" -> {
        Operator.EQUAL
    }

    "!=" -> {
        Operator.NOT_EQUAL
    }

    "<=" -> {
        Operator.LESS_EQUAL
    }

    ">=" -> {
        Operator.GREATER_EQUAL
    }

    "any" -> {
        Operator.ANY
    }


    else -> {
        throw IllegalArgumentException("Invalid Operator")
    }
}

fun String.toPreConditionStrategy(): PreConditionStrategy {
    return when (this) {
        "StepOutput" -> {
            PreConditionStrategy.StepOutput
        }

        "DataQuery" -> {
            PreConditionStrategy.DataQuery
        }

        else -> {
            // Unknown names, including a differently cased "dataquery", fall back to StepOutput
            // instead of throwing.
            PreConditionStrategy.StepOutput
        }
    }
}

package io.garlafen.appflow.domain.model.kyc

/**
 * Names of the KYC types in this list whose `value` is not false; empty when the list is null.
 */
fun List<KycListItem?>?.typeNames(): List<String> {
    if (this == null) return emptyList()
    // A null value counts as allowed; null entries and items without a name are dropped.
    return this
        .filter { it?.value != false }
        .mapNotNull { it?.name }
}

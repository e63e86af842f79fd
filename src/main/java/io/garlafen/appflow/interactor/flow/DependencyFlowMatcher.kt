package io.garlafen.appflow.interactor.flow

/**
 * Resolves the flow id that matches the given data.
 * This can be implemented as a lambda expression.
 */
fun interface DependencyFlowMatcher {
    /**
     * May return null, so callers must handle the case of no flow id.
     */
    fun matches(data: Map<String, String>): String?
}

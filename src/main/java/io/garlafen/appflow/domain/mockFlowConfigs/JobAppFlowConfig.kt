/*
 * Declares an empty class with no members, constructor parameters or supertype.
 */
package io.garlafen.appflow.domain.mockFlowConfigs

class JobAppFlowConfig

/*
 * Defines an output-only use case whose result is a plain String.
 */
package com.garlafen.ondemand.core.interactor.nativemodules

import com.garlafen.ondemand.core.domain.OutputUseCase

interface BaseUrlUseCase : OutputUseCase<String>

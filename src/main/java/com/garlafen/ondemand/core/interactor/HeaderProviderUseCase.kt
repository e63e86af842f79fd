/*
 * A use case that maps an optional input of any type to a string-keyed map of nullable values.
 */
package com.garlafen.ondemand.core.interactor

import com.garlafen.ondemand.core.domain.BaseUseCase

interface HeaderProviderUseCase : BaseUseCase<Any?, Map<String, Any?>>

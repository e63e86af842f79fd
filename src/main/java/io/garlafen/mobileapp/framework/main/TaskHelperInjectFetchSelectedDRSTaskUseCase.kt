package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.task.FetchSelectedDRSTaskUseCase
import kotlin.jvm.functions.Function0
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Delegate for {@link FetchSelectedDRSTaskUseCase} instantiation.
 */
@OptIn(KoinInternalApi::class)
public class TaskHelperInjectFetchSelectedDRSTaskUseCase(
	component: KoinComponent,
	qualifier: Qualifier?,
	parameters: ParametersDefinition?
) : Function0<FetchSelectedDRSTaskUseCase?> {
	/**
	 * Declare local component instance.
	 */
	private val component: KoinComponent = component

	/**
	 * Declare local qualifier instance.
	 */
	private val qualifier: Qualifier? = qualifier

	/**
	 * Declare local parameters instance.
	 */
	private val parameters: ParametersDefinition? = parameters

	/**
	 * Resolves FetchSelectedDRSTaskUseCase from the component's own scope, or from the root scope otherwise.
	 */
	override fun invoke(): FetchSelectedDRSTaskUseCase {
		// Scoped components use their own scope so scope-bound definitions resolve. Every other
		// KoinComponent resolves against the root scope of its Koin instance.
		val scope: Scope = if(
			this.component is KoinScopeComponent) this.component.scope else this.component.getKoin().scopeRegistry.rootScope;
		// The qualifier selects among several definitions of the same type; null means the
		// unqualified one. Parameters, when given, reach the definition's constructor lambda. A
		// missing definition raises a Koin exception.
		return scope.get<FetchSelectedDRSTaskUseCase>(FetchSelectedDRSTaskUseCase::class,
				this.qualifier,
				this.parameters)
	}
}

package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.task.UpdateSingleTaskUseCase
import kotlin.jvm.functions.Function0
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Delegate for {@link UpdateSingleTaskUseCase} instantiation.
 */
@OptIn(KoinInternalApi::class)
public class TaskHelperInjectUpdateSingleTaskUseCase(
	component: KoinComponent,
	qualifier: Qualifier?,
	parameters: ParametersDefinition?
) : Function0<UpdateSingleTaskUseCase?> {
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
	 * Resolves UpdateSingleTaskUseCase from the component's own scope, or from the root scope otherwise.
	 */
	override fun invoke(): UpdateSingleTaskUseCase {
		// Checking KoinScopeComponent first keeps scoped definitions reachable; otherwise only
		// root-scope definitions would resolve. The decision is repeated on each invoke.
		val scope: Scope = if(
			this.component is KoinScopeComponent) this.component.scope else this.component.getKoin().scopeRegistry.rootScope;
		// Repeated calls repeat the lookup. The definition's kind decides whether an instance is
		// shared or rebuilt. If the type or qualifier has no definition, Koin throws.
		return scope.get<UpdateSingleTaskUseCase>(UpdateSingleTaskUseCase::class,
				this.qualifier,
				this.parameters)
	}
}

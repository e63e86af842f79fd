package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.FetchTaskModelByTaskIdentifier
import kotlin.jvm.functions.Function0
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Delegate for {@link FetchTaskModelByTaskIdentifier} instantiation.
 */
@OptIn(KoinInternalApi::class)
public class TaskHelperInjectFetchTaskModelByTaskIdentifier(
	component: KoinComponent,
	qualifier: Qualifier?,
	parameters: ParametersDefinition?
) : Function0<FetchTaskModelByTaskIdentifier?> {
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
	 * Resolves FetchTaskModelByTaskIdentifier from the component's own scope, or from the root scope otherwise.
	 */
	override fun invoke(): FetchTaskModelByTaskIdentifier {
		// The type test guards the cast. Scoped components use their own scope so scope-bound
		// definitions resolve; any other component falls back to its Koin root scope.
		val scope: Scope = if(
			this.component is KoinScopeComponent) this.component.scope else this.component.getKoin().scopeRegistry.rootScope;
		// The lookup runs anew on every invoke. A null qualifier resolves the unqualified
		// definition and null parameters pass nothing to it. No matching definition makes Koin
		// throw, never null.
		return scope.get<FetchTaskModelByTaskIdentifier>(FetchTaskModelByTaskIdentifier::class,
				this.qualifier,
				this.parameters)
	}
}

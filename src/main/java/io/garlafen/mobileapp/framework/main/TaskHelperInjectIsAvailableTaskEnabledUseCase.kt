package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.task.bulk.IsAvailableTaskEnabledUseCase
import kotlin.jvm.functions.Function0
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Delegate for {@link IsAvailableTaskEnabledUseCase} instantiation.
 */
@OptIn(KoinInternalApi::class)
public class TaskHelperInjectIsAvailableTaskEnabledUseCase(
	component: KoinComponent,
	qualifier: Qualifier?,
	parameters: ParametersDefinition?
) : Function0<IsAvailableTaskEnabledUseCase?> {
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
	 * Resolves IsAvailableTaskEnabledUseCase from the component's own scope, or from the root scope otherwise.
	 */
	override fun invoke(): IsAvailableTaskEnabledUseCase {
		// The type test comes first so the cast cannot fail. Scoped definitions are only reachable
		// through a KoinScopeComponent's own scope; plain components see root-scope definitions
		// only.
		val scope: Scope = if(
			this.component is KoinScopeComponent) this.component.scope else this.component.getKoin().scopeRegistry.rootScope;
		// Each call performs a fresh lookup. Whether the same instance comes back depends on how
		// the definition is declared (single or factory). A missing definition throws rather than
		// yielding null.
		return scope.get<IsAvailableTaskEnabledUseCase>(
				IsAvailableTaskEnabledUseCase::class,
				this.qualifier,
				this.parameters)
	}
}

package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.task.reattempt.IsReAttemptEnabledUseCase
import kotlin.jvm.functions.Function0
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Delegate for {@link IsReAttemptEnabledUseCase} instantiation.
 */
@OptIn(KoinInternalApi::class)
public class TaskHelperInjectIsReAttemptEnabledUseCase(
	component: KoinComponent,
	qualifier: Qualifier?,
	parameters: ParametersDefinition?
) : Function0<IsReAttemptEnabledUseCase?> {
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
	 * Resolves IsReAttemptEnabledUseCase from the component's own scope, or from the root scope otherwise.
	 */
	override fun invoke(): IsReAttemptEnabledUseCase {
		// A component that owns a scope resolves through it, so definitions declared for that
		// scope are visible; any other component falls back to the root scope. The check runs on
		// every call, never cached.
		val scope: Scope = if(
			this.component is KoinScopeComponent) this.component.scope else this.component.getKoin().scopeRegistry.rootScope;
		// A null qualifier selects the unqualified definition. The parameters are evaluated by
		// Koin at lookup. Koin throws if no matching definition exists, rather than returning
		// null.
		return scope.get<IsReAttemptEnabledUseCase>(IsReAttemptEnabledUseCase::class,
				this.qualifier,
				this.parameters)
	}
}

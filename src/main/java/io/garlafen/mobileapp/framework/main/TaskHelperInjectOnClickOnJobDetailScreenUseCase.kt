package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.usecase.task.OnClickOnJobDetailScreenUseCase
import kotlin.jvm.functions.Function0
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Delegate for {@link OnClickOnJobDetailScreenUseCase} instantiation.
 */
@OptIn(KoinInternalApi::class)
public class TaskHelperInjectOnClickOnJobDetailScreenUseCase(
	component: KoinComponent,
	qualifier: Qualifier?,
	parameters: ParametersDefinition?
) : Function0<OnClickOnJobDetailScreenUseCase?> {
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
	 * Resolves OnClickOnJobDetailScreenUseCase from the component's own scope, or from the root scope otherwise.
	 */
	override fun invoke(): OnClickOnJobDetailScreenUseCase {
		// The scope is picked on each invocation, so a component's scope is used as it stands at
		// call time. Non-scoped components always resolve from the root scope.
		val scope: Scope = if(
			this.component is KoinScopeComponent) this.component.scope else this.component.getKoin().scopeRegistry.rootScope;
		// The class, qualifier and parameters are passed through unchanged. With a null qualifier
		// Koin looks up the default definition. With no matching definition Koin throws, not null.
		return scope.get<OnClickOnJobDetailScreenUseCase>(
				OnClickOnJobDetailScreenUseCase::class,
				this.qualifier,
				this.parameters)
	}
}

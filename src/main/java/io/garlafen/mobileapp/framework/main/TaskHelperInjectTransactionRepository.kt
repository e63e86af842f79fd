package io.garlafen.mobileapp.framework.main

import io.garlafen.mobileapp.interactor.repository.TransactionRepository
import kotlin.jvm.functions.Function0
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/**
 * Delegate for {@link TransactionRepository} instantiation.
 */
@OptIn(KoinInternalApi::class)
public class TaskHelperInjectTransactionRepository(
	component: KoinComponent,
	qualifier: Qualifier?,
	parameters: ParametersDefinition?
) : Function0<TransactionRepository?> {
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
	 * Resolves TransactionRepository from the component's own scope, or from the root scope otherwise.
	 */
	override fun invoke(): TransactionRepository {
		// A scope-owning component resolves through its own scope, which also reaches root
		// definitions it links to. Other components go straight to the root scope.
		val scope: Scope = if(
			this.component is KoinScopeComponent) this.component.scope else this.component.getKoin().scopeRegistry.rootScope;
		// The qualifier and parameters are forwarded unchanged; a null qualifier targets the
		// default binding. A missing binding throws a Koin exception instead of returning null.
		return scope.get<TransactionRepository>(TransactionRepository::class,
				this.qualifier,
				this.parameters)
	}
}

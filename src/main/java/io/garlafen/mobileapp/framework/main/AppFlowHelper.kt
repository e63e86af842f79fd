/*
 * Gathers the app-flow, post-processing, delivery, pickup and job transaction update, and ad hoc
 * pickup use cases behind one object, so callers can reach each one through a single instance
 * instead of resolving it themselves. The class holds no logic of its own and keeps no state other
 * than these injected references.
 */
package io.garlafen.mobileapp.framework.main

import io.garlafen.appflow.interactor.flow.AppFlowUseCase
import io.garlafen.appflow.interactor.flow.RemoveProgressForActionIdUseCase
import io.garlafen.appflow.interactor.flow.StoreAppFlowUseCase
import io.garlafen.appflow.test.TestUseCaseImpl
import io.garlafen.mobileapp.interactor.usecase.postProcessor.PostProcessorAdhocUseCase
import io.garlafen.mobileapp.interactor.usecase.postProcessor.PostProcessorUseCase
import io.garlafen.mobileapp.interactor.usecase.task.adhoc.FetchVirtualReferenceNumberUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.delivery.UpdateDeliveryTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.jobs.UpdateJobTaskTransactionUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.SubmitAdhochPickupTaskUseCase
import io.garlafen.mobileapp.interactor.usecase.transactions.pickup.UpdatePickupTaskTransactionUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every property uses Koin's inject(), which returns a Lazy, so nothing is resolved until a
 * property is first read. That first read caches the result for this instance. Koin must already
 * be started with definitions for these types before any property is read, or that read throws at
 * access time, not at construction. testInterface is internal, so only code in this module can see
 * it.
 */
class AppFlowHelper : KoinComponent {

    // DI for AppFlowUseCase
    val appFlowUseCase: AppFlowUseCase by inject()

    // DI for TestInterface
    internal val testInterface: TestUseCaseImpl by inject()

    // DI for StoreAppFlowUseCase
    val storeAppFlowUseCase: StoreAppFlowUseCase by inject()

    // DI for PostProcessorUseCase
    val postProcessorUseCase: PostProcessorUseCase by inject()

    // DI for PostProcessorAdhocUseCase
    val postProcessorAdhocUseCase: PostProcessorAdhocUseCase by inject()


    //DI for updating delivery task transaction
    val updateDeliveryTaskTransactionUseCase: UpdateDeliveryTaskTransactionUseCase by inject()


    // DI for updatePickupTransactionUseCase
    val updatePickupTaskTransactionUseCase: UpdatePickupTaskTransactionUseCase by inject()

    // DI for FetchVirtualReferenceNumberUseCase
    val fetchVirtualReferenceNumberUseCase: FetchVirtualReferenceNumberUseCase by inject()

    // DI for submitAdhocPickupTaskUseCase
    val submitAdhocPickupTaskUseCase: SubmitAdhochPickupTaskUseCase by inject()

    // DI for RemoveProgressForActionIdUseCase
    val removeProgressForActionIdUseCase: RemoveProgressForActionIdUseCase by inject()

    // DI for job UseCase
    val updateJobTaskTransactionUseCase: UpdateJobTaskTransactionUseCase by inject()

}

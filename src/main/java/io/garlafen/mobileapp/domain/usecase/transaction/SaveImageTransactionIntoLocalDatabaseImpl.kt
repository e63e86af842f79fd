/*
 * Stores an image transaction locally by passing every field of the step's input unchanged to the
 * multimedia repository in one call.
 */
package io.garlafen.mobileapp.domain.usecase.transaction

import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository

class SaveImageTransactionIntoLocalDatabaseImpl(
    private val multiMediaRepository: MultiMediaRepository
) : SaveImageTransactionIntoLocalDatabase{
    /**
     * Input path maps to imagePaths and count to mediaCount; nothing is checked or returned here.
     */
    override suspend fun invoke(input: SaveImageTransactionIntoLocalDatabase.Input) {
        multiMediaRepository.saveImageWithTaskTransactionId(
            taskId = input.taskId,
            imagePaths = input.path,
            mediaCount = input.count,
            flowType = input.flowType,
            signedUrl = input.signedUrl,
        )
    }
}

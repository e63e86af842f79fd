package io.garlafen.mobileapp.domain.usecase.transaction

import io.garlafen.appflow.interactor.steps.image.SaveImageTransactionIntoLocalDatabase
import io.garlafen.mobileapp.interactor.repository.image.MultiMediaRepository

class SaveImageTransactionIntoLocalDatabaseImpl(
    private val multiMediaRepository: MultiMediaRepository
) : SaveImageTransactionIntoLocalDatabase{
    override suspend fun invoke(input: SaveImageTransactionIntoLocalDatabase.Input) {
        // The task id is stored as the transaction id and count as the timestamp; every image
        // saved here gets key "POD".
        multiMediaRepository.saveImageWithTaskTransactionId(
            transactionId = input.taskId,
            filePathWithName = input.path,
            timeStamp = input.count,
            key = "POD",
            signedUrl = input.signedUrl,
        )
    }
}

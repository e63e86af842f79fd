package com.garlafen.ondemand.riderapp.domain.usecase.file

import com.garlafen.ondemand.riderapp.firebase.FirebaseEventHandler
import com.garlafen.ondemand.riderapp.framework.network.UseCaseResult
import com.garlafen.ondemand.riderapp.framework.network.extractError
import com.garlafen.ondemand.riderapp.framework.network.model.BaseResponse
import com.garlafen.ondemand.riderapp.framework.network.model.file.FetchUrlImageTypeModel
import com.garlafen.ondemand.riderapp.framework.network.model.file.UploadDocumentsDataShared
import com.garlafen.ondemand.riderapp.interactor.repository.FetchUrlForStorageRepository
import com.garlafen.ondemand.riderapp.interactor.repository.UploadFileRepository
import com.garlafen.ondemand.riderapp.interactor.usecase.file.UploadFileUseCase

/**
 * Fetches a storage URL for the input's tag, uploads the bytes there and returns the unsigned URL
 * to store.
 */
class UploadFileUseCaseImpl(
    private val repo: FetchUrlForStorageRepository,
    private val uploadFileRepo: UploadFileRepository
) : UploadFileUseCase {

    override suspend fun invoke(input: UploadFileUseCase.Input): String {
        return uploadImage(input)
    }

    private suspend fun uploadImage(input: UploadFileUseCase.Input): String {
        // Any exception while fetching the storage URL is rethrown to the caller, so a failed
        // fetch never yields a URL to store.
        val result: UseCaseResult<BaseResponse<UploadDocumentsDataShared>> = try {
            val response = repo.getUrlForStorage(FetchUrlImageTypeModel(input.tag)) as BaseResponse<UploadDocumentsDataShared>
            println("result got $response")
            UseCaseResult.success(response)
        } catch (e: Exception) {
            throw e
        }
        // Upload the bytes to the signed URL, then hand back the unsigned one
        result.getOrNull()?.data?.signedUrl?.let {
            // An exception from uploadFile is not caught and leaves this method; the event below
            // is logged only after it returns.
            uploadFileRepo.uploadFile(it, input.imageAsBytes)
            FirebaseEventHandler.logImageUploadEvent("upload_url", it)
        }
        // Yields "" when the URL response carried no unsigned URL.
        return result.getOrNull()?.data?.unsignedUrl ?: ""
    }
}

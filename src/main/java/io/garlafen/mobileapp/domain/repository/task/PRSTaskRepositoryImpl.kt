package io.garlafen.mobileapp.domain.repository.task

import io.garlafen.mobileapp.db.Database
import io.garlafen.mobileapp.interactor.NetworkClient
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.repository.task.PRSTaskRepository

internal class PRSTaskRepositoryImpl(
    private val database: Database,
    private val networkClient: NetworkClient
) :
    PRSTaskRepository {
    override suspend fun fetchPrsTask(page: Long, offset: Long): List<TaskModel>? {
        return database.taskDao.getTasks(page, offset)
    }

    /**
     * Fetches again with the same workId for as long as the server reports isLoadNext as true. On
     * every page each non-null list is inserted before the next fetch.
     */
    override suspend fun addPrsTask(workId: String) {
        val prsTaskResponse = networkClient.fetchPrsTasks(workId)

        if (prsTaskResponse?.data?.openTask != null) database.taskDao.insertTasks(prsTaskResponse.data!!.openTask)
        if (prsTaskResponse?.data?.preAssigned != null) database.taskDao.insertTasks(prsTaskResponse.data!!.preAssigned)
        if (prsTaskResponse?.paginatedData?.isLoadNext == true) {
            addPrsTask(workId)
        }
    }

}

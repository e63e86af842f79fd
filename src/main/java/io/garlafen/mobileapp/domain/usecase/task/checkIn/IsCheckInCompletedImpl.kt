/*
 * Reports a task's check-in as completed only when its arrival time, latitude and longitude are
 * all non-null.
 */
package io.garlafen.mobileapp.domain.usecase.task.checkIn

import io.garlafen.mobileapp.interactor.usecase.task.checkIn.IsCheckInCompleted

class IsCheckInCompletedImpl() : IsCheckInCompleted {
    override suspend fun invoke(input: IsCheckInCompleted.Input): IsCheckInCompleted.Output {

        println("Checking: ${input.taskData.arrival_time} |  ${input.taskData.arrival_lat} | " +
                "${input.taskData.arrival_lng}")
        // A single null field gives Output(false), for example an arrival time with no
        // coordinates. Values are checked only for null.
        return if(input.taskData.arrival_time != null && input.taskData.arrival_lat != null &&
            input.taskData.arrival_lng != null){

            IsCheckInCompleted.Output(true)
        }else{
            IsCheckInCompleted.Output(false)
        }

    }
}

/*
 * Builds the ordered rows shown for a pickup task from a TaskModel. Each row pairs a key string
 * such as ic_date with display text. A row is appended only when its source value is present, so
 * the list can be shorter than the full set or even empty. The order of the appends fixes the
 * order of the rows.
 */
package io.garlafen.mobileapp.domain.usecase.task.pickup

import com.garlafen.ondemand.core.framework.datetime.DateTime

import io.garlafen.mobileapp.interactor.model.PickupDetail
import io.garlafen.mobileapp.interactor.model.TaskModel
import io.garlafen.mobileapp.interactor.usecase.task.pickup.FetchPickupDetailsUseCase

class FetchPickupDetailsUseCaseImpl : FetchPickupDetailsUseCase {

    override fun invoke(input: TaskModel): MutableList<PickupDetail> {
        val taskDetails2 = mutableListOf<PickupDetail>()

        input.time_slot_start?.let {
            // The start time is formatted with a two-digit day, a two-digit month and a four-digit
            // year, separated by dashes.
            taskDetails2 += PickupDetail("ic_date", DateTime.format(it, "dd-MM-yyyy"))
        }

        input.formattedTimeSlot?.let {
            taskDetails2 += PickupDetail("ic_ic_time", it)
        }

        input.task_reference_number?.let {
            taskDetails2 += PickupDetail("ic_cn_no", it)
        }

        input.first_consignment_reference_number?.let {
            taskDetails2 += PickupDetail("ic_reference_number", it)
        }

        // Only an explicit true selects the reverse-pickup text, which is added without a null
        // check. False or null falls back to formattedItemCountAndWeight, which is skipped when
        // null.
        if (input.is_reverse == true) {
            taskDetails2 += PickupDetail("ic_weight", input.reversePickupFormattedItemCountAndWeight)
        } else {
            input.formattedItemCountAndWeight?.let {
                taskDetails2 += PickupDetail("ic_weight", it)
            }
        }

        input.load_type?.let {
            taskDetails2 += PickupDetail("ic_doc", it)
        }

        input.pickupContactNumber?.let {
            taskDetails2 += PickupDetail("ic_phone", it)
        }

        input.pickupName?.let {
            taskDetails2 += PickupDetail("ic_customer", it)
        }

        input.addressText()?.let {
            taskDetails2 += PickupDetail("ic_address", it)
        }

        // The city comes from the delivery location when present. The run block executes only when
        // that chain yields null and then tries the destination city, so at most one ic_city row
        // is added.
        input.firstConsignment?.deliverylocation?.city?.let {
            taskDetails2 += PickupDetail("ic_city", it)
        } ?: kotlin.run {
            input.firstConsignment?.destination_location?.let {
                it.city?.let {
                    taskDetails2 += PickupDetail("ic_city", it)
                }
            }
        }

        input.firstConsignment?.service_type_name?.let {
            taskDetails2 += PickupDetail("ic_service_type", it)
        }

        // Each boolean flag becomes a fixed sentence, and a null flag adds no row.
        input.firstConsignment?.is_packaging_required?.let {
            if (it) {
                taskDetails2 += PickupDetail("is_packaging_required", "Packaging is required")
            } else {
                taskDetails2 += PickupDetail("is_packaging_required", "Packaging is not required")
            }
        }

        // is_cod true maps to payment during delivery, and false maps to payment during pickup.
        input.firstConsignment?.is_cod?.let {
            if (it) {
                taskDetails2 += PickupDetail("ic_charges_to_be_collected", "Payment during Delivery")
            } else {
                taskDetails2 += PickupDetail("ic_charges_to_be_collected", "Payment during Pickup")
            }
        }

        input.firstConsignment?.description?.let {
            taskDetails2 += PickupDetail("ic_description", it)
        }

        return taskDetails2
    }

}

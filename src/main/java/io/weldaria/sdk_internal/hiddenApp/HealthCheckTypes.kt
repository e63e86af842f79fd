/*
 * Gives each health check outcome a numeric id and turns ids back into values.
 */
package io.weldaria.sdk_internal.hiddenApp

enum class HealthCheckTypes(val id: Int) {
    None(-1),


    BaseLineFailed(2),

    AppUpdateRequired(3),

    TerminalUpdating(4),
    TerminalReconciling(5),



    NfcDisable(6),

    NfcNotFound(7),

    LocationMissing(8),

    NoConnectivity(9),

    NotSecure(10),

    DeveloperModeOn(11),

    LocationPermissionMissing(12),

    VpnDetected(13),

    OperationNotSupported(14);



    companion object {
        /**
         * Matches the declared ids 2 to 14, and any other id, such as 1, 0 or the -1 of None,
         * yields None, so unknown codes never throw. Because it takes an Int, it sits beside the
         * String valueOf that the enum already has.
         */
        fun valueOf(id: Int): HealthCheckTypes {
            return when (id) {

                2 -> BaseLineFailed

                3 -> AppUpdateRequired


                4 -> TerminalUpdating
                5 -> TerminalReconciling

                6 -> NfcDisable

                7 -> NfcNotFound



                8 -> LocationMissing

                9 -> NoConnectivity

                10 -> NotSecure

                11 -> DeveloperModeOn

                12 -> LocationPermissionMissing

                13 -> VpnDetected

                14 -> OperationNotSupported

                else -> None

            }
        }
    }
}

/*
 * A fixed catalogue of client-side error messages packaged as ServerErrorMessage values. Each
 * entry pairs a numeric code and code_text with Arabic and English error and solution texts, a
 * severity level and a source label with a colour. Callers pick an entry and read messageError;
 * nothing here is computed at runtime.
 */
package io.weldaria.sdk_internal.utils

import io.weldaria.sdk.data.models.LocalizationField
import io.weldaria.sdk.data.models.MessageErrorLevel
import io.weldaria.sdk.data.models.MessageErrorSource
import io.weldaria.sdk.data.models.ServerErrorMessage

/**
 * Entry order does not follow code: the install and download entries (5014 to 5018) come before
 * 5000 to 5003, so ordinal or values() order cannot stand in for the code. Every entry uses the
 * same source colour, #000000.
 */
internal enum class NiceErrors(val messageError: ServerErrorMessage) {

    /**
     * Each LocalizationField here takes the Arabic text first and the English text second, the
     * same order as the arabic and english fields of MessageErrorSource. This is the only LOW
     * entry in the 5014 to 5018 group.
     */
    SDK_ALREADY_INSTALLED(
        ServerErrorMessage(
            code_text = "sdk_already_installed",
            code = 5014,
            error = LocalizationField(
                "البرنامج المساعد للدفع مثبت بالفعل",
                "Payment plugin is already installed "
            ),
            solution = LocalizationField(
                "يرجى إلغاء التثبيت والتثبيت مرة أخرى.", "Please uninstall and install again. "
            ),
            level = MessageErrorLevel.LOW,
            source = MessageErrorSource(
                arabic = "الجهاز",
                english = "Device",
                color = "#000000"
            )

        )

    ),
    /**
     * The only MEDIUM entry in the enum.
     */
    SDK_DOWNLOAD_FILE_NOT_FOUND(
        ServerErrorMessage(
            code_text = "sdk_download_file_not_found",
            code = 5015,
            error = LocalizationField(
                "تم تنزيل البرنامج المساعد للدفع ولكن لم يتم العثور عليه",
                "payment plugin downloaded but not found"
            ),
            solution = LocalizationField(
                "لمزيد من المعلومات، يمكنك التواصل مع فريق الدعم الخاص بمزود الخدمة",
                "Contact your technical provider"
            ),
            level = MessageErrorLevel.MEDIUM,
            source = MessageErrorSource(
                arabic = "الجهاز",
                english = "Device",
                color = "#000000"
            )

        )

    ),

    /**
     * Shares its HIGH level and Device source with SDK_UNSUPPORTED_ANDROID_SDK_VERSION, so only
     * code, code_text and the texts tell the two apart.
     */
    SDK_INSTALL_FAILED(
        ServerErrorMessage(
            code_text = "sdk_install_failed",
            code = 5016,
            error = LocalizationField(
                "فشل تثبيت البرنامج المساعد للدفع",
                "payment plugin install failed"
            ),
            solution = LocalizationField(
                "يرجى المحاولة مرة اخرى",
                "Please try again"
            ),
            level = MessageErrorLevel.HIGH,
            source = MessageErrorSource(
                arabic = "الجهاز",
                english = "Device",
                color = "#000000"
            )

        )

    ),

    SDK_UNSUPPORTED_ANDROID_SDK_VERSION(
        ServerErrorMessage(
            code_text = "sdk_unsupported_android_sdk_version",
            code = 5017,
            error = LocalizationField(
                "إصدار sdk غير مدعوم",
                "unsupported sdk version"
            ),
            solution = LocalizationField(
                "يرجى تحديث SDK الخاص بك",
                "Please update your SDK "
            ),
            level = MessageErrorLevel.HIGH,
            source = MessageErrorSource(
                arabic = "الجهاز",
                english = "Device",
                color = "#000000"
            )

        )

    ),

    /**
     * The first entry whose source is not Device. It shares that source label with the 5000, 5001
     * and 5003 entries.
     */
    SDK_DOWNLOAD_FAILED(
        ServerErrorMessage(
            code_text = "sdk_download_failed",
            code = 5018,
            error = LocalizationField(
                "فشل تحميل البرنامج المساعد للدفع",
                "payment plugin failed to download"
            ),
            solution = LocalizationField("", "Please try to download again "),
            level = MessageErrorLevel.HIGH,
            source = MessageErrorSource(
                arabic = "ExampleCo",
                english = "ExampleCo",
                color = "#000000"
            )

        )

    ),


    /**
     * PARSING_RESPONSE_FAILED, UNEXPECTED_ERROR and PARSING_ERROR_MSG_FAILED show the same English
     * error and solution text, so code and code_text are the only reliable way to tell them apart.
     */
    PARSING_RESPONSE_FAILED(
        ServerErrorMessage(
            code_text = "parsing_response_failed",
            code = 5001,
            error = LocalizationField(
                "حدث خطأ غير متوقع",
                "Unexpected Error"
            ),
            solution = LocalizationField(
                "لمزيد من المعلومات، يمكنك التواصل مع فريق الدعم الخاص بمزود الخدمة",
                "Contact your technical provider"
            ),
            level = MessageErrorLevel.HIGH,
            source = MessageErrorSource(
                arabic = "ExampleCo",
                english = "ExampleCo",
                color = "#000000"
            )

        )

    ),


    /**
     * The only entry outside 5014 to 5018 that uses the Device source and LOW level.
     */
    NETWORK_ERROR(
        ServerErrorMessage(
            code_text = "network_error",
            code = 5002,
            error = LocalizationField(
                "حدث خطأ في الشبكة",
                "A network error has occurred"
            ),
            solution = LocalizationField(
                "تحقق من الاتصال بشبكة Wi-Fi أو 4G/5G ",
                "Check your Wi-Fi or 4G/5G connection"
            ),
            level = MessageErrorLevel.LOW,
            source = MessageErrorSource(
                arabic = "الجهاز",
                english = "Device",
                color = "#000000"
            )

        )

    ),

    /**
     * Same HIGH level and source as its two parsing siblings.
     */
    UNEXPECTED_ERROR(
        ServerErrorMessage(
            code_text = "unexpected_error",
            code = 5003,
            error = LocalizationField(
                "حدث خطأ غير متوقع",
                "Unexpected Error"
            ),
            solution = LocalizationField(
                "لمزيد من المعلومات، يمكنك التواصل مع فريق الدعم الخاص بمزود التقنية",
                "Contact your technical provider"
            ),
            level = MessageErrorLevel.HIGH,
            source = MessageErrorSource(
                arabic = "ExampleCo",
                english = "ExampleCo",
                color = "#000000"
            )

        )

    ),

    /**
     * Lowest code in the table, 5000.
     */
    PARSING_ERROR_MSG_FAILED(
        ServerErrorMessage(
            code_text = "parsing_error_msg_failed",
            code = 5000,
            error = LocalizationField(
                "حدث خطأ غير متوقع",
                "Unexpected Error"
            ),
            solution = LocalizationField(
                "لمزيد من المعلومات، يمكنك التواصل مع فريق الدعم الخاص بمزود الخدمة",
                "Contact your technical provider"
            ),
            level = MessageErrorLevel.HIGH,
            source = MessageErrorSource(
                arabic = "ExampleCo",
                english = "ExampleCo",
                color = "#000000"
            )

        )

    ),
}

/*
 * Static helpers that each pass their arguments unchanged to one platform constructor or getter
 * and return its result.
 */
package androidx.compose.ui.graphics

import android.graphics.ColorSpace
import android.view.autofill.AutofillId
import android.view.translation.ViewTranslationRequest
import androidx.compose.ui.platform.AndroidComposeView
import java.util.function.DoubleUnaryOperator

/** Out-of-line wrappers around platform constructors and calls that need a newer API level. */
internal object `CanvasZHelper$$ExternalSyntheticApiModelOutline1` {
    @JvmStatic
    fun m(a: Double, b: Double, c: Double, d: Double, e: Double, f: Double, g: Double): ColorSpace.Rgb.TransferParameters {
        return ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g)
    }

    @JvmStatic
    fun m(name: String, primaries: FloatArray, whitePoint: FloatArray, transferParameters: ColorSpace.Rgb.TransferParameters): ColorSpace.Rgb {
        return ColorSpace.Rgb(name, primaries, whitePoint, transferParameters)
    }

    /**
     * The oetf and eotf operators convert between linear and encoded values, and min and max bound
     * the component range the color space accepts.
     */
    @JvmStatic
    fun m(name: String, primaries: FloatArray, whitePoint: FloatArray, oetf: DoubleUnaryOperator, eotf: DoubleUnaryOperator, min: Float, max: Float): ColorSpace.Rgb {
        return ColorSpace.Rgb(name, primaries, whitePoint, oetf, eotf, min, max)
    }

    @JvmStatic
    fun m(view: AndroidComposeView): AutofillId? {
        // The result is nullable to match the platform getter.
        return view.autofillId
    }

    @JvmStatic
    fun m(id: AutofillId, virtualChildId: Long): ViewTranslationRequest.Builder {
        // virtualChildId picks a virtual child within the view that owns this autofill id.
        return ViewTranslationRequest.Builder(id, virtualChildId)
    }

    /**
     * This and the next two methods have empty bodies, so calling any of them has no effect.
     */
    @JvmStatic
    fun m() {}

    @JvmStatic
    fun `m$1`() {}

    @JvmStatic
    fun `m$2`() {}
}

/*
 * Creates a FragmentViewBindingDelegate, so a fragment can declare its binding with by
 * viewBinding(factory).
 */
package io.weldaria.sdk_internal.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

internal fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    FragmentViewBindingDelegate(this, viewBindingFactory)

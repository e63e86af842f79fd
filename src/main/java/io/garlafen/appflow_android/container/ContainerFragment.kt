/*
 * Supplies a fragment whose whole view is a ComposeView, so Compose content can sit in a
 * fragment-based screen. The content it sets is empty.
 */
package io.garlafen.appflow_android.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class ContainerFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext() throws if the fragment is not attached.
        return ComposeView(requireContext()).apply {
        // Hosts an empty composable; no content is rendered here.
        setContent {
        }
    }
    }
}

/*
 * Hosts a Play Store install flow for a payment plugin and renders its progress. onAttach requires
 * the host to implement GoogleInstallListener, and onViewCreated builds a GoogleInstallManager
 * before calling startInstallProcess. startInstallProcess maps the manager's InstallationListener
 * callbacks onto InstallState values. It first pushes either a Start state, whose action launches
 * the manager, or a Failed state. handleUi draws each state on a baseline that clearState sets
 * first. Retry and Install buttons feed back into startInstallProcess and the manager.
 */
package io.weldaria.sdk.install

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import io.weldaria.sdk.databinding.FragmentInstallBinding
import io.weldaria.sdk.utils.enums.InstallationFailure
import io.weldaria.sdk_internal.utils.NiceErrors
import io.weldaria.sdk_internal.utils.setOnSingleClickListener

class GoogleInstallFragment :
    Fragment(io.weldaria.sdk.R.layout.fragment_install) {

    private var _binding: FragmentInstallBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    var activityListener: GoogleInstallListener? = null
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var installManager: GoogleInstallManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the hosting activity to open the store. The manager's listener and receiver state
        // live in its companion, so they are shared across instances.
        installManager = GoogleInstallManager(activity = requireActivity())
        startInstallProcess()
    }

    fun startInstallProcess() {

        // Turns each manager callback into an InstallState for handleUi. The manager holds this
        // object as its listener until the next start call.
        val uiListener = object : InstallationListener {

            override fun onDownloadStart() {
                handleUi(InstallState.Downloading(0))
            }

            override fun onDownloadProgressChange(progress: Int) {
                handleUi(InstallState.Downloading(progress))
            }

            override fun onDownloadFailed() {
                handleUi(InstallState.Failed(NiceErrors.SDK_DOWNLOAD_FAILED.messageError))
            }

            override fun onInstallationStart() {
                handleUi(InstallState.Installing)
            }

            override fun onInstallationCompleted() {
                handleUi(InstallState.Completed)
            }

            override fun onInstallationFailed(installationError: InstallationFailure) {

                // Any failure kind not listed here leaves the screen unchanged.
                when (installationError) {
                    is InstallationFailure.AlreadyInstalled -> {
                        handleUi(InstallState.Failed(NiceErrors.SDK_ALREADY_INSTALLED.messageError))
                    }

                    is InstallationFailure.DownloadedFileNotFound -> {
                        handleUi(
                            InstallState.Failed(
                                NiceErrors.SDK_DOWNLOAD_FILE_NOT_FOUND.messageError
                            )
                        )
                    }

                    is InstallationFailure.InstallFailed -> {
                        handleUi(InstallState.Failed(NiceErrors.SDK_INSTALL_FAILED.messageError))
                    }

                    is InstallationFailure.NetworkError -> {
                        handleUi(InstallState.Failed(NiceErrors.NETWORK_ERROR.messageError))
                    }

                    is InstallationFailure.UnsupportedSdkVersion -> {
                        handleUi(InstallState.Failed(NiceErrors.SDK_UNSUPPORTED_ANDROID_SDK_VERSION.messageError))
                    }

                    else -> {}
                }
            }
        }

        // Needs a non-null, non-blank name from the host; otherwise the screen goes straight to
        // Failed with UNEXPECTED_ERROR. The Start state only carries the launch lambda, and
        // nothing runs until the Install button is tapped. The lambda omits the download URL and
        // APK name, so the interface defaults of "" apply.
        activityListener?.name?.takeIf { !it.isNullOrBlank() }?.let { name ->
            handleUi(InstallState.Start(startInstallationAction = {
                installManager.start(
                    setContext = requireContext(),
                    setPaymentPlugin = name,
                    setListener = uiListener
                )
            }))
        } ?: handleUi(InstallState.Failed(NiceErrors.UNEXPECTED_ERROR.messageError))
    }

    /**
     * launchWhenResumed suspends the block until the fragment is at least RESUMED. A callback that
     * arrives while the Play Store covers the screen is therefore drawn when the user comes back.
     */
    private fun handleUi(state: InstallState) = lifecycleScope.launchWhenResumed {

        when (state) {
            is InstallState.Ideal -> {
                // Each branch calls clearState first and then turns on only what that state needs.
                clearState()
                binding.apply {
                    errorDialogLayout.visibility = View.GONE
                    cardView.visibility = View.VISIBLE
                    stateLayout.root.visibility = View.VISIBLE
                    titleTv.text = getString(io.weldaria.sdk.R.string.loading)
                    stateLayout.generalProgressBar.visibility = View.VISIBLE
                }
            }

            is InstallState.Start -> {
                clearState()
                binding.apply {
                    errorDialogLayout.visibility = View.GONE
                    cardView.visibility = View.VISIBLE
                    stateLayout.root.visibility = View.VISIBLE
                    titleTv.text = getString(io.weldaria.sdk.R.string.install)
                    stateLayout.versionStateTv.visibility = View.VISIBLE
                    actionBtn.visibility = View.VISIBLE
                    actionBtn.text = getString(io.weldaria.sdk.R.string.install)
                    // A tap runs the lambda stored in the Start state, which calls
                    // installManager.start.
                    actionBtn.setOnSingleClickListener {
                        state.startInstallationAction()
                    }
                }
            }

            is InstallState.Downloading -> {
                clearState()
                binding.apply {
                    titleTv.text = getString(io.weldaria.sdk.R.string.downloading)
                    stateLayout.downloadGroup.visibility = View.VISIBLE
                    stateLayout.downloadProgressBar.progress = state.progress
                    // For example, progress 42 shows "% 42".
                    stateLayout.downloadPercentageTextView.text = "% ${state.progress}"
                    cancelButtonBtn.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the button's space in the layout.
                    actionBtn.visibility = View.INVISIBLE
                    cancelButtonBtn.text = getString(io.weldaria.sdk.R.string.cancel)
                    // With GoogleInstallManager, cancelDownload does nothing, so this button in
                    // effect just closes the activity.
                    cancelButtonBtn.setOnClickListener {
                        installManager.cancelDownload()
                        requireActivity().finish()
                    }
                }
            }

            is InstallState.Installing -> {
                clearState()
                binding.apply { stateLayout.generalProgressBar.visibility = View.VISIBLE }
            }

            is InstallState.Completed -> {
                // Reports success to the host before the Done screen is drawn.
                activityListener?.updateValue(true)
                clearState()
                binding.apply {
                    titleTv.text = getString(io.weldaria.sdk.R.string.completed)
                    actionBtn.visibility = View.VISIBLE
                    actionBtn.text = getString(io.weldaria.sdk.R.string.done)
                    actionBtn.setOnClickListener {
                        requireActivity().finish()
                    }
                }
            }

            is InstallState.Failed -> {
                clearState()
                binding.apply {
                    titleTv.text = getString(io.weldaria.sdk.R.string.failed)
                    actionBtn.visibility = View.VISIBLE
                    actionBtn.text = getString(io.weldaria.sdk.R.string.retry)
                    actionBtn.setOnClickListener {
                        // Retry starts again at the Start state, or at Failed if the host name is
                        // now blank.
                        startInstallProcess()
                    }
                    // Failure swaps the card and state layout for the error dialog.
                    cardView.visibility = View.GONE
                    stateLayout.root.visibility = View.GONE

                    errorDialog.let {
                        it.errorText.text = state.serverErrorMessage.error.english
                        it.sourceText.text = state.serverErrorMessage.source.english
                        it.codeText.text = state.serverErrorMessage.code.toString()
                        it.solutionText.text = state.serverErrorMessage.solution.english
                        // The source colour must be a string that Color.parseColor accepts, such
                        // as #RRGGBB; otherwise it throws IllegalArgumentException.
                        it.sourceCard.setCardBackgroundColor(
                            Color.parseColor(state.serverErrorMessage.source.color)
                        )
                    }
                    errorDialogLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Sets the common baseline: empty title, no action button, hidden cancel button, download
     * group and general progress bar.
     */
    private fun clearState() {
        binding.apply {
            titleTv.text = ""
            actionBtn.visibility = View.GONE
            cancelButtonBtn.visibility = View.INVISIBLE
            stateLayout.let {
                // The version line stays visible whenever it already holds non-blank text, even
                // across state changes.
                it.versionStateTv.visibility =
                    if (it.versionStateTv.text.isNotBlank()) View.VISIBLE else View.GONE
                it.downloadGroup.visibility = View.GONE
                it.generalProgressBar.visibility = View.GONE
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement GoogleInstallListener makes attachment fail with a
        // Throwable.
        if (context is GoogleInstallListener) {
            activityListener = context
        } else {
            throw Throwable("$context must implement ${GoogleInstallListener::class.java.name}")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, the Completed branch skips updateValue because the reference is null.
        activityListener = null
    }
}

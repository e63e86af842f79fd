/*
 * Shows one helpdesk notification handed in through the fragment arguments. newInstance stores it
 * as a Serializable under a private key, and onViewCreated binds the views with ButterKnife, reads
 * the notification back and fills the title, the time and an HTML body view. onDestroyView
 * releases the binding. onBackPressed posts a back event on the EventBus before the fragment
 * removes itself.
 */
package com.garlafen.dtdc.riderapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.interfaces.OnBackFromDetailsEvent
import com.garlafen.dtdc.riderapp.models.HelpdeskNotification
import com.garlafen.dtdc.riderapp.ui.activities.RiderActivity
import com.garlafen.dtdc.riderapp.ui.fragments.RiderFragment

import org.greenrobot.eventbus.EventBus

class NotificationDetailFragment : RiderFragment() {

    @BindView(R.id.wv_notif_body)
    lateinit var webViewNotificationBody: WebView

    @BindView(R.id.notif_title)
    lateinit var notificationTitle: TextView

    @BindView(R.id.notif_time)
    lateinit var notificationTime: TextView

    private lateinit var notification : HelpdeskNotification

    /**
     * Holds the binding made in onViewCreated so that onDestroyView can clear the bound view
     * references before the view is destroyed.
     */
    private lateinit var unbinder : Unbinder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notification_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)

        // With no arguments the views keep their layout defaults and the lateinit notification
        // field stays uninitialized, so any later read of it would throw.
        when (val bundle = arguments) {
            null -> {
                // No notification data available
            }
            else -> {
                // A missing entry gives null and the non-null cast then throws, so the arguments
                // must be built by newInstance.
                notification = bundle.getSerializable(NOTIFICATION_DATA) as HelpdeskNotification
                notificationTitle.text = notification.title
                notificationTime.text = notification.time
                // Both the base URL and the history URL are null, so the body string is rendered
                // as inline HTML in UTF-8 rather than fetched.
                webViewNotificationBody.loadDataWithBaseURL(null, notification.body, "text/html", "utf-8", null)
            }
        }
    }

    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    /**
     * The event is posted before the visibility check, so listeners receive it even when the
     * fragment is hidden or detached; the tag string is returned whether or not removal happened.
     */
    override fun onBackPressed(): String {
        EventBus.getDefault().post(OnBackFromDetailsEvent())

        if (isVisible && activity != null) {
            removeSelf(activity as RiderActivity, this)
        }

        return "NOTIFICATION_DETAIL_FRAGMENT_TAG"
    }

    companion object {

        /**
         * The framework restores fragment arguments when the fragment is recreated, so the
         * notification survives recreation when it is passed this way.
         */
        fun newInstance(notification: HelpdeskNotification): RiderFragment {
            val fragment = NotificationDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(NOTIFICATION_DATA, notification)
            fragment.arguments = bundle
            return fragment
        }

        private const val NOTIFICATION_DATA = "NOTIFICATION_DATA"
    }
}

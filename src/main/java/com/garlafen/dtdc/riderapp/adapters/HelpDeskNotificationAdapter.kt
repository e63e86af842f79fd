/*
 * Binds help-desk notifications into cards that show a title, a time and an HTML-rendered body,
 * with the card background set by whether the notification was opened. Tapping a card marks its
 * model object as opened and then passes that same object to the OnItemClickListener, so the
 * opened state lives in the shared list rather than in the view.
 */
package com.garlafen.dtdc.riderapp.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.garlafen.dtdc.riderapp.R
import com.garlafen.dtdc.riderapp.interfaces.OnItemClickListener
import com.garlafen.dtdc.riderapp.models.HelpdeskNotification

class HelpDeskNotificationAdapter(
    private val context: Context,
    private val notifications: MutableList<HelpdeskNotification>,
    private val listener: OnItemClickListener

) : RecyclerView.Adapter<HelpDeskNotificationAdapter.HelpDeskNotificationViewHolder>() {

    class HelpDeskNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView: CardView = itemView.findViewById(R.id.notif_card)
        var tvTitle: TextView = itemView.findViewById(R.id.item_notif_title)
        var tvTime: TextView = itemView.findViewById(R.id.item_notif_time)
        var tvDetail: TextView = itemView.findViewById(R.id.item_notif_detail)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpDeskNotificationViewHolder {
        // Inflates with the parent's context; the constructor's context is used only to look up
        // colours.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_helpdesk_notification, parent, false)
        return HelpDeskNotificationViewHolder(view)
    }

    override fun getItemCount(): Int = notifications.size

    override fun onBindViewHolder(holder: HelpDeskNotificationViewHolder, position: Int) {
        val notification = notifications[position]
        holder.tvTitle.text = notification.title
        holder.tvTime.text = notification.time
        // The body is parsed as HTML, so tags in it are rendered as formatting rather than shown
        // as text.
        holder.tvDetail.text = Html.fromHtml(notification.body)
        // Opened notifications get the shadow colour and unread ones get white. Both branches set
        // a colour, so a recycled card never keeps the previous row's background.
        if (notification.opened) {
            holder.cardView.setBackgroundColor(context.resources.getColor(R.color.shadow))
        } else {
            holder.cardView.setBackgroundColor(context.resources.getColor(R.color.white))
        }

        holder.cardView.setOnClickListener {
            // Set before the listener runs, so the listener sees opened as true. The card's colour
            // only changes when this row is bound again.
            notification.opened = true
            listener.onItemClicked(notification)
        }
    }
}

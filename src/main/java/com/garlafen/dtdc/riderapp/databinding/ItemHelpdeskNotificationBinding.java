/*
 * Binds the item_helpdesk_notification layout, whose root is a ConstraintLayout, to typed fields
 * for a detail text, a time text, a title text and a CardView. Both inflate overloads inflate the
 * layout and delegate to bind. bind finds the four children and throws, naming the first one it
 * could not find, before the private constructor stores anything.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class ItemHelpdeskNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemNotifDetail;

    @NonNull
    public final TextView itemNotifTime;

    @NonNull
    public final TextView itemNotifTitle;

    /**
     * The card is a child of the root, not the root itself, so it is looked up like the texts.
     */
    @NonNull
    public final CardView notifCard;

    private ItemHelpdeskNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemNotifDetail, @NonNull TextView itemNotifTime,
            @NonNull TextView itemNotifTitle, @NonNull CardView notifCard) {
        this.rootView = rootView;
        this.itemNotifDetail = itemNotifDetail;
        this.itemNotifTime = itemNotifTime;
        this.itemNotifTitle = itemNotifTitle;
        this.notifCard = notifCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpdeskNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpdeskNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false but still passes parent, so the root gets the parent's
        // layout params. addView does the attaching so that bind gets the item root and not the
        // parent. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_helpdesk_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order detail, time, title, card. If several views are missing, the
     * exception names only the first in that order; for example, with both time and card absent it
     * reports item_notif_time.
     */
    @NonNull
    public static ItemHelpdeskNotificationBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        missingId: {
            // Resource IDs here use snake_case names, so the exception text shows
            // item_notif_detail rather than the camelCase field name.
            id = R.id.item_notif_detail;
            TextView itemNotifDetail = rootView.findViewById(R.id.item_notif_detail);
            if (itemNotifDetail == null) {
                break missingId;
            }

            id = R.id.item_notif_time;
            TextView itemNotifTime = rootView.findViewById(R.id.item_notif_time);
            if (itemNotifTime == null) {
                break missingId;
            }

            id = R.id.item_notif_title;
            TextView itemNotifTitle = rootView.findViewById(R.id.item_notif_title);
            if (itemNotifTitle == null) {
                break missingId;
            }

            id = R.id.notif_card;
            CardView notifCard = rootView.findViewById(R.id.notif_card);
            if (notifCard == null) {
                break missingId;
            }

            // The root is cast only after all four lookups pass, so a root of another type throws
            // ClassCastException at this point.
            return new ItemHelpdeskNotificationBinding((ConstraintLayout) rootView, itemNotifDetail,
                    itemNotifTime, itemNotifTitle, notifCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * View binding for a notification card: a LinearLayout root with a body text and a title text.
 * inflate creates the tree detached, adds it to parent when asked, and calls bind. bind finds
 * notification_body, then notification_text, and throws with the resource name of the first one
 * absent, so a binding exists only when both views are present.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

/** View binding of notification_card: the in-app card with a title (with its icon) and a body. */
public final class NotificationCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView notificationBody;

    @NonNull
    public final TextView notificationText;

    private NotificationCardBinding(@NonNull LinearLayout rootView, @NonNull TextView notificationBody,
        @NonNull TextView notificationText) {
        this.rootView = rootView;
        this.notificationBody = notificationBody;
        this.notificationText = notificationText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating detached and adding the root by hand keeps parent's layout params, while bind
        // receives the card root rather than the parent.
        View root = inflater.inflate(R.layout.notification_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationCardBinding bind(@NonNull View rootView) {
        int id;
        // The label lets a missing view skip the remaining lookups, with id left at that view. For
        // example, a layout lacking notification_text reports that name even though the body was
        // found.
        missingId: {
            id = R.id.notification_body;
            TextView notificationBody = rootView.findViewById(id);
            if (notificationBody == null) {
                break missingId;
            }
            id = R.id.notification_text;
            TextView notificationText = rootView.findViewById(id);
            if (notificationText == null) {
                break missingId;
            }
            return new NotificationCardBinding((LinearLayout) rootView, notificationBody, notificationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

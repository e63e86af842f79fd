/*
 * Binds the views of the fragment_transaction_history layout, whose root is a NestedScrollView,
 * into typed public fields so callers need no view lookups of their own. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated root to bind.
 * Both paths end in bind, which looks up every required child and only then hands them to the
 * private constructor. The views form three parallel groups, approved, raised and rejected, each
 * with a list, a text layout, a view layout, an empty-state text and a total text. bind throws if
 * any required view is absent, so every field of a returned instance refers to a view that was
 * found.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlafen.dtdc.riderapp.R;

public final class FragmentTransactionHistoryBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, returned by getRoot; bind passes the same object in as
     * svMainView, so the two fields always point to one view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The three RecyclerView lists are only looked up here; adapters and layout managers are not
     * set by this class, so the caller must attach them before items can show.
     */
    @NonNull
    public final RecyclerView approvedConsignmentsList;

    @NonNull
    public final LinearLayout llApprovedText;

    @NonNull
    public final LinearLayout llApprovedView;

    @NonNull
    public final LinearLayout llRaisedText;

    @NonNull
    public final LinearLayout llRaisedView;

    @NonNull
    public final LinearLayout llRejectedText;

    @NonNull
    public final LinearLayout llRejectedView;

    @NonNull
    public final TextView noApprovedConsignments;

    @NonNull
    public final TextView noRaisedConsignments;

    @NonNull
    public final TextView noRejectedConsignments;

    @NonNull
    public final RecyclerView raisedConsignmentsList;

    @NonNull
    public final RecyclerView rejectedConsignmentsList;

    /**
     * Not a separate child: it holds the root itself, which is why it needs no lookup in bind.
     */
    @NonNull
    public final NestedScrollView svMainView;

    @NonNull
    public final TextView tvTotalApproved;

    @NonNull
    public final TextView tvTotalRaised;

    @NonNull
    public final TextView tvTotalRejected;

    /**
     * Private so that instances are made only by bind, after every lookup has passed; it stores
     * the references and does nothing else.
     */
    private FragmentTransactionHistoryBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView approvedConsignmentsList, @NonNull LinearLayout llApprovedText,
            @NonNull LinearLayout llApprovedView, @NonNull LinearLayout llRaisedText,
            @NonNull LinearLayout llRaisedView, @NonNull LinearLayout llRejectedText,
            @NonNull LinearLayout llRejectedView, @NonNull TextView noApprovedConsignments,
            @NonNull TextView noRaisedConsignments, @NonNull TextView noRejectedConsignments,
            @NonNull RecyclerView raisedConsignmentsList, @NonNull RecyclerView rejectedConsignmentsList,
            @NonNull NestedScrollView svMainView, @NonNull TextView tvTotalApproved,
            @NonNull TextView tvTotalRaised, @NonNull TextView tvTotalRejected) {
        this.rootView = rootView;
        this.approvedConsignmentsList = approvedConsignmentsList;
        this.llApprovedText = llApprovedText;
        this.llApprovedView = llApprovedView;
        this.llRaisedText = llRaisedText;
        this.llRaisedView = llRaisedView;
        this.llRejectedText = llRejectedText;
        this.llRejectedView = llRejectedView;
        this.noApprovedConsignments = noApprovedConsignments;
        this.noRaisedConsignments = noRaisedConsignments;
        this.noRejectedConsignments = noRejectedConsignments;
        this.raisedConsignmentsList = raisedConsignmentsList;
        this.rejectedConsignmentsList = rejectedConsignmentsList;
        this.svMainView = svMainView;
        this.tvTotalApproved = tvTotalApproved;
        this.tvTotalRaised = tvTotalRaised;
        this.tvTotalRejected = tvTotalRejected;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll view
     * without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a container and is attached
     * nowhere; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false. When LayoutInflater attaches, it
     * returns the parent instead of the inflated root. Attaching separately with addView means
     * bind still receives the root. Passing parent still lets the root take layout params from it.
     * A true attachToParent with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each required child is looked up in field order inside the labeled block. The first lookup
     * that returns null breaks out of the block with id still holding that view's ID, and the code
     * after the block turns that ID into a resource name for the exception. The root must be a
     * NestedScrollView, or the casts throw ClassCastException.
     */
    @NonNull
    public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        missingId: {
            // These IDs come from the in.garlafen.riderapp.ondemand.generic R class, while inflate
            // takes the layout from this package's R. A lookup succeeds only where the ID value
            // matches the one the inflated view carries.
            id = in.garlafen.riderapp.ondemand.generic.R.id.approvedConsignmentsList;
            // The result of findViewById is cast to the declared type. A view that has the right
            // ID but a different class therefore throws ClassCastException here instead of
            // breaking out.
            RecyclerView approvedConsignmentsList = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.approvedConsignmentsList);
            if (approvedConsignmentsList == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.llApprovedText;
            LinearLayout llApprovedText = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.llApprovedText);
            if (llApprovedText == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.llApprovedView;
            LinearLayout llApprovedView = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.llApprovedView);
            if (llApprovedView == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.llRaisedText;
            LinearLayout llRaisedText = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.llRaisedText);
            if (llRaisedText == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.llRaisedView;
            LinearLayout llRaisedView = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.llRaisedView);
            if (llRaisedView == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.llRejectedText;
            LinearLayout llRejectedText = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.llRejectedText);
            if (llRejectedText == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.llRejectedView;
            LinearLayout llRejectedView = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.llRejectedView);
            if (llRejectedView == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.noApprovedConsignments;
            TextView noApprovedConsignments = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.noApprovedConsignments);
            if (noApprovedConsignments == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.noRaisedConsignments;
            TextView noRaisedConsignments = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.noRaisedConsignments);
            if (noRaisedConsignments == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.noRejectedConsignments;
            TextView noRejectedConsignments = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.noRejectedConsignments);
            if (noRejectedConsignments == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.raisedConsignmentsList;
            RecyclerView raisedConsignmentsList = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.raisedConsignmentsList);
            if (raisedConsignmentsList == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.rejectedConsignmentsList;
            RecyclerView rejectedConsignmentsList = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.rejectedConsignmentsList);
            if (rejectedConsignmentsList == null) {
                break missingId;
            }

            // The root is the main scroll view, so there is no lookup or null check for it. The
            // cast fails only if the root is of another type.
            NestedScrollView svMainView = (NestedScrollView) rootView;

            id = in.garlafen.riderapp.ondemand.generic.R.id.tvTotalApproved;
            TextView tvTotalApproved = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tvTotalApproved);
            if (tvTotalApproved == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.tvTotalRaised;
            TextView tvTotalRaised = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tvTotalRaised);
            if (tvTotalRaised == null) {
                break missingId;
            }

            id = in.garlafen.riderapp.ondemand.generic.R.id.tvTotalRejected;
            TextView tvTotalRejected = rootView.findViewById(in.garlafen.riderapp.ondemand.generic.R.id.tvTotalRejected);
            if (tvTotalRejected == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned a view.
            return new FragmentTransactionHistoryBinding((NestedScrollView) rootView,
                    approvedConsignmentsList, llApprovedText, llApprovedView, llRaisedText, llRaisedView,
                    llRejectedText, llRejectedView, noApprovedConsignments, noRaisedConsignments,
                    noRejectedConsignments, raisedConsignmentsList, rejectedConsignmentsList, svMainView,
                    tvTotalApproved, tvTotalRaised, tvTotalRejected);
        }
        // Runs only after a break. For example, if tvTotalRaised is absent but everything before
        // it was found, id is that view's ID, and the message ends with its full resource name in
        // the form package:id/tvTotalRaised.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

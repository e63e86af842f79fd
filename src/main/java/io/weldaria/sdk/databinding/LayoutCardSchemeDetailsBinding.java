/*
 * Wraps an inflated layout_card_scheme_details view tree in an object whose public fields point
 * straight at its twelve required child views, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind, which resolves every child by id under the root and hands
 * them to the private constructor. bind can also be called directly on a view inflated elsewhere,
 * for example by an enclosing layout. A binding is created only when every lookup succeeds, so no
 * field is ever null, and the root must be a LinearLayout because bind casts it.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import io.weldaria.sdk.R;

public final class LayoutCardSchemeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView availableDataLayout;

  @NonNull
  public final MaterialTextView creditHost;

  @NonNull
  public final MaterialTextView creditPos;

  @NonNull
  public final MaterialTextView debitHost;

  @NonNull
  public final MaterialTextView debitPos;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final MaterialTextView schemeTextAr;

  @NonNull
  public final MaterialTextView schemeTextEn;

  @NonNull
  public final MaterialTextView totalHost;

  @NonNull
  public final MaterialTextView totalPos;

  @NonNull
  public final MaterialTextView transactionsCountAr;

  @NonNull
  public final MaterialTextView transactionsCountEn;

  /**
   * Private, so bind is the only way to build an instance; it stores the views as given and relies
   * on bind having already checked that each one exists.
   */
  private LayoutCardSchemeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView availableDataLayout, @NonNull MaterialTextView creditHost,
      @NonNull MaterialTextView creditPos, @NonNull MaterialTextView debitHost,
      @NonNull MaterialTextView debitPos, @NonNull LinearLayout noDataLayout,
      @NonNull MaterialTextView schemeTextAr, @NonNull MaterialTextView schemeTextEn,
      @NonNull MaterialTextView totalHost, @NonNull MaterialTextView totalPos,
      @NonNull MaterialTextView transactionsCountAr,
      @NonNull MaterialTextView transactionsCountEn) {
    this.rootView = rootView;
    this.availableDataLayout = availableDataLayout;
    this.creditHost = creditHost;
    this.creditPos = creditPos;
    this.debitHost = debitHost;
    this.debitPos = debitPos;
    this.noDataLayout = noDataLayout;
    this.schemeTextAr = schemeTextAr;
    this.schemeTextEn = schemeTextEn;
    this.totalHost = totalHost;
    this.totalPos = totalPos;
    this.transactionsCountAr = transactionsCountAr;
    this.transactionsCountEn = transactionsCountEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not resolved against any container and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardSchemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // rather than the parent; the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_card_scheme_details, parent, false);
    // Attachment is done by hand after inflation; with attachToParent true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is raised with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCardSchemeDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored in id before its lookup, so a failed lookup breaks out with id still
    // naming that view; on success the return inside the block skips the throw below.
    missingId: {
      id = R.id.available_data_layout;
      // findChildViewById searches the descendants of rootView but not rootView itself.
      MaterialCardView availableDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableDataLayout == null) {
        break missingId;
      }

      id = R.id.credit_host;
      MaterialTextView creditHost = ViewBindings.findChildViewById(rootView, id);
      if (creditHost == null) {
        break missingId;
      }

      id = R.id.credit_pos;
      MaterialTextView creditPos = ViewBindings.findChildViewById(rootView, id);
      if (creditPos == null) {
        break missingId;
      }

      id = R.id.debit_host;
      MaterialTextView debitHost = ViewBindings.findChildViewById(rootView, id);
      if (debitHost == null) {
        break missingId;
      }

      id = R.id.debit_pos;
      MaterialTextView debitPos = ViewBindings.findChildViewById(rootView, id);
      if (debitPos == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.scheme_text_ar;
      MaterialTextView schemeTextAr = ViewBindings.findChildViewById(rootView, id);
      if (schemeTextAr == null) {
        break missingId;
      }

      id = R.id.scheme_text_en;
      MaterialTextView schemeTextEn = ViewBindings.findChildViewById(rootView, id);
      if (schemeTextEn == null) {
        break missingId;
      }

      id = R.id.total_host;
      MaterialTextView totalHost = ViewBindings.findChildViewById(rootView, id);
      if (totalHost == null) {
        break missingId;
      }

      id = R.id.total_pos;
      MaterialTextView totalPos = ViewBindings.findChildViewById(rootView, id);
      if (totalPos == null) {
        break missingId;
      }

      id = R.id.transactions_count_ar;
      MaterialTextView transactionsCountAr = ViewBindings.findChildViewById(rootView, id);
      if (transactionsCountAr == null) {
        break missingId;
      }

      id = R.id.transactions_count_en;
      MaterialTextView transactionsCountEn = ViewBindings.findChildViewById(rootView, id);
      if (transactionsCountEn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutCardSchemeDetailsBinding((LinearLayout) rootView, availableDataLayout,
          creditHost, creditPos, debitHost, debitPos, noDataLayout, schemeTextAr, schemeTextEn,
          totalHost, totalPos, transactionsCountAr, transactionsCountEn);
    }
    // For example, if available_data_layout and credit_host are found but credit_pos is not, id
    // holds R.id.credit_pos and getResourceName turns it into a package:id/credit_pos style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_receipt_transaction_header layout to typed fields: nine MaterialTextView
 * children plus the LinearLayoutCompat root, which is exposed both as getRoot and as
 * receiptTransactionHeader. inflate builds the tree and passes the root to bind; bind looks up
 * each child id in a fixed order and throws on the first one that is missing. The private
 * constructor is reached only after every lookup succeeds, so a built instance never holds a null
 * field.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import io.weldaria.sdk.R;

public final class LayoutReceiptTransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView bankId;

  @NonNull
  public final MaterialTextView merchantCategoryCode;

  @NonNull
  public final MaterialTextView merchantId;

  @NonNull
  public final MaterialTextView posSoftwareVersionNumber;

  /**
   * Holds the same object as rootView, not a child view; bind casts the root once for this field
   * and again for rootView.
   */
  @NonNull
  public final LinearLayoutCompat receiptTransactionHeader;

  @NonNull
  public final MaterialTextView retrievalReferenceNumber;

  @NonNull
  public final MaterialTextView startDate;

  @NonNull
  public final MaterialTextView startTime;

  @NonNull
  public final MaterialTextView systemTraceAuditNumber;

  @NonNull
  public final MaterialTextView terminalId;

  /**
   * Stores references only; non-null values are guaranteed by bind, not checked here.
   */
  private LayoutReceiptTransactionHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView bankId, @NonNull MaterialTextView merchantCategoryCode,
      @NonNull MaterialTextView merchantId, @NonNull MaterialTextView posSoftwareVersionNumber,
      @NonNull LinearLayoutCompat receiptTransactionHeader,
      @NonNull MaterialTextView retrievalReferenceNumber, @NonNull MaterialTextView startDate,
      @NonNull MaterialTextView startTime, @NonNull MaterialTextView systemTraceAuditNumber,
      @NonNull MaterialTextView terminalId) {
    this.rootView = rootView;
    this.bankId = bankId;
    this.merchantCategoryCode = merchantCategoryCode;
    this.merchantId = merchantId;
    this.posSoftwareVersionNumber = posSoftwareVersionNumber;
    this.receiptTransactionHeader = receiptTransactionHeader;
    this.retrievalReferenceNumber = retrievalReferenceNumber;
    this.startDate = startDate;
    this.startTime = startTime;
    this.systemTraceAuditNumber = systemTraceAuditNumber;
    this.terminalId = terminalId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the header's own root; the parent is used only
    // when attachToParent asks for addView below, and then it must not be null.
    View root = inflater.inflate(R.layout.layout_receipt_transaction_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView, the root stays attached to parent even though no binding
    // is returned.
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptTransactionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the throw at its end; id is set before each
    // lookup so it names the first view not found.
    missingId: {
      id = R.id.bank_id;
      // findChildViewById returns null when no view beneath rootView has the id; that null is the
      // one failure this step checks for.
      MaterialTextView bankId = ViewBindings.findChildViewById(rootView, id);
      if (bankId == null) {
        break missingId;
      }

      id = R.id.merchant_category_code;
      MaterialTextView merchantCategoryCode = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryCode == null) {
        break missingId;
      }

      id = R.id.merchant_id;
      MaterialTextView merchantId = ViewBindings.findChildViewById(rootView, id);
      if (merchantId == null) {
        break missingId;
      }

      id = R.id.pos_software_version_number;
      MaterialTextView posSoftwareVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (posSoftwareVersionNumber == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a LinearLayoutCompat throws
      // ClassCastException only after bank_id, merchant_category_code, merchant_id and
      // pos_software_version_number are found, and a missing one of those four is reported first.
      LinearLayoutCompat receiptTransactionHeader = (LinearLayoutCompat) rootView;

      // If retrieval_reference_number is absent, the four lookups above succeed, the cast runs, id
      // is left at this id, and the four lookups after it never run.
      id = R.id.retrieval_reference_number;
      MaterialTextView retrievalReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (retrievalReferenceNumber == null) {
        break missingId;
      }

      id = R.id.start_date;
      MaterialTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_time;
      MaterialTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.system_trace_audit_number;
      MaterialTextView systemTraceAuditNumber = ViewBindings.findChildViewById(rootView, id);
      if (systemTraceAuditNumber == null) {
        break missingId;
      }

      id = R.id.terminal_id;
      MaterialTextView terminalId = ViewBindings.findChildViewById(rootView, id);
      if (terminalId == null) {
        break missingId;
      }

      // Both the first and the sixth argument are the root, so getRoot and
      // receiptTransactionHeader always return the same object.
      return new LayoutReceiptTransactionHeaderBinding((LinearLayoutCompat) rootView, bankId,
          merchantCategoryCode, merchantId, posSoftwareVersionNumber, receiptTransactionHeader,
          retrievalReferenceNumber, startDate, startTime, systemTraceAuditNumber, terminalId);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

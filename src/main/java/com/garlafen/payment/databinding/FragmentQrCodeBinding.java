/*
 * Holds typed references to the views of the fragment_qr_code layout, so callers reach each widget
 * without their own ID lookups. Both inflate overloads inflate the layout detached, attach it to a
 * parent only on request, and then pass the root to bind. bind can also be called directly on a
 * view that already carries this layout. bind resolves all eighteen required children in a fixed
 * order and calls the private constructor only when every lookup succeeded; otherwise it throws,
 * so no instance ever holds a null field.
 */
package com.garlafen.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.payment.R;

public final class FragmentQrCodeBinding implements ViewBinding {
  /**
   * The top view of the layout and the value of getRoot. bind casts whatever view it receives to
   * ConstraintLayout, so binding a view of another type ends in ClassCastException rather than in
   * a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final Button btnReloadQr;

  @NonNull
  public final Button buttonPrimary;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final View cashPickupHeaderDivider;

  @NonNull
  public final Guideline centerGuide;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final Group qrCodeGroup;

  @NonNull
  public final Group qrCodeGroupWebView;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final WebView qrCodeWebView;

  @NonNull
  public final TextView referenceCode;

  @NonNull
  public final TextView referenceTitle;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvAskScanMsg;

  /**
   * Private, so the only way to obtain a binding is through bind, which has already checked each
   * argument for null.
   */
  private FragmentQrCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amount,
      @NonNull TextView amountLabel, @NonNull Button btnReloadQr, @NonNull Button buttonPrimary,
      @NonNull Button buttonSecondary, @NonNull View cashPickupHeaderDivider,
      @NonNull Guideline centerGuide, @NonNull ProgressBar loader, @NonNull Group qrCodeGroup,
      @NonNull Group qrCodeGroupWebView, @NonNull ImageView qrCodeView,
      @NonNull WebView qrCodeWebView, @NonNull TextView referenceCode,
      @NonNull TextView referenceTitle, @NonNull TextView retry, @NonNull TextView subTitle,
      @NonNull TextView timeText, @NonNull TextView tvAskScanMsg) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.btnReloadQr = btnReloadQr;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.cashPickupHeaderDivider = cashPickupHeaderDivider;
    this.centerGuide = centerGuide;
    this.loader = loader;
    this.qrCodeGroup = qrCodeGroup;
    this.qrCodeGroupWebView = qrCodeGroupWebView;
    this.qrCodeView = qrCodeView;
    this.qrCodeWebView = qrCodeWebView;
    this.referenceCode = referenceCode;
    this.referenceTitle = referenceTitle;
    this.retry = retry;
    this.subTitle = subTitle;
    this.timeText = timeText;
    this.tvAskScanMsg = tvAskScanMsg;
  }

  /**
   * Returns the view that was passed to bind, the same instance on every call, whether or not it
   * was attached to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is detached and its layout
   * parameters are not generated for any container.
   */
  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off and attaches by hand afterwards, because inflating with
    // attachment on would return the parent instead of the layout's own top view, and bind would
    // then search and cast the wrong view. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by ID anywhere under rootView, in the same order as the fields. If several
   * are absent, only the first one in that order is named in the exception.
   */
  @NonNull
  public static FragmentQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every break out of this labelled block skips the return below and lands on the error path,
    // with id still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.btn_reload_qr;
      Button btnReloadQr = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadQr == null) {
        break missingId;
      }

      id = R.id.button_primary;
      Button buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.cash_pickup_header_divider;
      View cashPickupHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (cashPickupHeaderDivider == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.qrCodeGroup;
      Group qrCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeGroup == null) {
        break missingId;
      }

      id = R.id.qrCodeGroupWebView;
      Group qrCodeGroupWebView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeGroupWebView == null) {
        break missingId;
      }

      id = R.id.qrCodeView;
      ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.qrCodeWebView;
      WebView qrCodeWebView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeWebView == null) {
        break missingId;
      }

      id = R.id.referenceCode;
      TextView referenceCode = ViewBindings.findChildViewById(rootView, id);
      if (referenceCode == null) {
        break missingId;
      }

      id = R.id.referenceTitle;
      TextView referenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (referenceTitle == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvAskScanMsg;
      TextView tvAskScanMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAskScanMsg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views, which is why the
      // constructor's non-null annotations hold.
      return new FragmentQrCodeBinding((ConstraintLayout) rootView, amount, amountLabel,
          btnReloadQr, buttonPrimary, buttonSecondary, cashPickupHeaderDivider, centerGuide, loader,
          qrCodeGroup, qrCodeGroupWebView, qrCodeView, qrCodeWebView, referenceCode, referenceTitle,
          retry, subTitle, timeText, tvAskScanMsg);
    }
    // getResourceName maps the numeric ID back to its package:type/entry name, so a missing loader
    // view is reported under its loader entry rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

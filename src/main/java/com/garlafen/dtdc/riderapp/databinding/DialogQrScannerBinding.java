/*
 * Binds the QR scanner dialog layout, exposing its skip control and its camera preview surface.
 * inflate inflates the layout and passes the root to bind, which looks up both children by id and
 * throws a NullPointerException naming the first one it cannot find. The root is cast to
 * LinearLayout.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlafen.dtdc.riderapp.R;

public final class DialogQrScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSkipScan;

  @NonNull
  public final PreviewView scannerView;

  private DialogQrScannerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSkipScan,
      @NonNull PreviewView scannerView) {
    this.rootView = rootView;
    this.btnSkipScan = btnSkipScan;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a true attachToParent with a
    // null parent throws on the addView call below.
    View root = inflater.inflate(R.layout.dialog_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out with id still set to that child's id, so the error after the
    // block names exactly the view that was absent.
    missingId: {
      id = R.id.btnSkipScan;
      TextView btnSkipScan = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipScan == null) {
        break missingId;
      }

      id = R.id.scannerView;
      PreviewView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The skip control is typed as a TextView, so any TextView subclass in the layout satisfies
      // it; the root must be a LinearLayout or the cast throws.
      return new DialogQrScannerBinding((LinearLayout) rootView, btnSkipScan, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

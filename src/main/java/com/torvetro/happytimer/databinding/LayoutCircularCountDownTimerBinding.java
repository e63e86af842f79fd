/*
 * Binds the layout_circular_count_down_timer views, a CircleProgressBar and two
 * AppCompatTextViews, within a parent the caller supplies. inflate attaches the layout to parent
 * and then binds with parent as the root, so getRoot returns that parent. bind looks up the three
 * children by ID in order and throws, naming the first one that is missing.
 */
package com.torvetro.happytimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvetro.happytimer.R;
import com.torvetro.happytimer.ui.CircleProgressBar;

public final class LayoutCircularCountDownTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleProgressBar circleProgressBar;

  @NonNull
  public final AppCompatTextView tvTimerSubText;

  @NonNull
  public final AppCompatTextView tvTimerText;

  private LayoutCircularCountDownTimerBinding(@NonNull View rootView,
      @NonNull CircleProgressBar circleProgressBar, @NonNull AppCompatTextView tvTimerSubText,
      @NonNull AppCompatTextView tvTimerText) {
    this.rootView = rootView;
    this.circleProgressBar = circleProgressBar;
    this.tvTimerSubText = tvTimerSubText;
    this.tvTimerText = tvTimerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircularCountDownTimerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A non-null parent is required because the layout is inflated into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_circular_count_down_timer, parent);
    // The result of inflate is not used; the lookups in bind search under parent, which now
    // contains the inflated views.
    return bind(parent);
  }

  @NonNull
  public static LayoutCircularCountDownTimerBinding bind(@NonNull View rootView) {
    // Any null lookup breaks out of the labelled block with id still naming that child, e.g.
    // R.id.tvTimerSubText if only the progress bar was found.
    int id;
    missingId: {
      id = R.id.circleProgressBar;
      CircleProgressBar circleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressBar == null) {
        break missingId;
      }

      id = R.id.tvTimerSubText;
      AppCompatTextView tvTimerSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSubText == null) {
        break missingId;
      }

      id = R.id.tvTimerText;
      AppCompatTextView tvTimerText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerText == null) {
        break missingId;
      }

      return new LayoutCircularCountDownTimerBinding(rootView, circleProgressBar, tvTimerSubText,
          tvTimerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

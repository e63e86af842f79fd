/*
 * Binds the layout_normal_countdown_timer views: three value text views for hours, minutes and
 * seconds, each paired with a label text view, within a caller-supplied parent. inflate attaches
 * the layout to parent and then binds with parent as the root, so getRoot returns parent rather
 * than a view of the layout. bind looks up the six children in a fixed order and throws with the
 * name of the first absent ID. bind can also be called directly on a view that already contains
 * them.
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

public final class LayoutNormalCountdownTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvHourLabel;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvMinutesLabel;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvSecondsLabel;

  private LayoutNormalCountdownTimerBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvHourLabel,
      @NonNull AppCompatTextView tvMinutes, @NonNull AppCompatTextView tvMinutesLabel,
      @NonNull AppCompatTextView tvSeconds, @NonNull AppCompatTextView tvSecondsLabel) {
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvHourLabel = tvHourLabel;
    this.tvMinutes = tvMinutes;
    this.tvMinutesLabel = tvMinutesLabel;
    this.tvSeconds = tvSeconds;
    this.tvSecondsLabel = tvSecondsLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null up front, since inflation attaches into parent and parent then becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is ignored; the views are found afterwards by searching under
    // parent.
    inflater.inflate(R.layout.layout_normal_countdown_timer, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNormalCountdownTimerBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, after a break, it names the failing child; e.g. if
    // only tvSecondsLabel is missing, five lookups succeed and the message names tvSecondsLabel.
    int id;
    missingId: {
      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourLabel;
      AppCompatTextView tvHourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHourLabel == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvMinutesLabel;
      AppCompatTextView tvMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesLabel == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      AppCompatTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvSecondsLabel;
      AppCompatTextView tvSecondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondsLabel == null) {
        break missingId;
      }

      return new LayoutNormalCountdownTimerBinding(rootView, tvHour, tvHourLabel, tvMinutes,
          tvMinutesLabel, tvSeconds, tvSecondsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

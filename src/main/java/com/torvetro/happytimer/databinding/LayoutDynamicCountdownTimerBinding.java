/*
 * Binds the layout_dynamic_countdown_timer views, hour, minute and second text views with a
 * separator after the hour and after the minutes, within a caller-supplied parent. inflate
 * attaches the layout to parent and binds with parent as the root, so getRoot returns parent. bind
 * looks up the five children in a fixed order and throws with the resource name of the first one
 * absent.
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

public final class LayoutDynamicCountdownTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvHour;

  @NonNull
  public final AppCompatTextView tvHourSeparator;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvMinutesSeparator;

  @NonNull
  public final AppCompatTextView tvSeconds;

  private LayoutDynamicCountdownTimerBinding(@NonNull View rootView,
      @NonNull AppCompatTextView tvHour, @NonNull AppCompatTextView tvHourSeparator,
      @NonNull AppCompatTextView tvMinutes, @NonNull AppCompatTextView tvMinutesSeparator,
      @NonNull AppCompatTextView tvSeconds) {
    this.rootView = rootView;
    this.tvHour = tvHour;
    this.tvHourSeparator = tvHourSeparator;
    this.tvMinutes = tvMinutes;
    this.tvMinutesSeparator = tvMinutesSeparator;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null: the layout is inflated into it and getRoot returns it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_dynamic_countdown_timer, parent);
    // The views are found afterwards by searching under parent rather than through the value
    // inflate returns.
    return bind(parent);
  }

  @NonNull
  public static LayoutDynamicCountdownTimerBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and id keeps that lookup's ID, so a layout lacking
    // tvMinutesSeparator reports that name even though tvHour, tvHourSeparator and tvMinutes were
    // found.
    missingId: {
      id = R.id.tvHour;
      AppCompatTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvHourSeparator;
      AppCompatTextView tvHourSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvHourSeparator == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvMinutesSeparator;
      AppCompatTextView tvMinutesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesSeparator == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      AppCompatTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      return new LayoutDynamicCountdownTimerBinding(rootView, tvHour, tvHourSeparator, tvMinutes,
          tvMinutesSeparator, tvSeconds);
    }
    // getResourceName turns the int ID into its readable name for the message; the failure is a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_domino_upcoming_shift layout: a Button, two LinearLayouts, a RelativeLayout,
 * a SlideToActView and nine TextViews under a RelativeLayout root. inflate builds the tree and
 * calls bind, which looks up the fourteen child ids in a fixed order. bind returns a binding only
 * when all fourteen are found. Otherwise the first missing id stops the lookups and becomes a
 * NullPointerException whose message gives that id's resource name. The public final fields then
 * give callers direct access without further lookups.
 */
package com.garlafen.dtdc.riderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ncorti.slidetoact.SlideToActView;
import com.garlafen.dtdc.riderapp.R;

/**
 * Every field is final and assigned once in the private constructor, so a binding never switches
 * to another view tree.
 */
public final class FragmentDominoUpcomingShiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCheckIn;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llStoreData;

  @NonNull
  public final RelativeLayout rlTvShiftTime;

  /**
   * SlideToActView comes from the com.ncorti.slidetoact library. This class only finds and stores
   * it, and sets no listener or state on it.
   */
  @NonNull
  public final SlideToActView slideAct;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvEmptyShift;

  @NonNull
  public final TextView tvShiftEndTime;

  @NonNull
  public final TextView tvShiftEndTimeAmpm;

  @NonNull
  public final TextView tvShiftMessage;

  @NonNull
  public final TextView tvShiftStartTime;

  @NonNull
  public final TextView tvShiftStartTimeAmpm;

  @NonNull
  public final TextView tvStartShiftLeftTime;

  @NonNull
  public final TextView tvStoreId;

  /**
   * Called only from bind, with the cast root first and then the views in the order bind found
   * them; each one is stored unchanged.
   */
  private FragmentDominoUpcomingShiftBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCheckIn, @NonNull LinearLayout llCheckIn, @NonNull LinearLayout llStoreData,
      @NonNull RelativeLayout rlTvShiftTime, @NonNull SlideToActView slideAct,
      @NonNull TextView tvDayDate, @NonNull TextView tvEmptyShift, @NonNull TextView tvShiftEndTime,
      @NonNull TextView tvShiftEndTimeAmpm, @NonNull TextView tvShiftMessage,
      @NonNull TextView tvShiftStartTime, @NonNull TextView tvShiftStartTimeAmpm,
      @NonNull TextView tvStartShiftLeftTime, @NonNull TextView tvStoreId) {
    this.rootView = rootView;
    this.btCheckIn = btCheckIn;
    this.llCheckIn = llCheckIn;
    this.llStoreData = llStoreData;
    this.rlTvShiftTime = rlTvShiftTime;
    this.slideAct = slideAct;
    this.tvDayDate = tvDayDate;
    this.tvEmptyShift = tvEmptyShift;
    this.tvShiftEndTime = tvShiftEndTime;
    this.tvShiftEndTimeAmpm = tvShiftEndTimeAmpm;
    this.tvShiftMessage = tvShiftMessage;
    this.tvShiftStartTime = tvShiftStartTime;
    this.tvShiftStartTimeAmpm = tvShiftStartTimeAmpm;
    this.tvStartShiftLeftTime = tvStartShiftLeftTime;
    this.tvStoreId = tvStoreId;
  }

  /**
   * Returns the RelativeLayout root, covariant with ViewBinding's View return, so callers can add
   * it to a container or return it as a fragment's view without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach. The root then gets no layout params from a
   * container, which matters if the layout sizes its root relative to a parent.
   */
  @NonNull
  public static FragmentDominoUpcomingShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater with attachToRoot false, so it only supplies layout
   * params. The real attach is addView, done before bind only when attachToParent is true, and
   * parent must then be non-null.
   */
  @NonNull
  public static FragmentDominoUpcomingShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_domino_upcoming_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The shared id variable is reassigned before every findViewById, which is what lets the code
   * after the block name the missing view. Example: if tv_shift_message is missing, nine lookups
   * pass, id stays R.id.tv_shift_message, and the four later ids are never checked.
   */
  @NonNull
  public static FragmentDominoUpcomingShiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.bt_check_in;
      Button btCheckIn = rootView.findViewById(id);
      if (btCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_check_in;
      LinearLayout llCheckIn = rootView.findViewById(id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_store_data;
      LinearLayout llStoreData = rootView.findViewById(id);
      if (llStoreData == null) {
        break missingId;
      }

      id = R.id.rl_tv_shift_time;
      RelativeLayout rlTvShiftTime = rootView.findViewById(id);
      if (rlTvShiftTime == null) {
        break missingId;
      }

      // findViewById's generic return takes SlideToActView from the variable type. A view of
      // another type under slide_act throws ClassCastException at this assignment rather than
      // giving null.
      id = R.id.slide_act;
      SlideToActView slideAct = rootView.findViewById(id);
      if (slideAct == null) {
        break missingId;
      }

      id = R.id.tv_day_date;
      TextView tvDayDate = rootView.findViewById(id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.id.tv_empty_shift;
      TextView tvEmptyShift = rootView.findViewById(id);
      if (tvEmptyShift == null) {
        break missingId;
      }

      id = R.id.tv_shift_end_time;
      TextView tvShiftEndTime = rootView.findViewById(id);
      if (tvShiftEndTime == null) {
        break missingId;
      }

      id = R.id.tv_shift_end_time_ampm;
      TextView tvShiftEndTimeAmpm = rootView.findViewById(id);
      if (tvShiftEndTimeAmpm == null) {
        break missingId;
      }

      id = R.id.tv_shift_message;
      TextView tvShiftMessage = rootView.findViewById(id);
      if (tvShiftMessage == null) {
        break missingId;
      }

      id = R.id.tv_shift_start_time;
      TextView tvShiftStartTime = rootView.findViewById(id);
      if (tvShiftStartTime == null) {
        break missingId;
      }

      id = R.id.tv_shift_start_time_ampm;
      TextView tvShiftStartTimeAmpm = rootView.findViewById(id);
      if (tvShiftStartTimeAmpm == null) {
        break missingId;
      }

      id = R.id.tv_start_shift_left_time;
      TextView tvStartShiftLeftTime = rootView.findViewById(id);
      if (tvStartShiftLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_store_id;
      TextView tvStoreId = rootView.findViewById(id);
      if (tvStoreId == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all fourteen lookups succeed; a
      // differently typed root throws ClassCastException at this point.
      return new FragmentDominoUpcomingShiftBinding((RelativeLayout) rootView, btCheckIn, llCheckIn,
          llStoreData, rlTvShiftTime, slideAct, tvDayDate, tvEmptyShift, tvShiftEndTime,
          tvShiftEndTimeAmpm, tvShiftMessage, tvShiftStartTime, tvShiftStartTimeAmpm,
          tvStartShiftLeftTime, tvStoreId);
    }
    // Runs only after a break. getResourceName gives the package:type/entry name of the id left
    // from the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Feeds a RecyclerView with one row per entry in a list of undelivered reasons. Each row is
 * inflated from pickup_failed_reason_item_layout and wrapped in UndeliveredReasonsViewHolder,
 * whose ButterKnife binding fills its radio button, two layouts and text box. The row count is the
 * list's size.
 */
package com.garlafen.dtdc.riderapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlafen.dtdc.riderapp.R;
import com.garlafen.dtdc.riderapp.models.UndeliveredReasons;

import java.util.ArrayList;

public class OrderUndeliveredReasonAdapter extends RecyclerView.Adapter<OrderUndeliveredReasonAdapter.UndeliveredReasonsViewHolder> {
    /**
     * Held by reference as passed in, so the count reflects the caller's list; a null list makes
     * getItemCount() throw NullPointerException.
     */
    private ArrayList<UndeliveredReasons> listOfReasonsUndelivered;

    public OrderUndeliveredReasonAdapter(ArrayList<UndeliveredReasons> listOfReasonsUndelivered) {

        this.listOfReasonsUndelivered = listOfReasonsUndelivered;
    }

    @NonNull
    @Override
    public UndeliveredReasonsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pickup_failed_reason_item_layout, viewGroup, false);
        return new UndeliveredReasonsViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final UndeliveredReasonsViewHolder reasonsViewHolder, final int position) {

    }

    @Override
    public int getItemCount() {
        return listOfReasonsUndelivered.size();
    }

    class UndeliveredReasonsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_undelivered_reason)
        AppCompatRadioButton rbUndeliveredReason;
        @BindView(R.id.ll_undelivered_reason_main_layout)
        LinearLayout llUndeliveredReasonMainLayout;
        @BindView(R.id.ed_undelivered_reson_others_input_box)
        EditText edUndeliveredResonOthersInputBox;
        @BindView(R.id.rl_undelivered_reason_outer)
        RelativeLayout rlUndeliveredReasonOuter;

        UndeliveredReasonsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields through the matching _ViewBinding class; the
            // returned Unbinder is not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }


}

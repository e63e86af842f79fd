/*
 * Keeps the shown year and the selected month (0-11) in fields that the arrows, the four-column
 * grid and OK all share, starting from today's month. Callers chain the setters and then call
 * show, which wires every listener and a new adapter on each call, so a locale set between two
 * shows applies to the second. The view binding is inflated once and only one dialog ever holds
 * it.
 */
package com.garlafen.dtdc.riderapp.utils.monthPicker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlafen.dtdc.riderapp.databinding.DialogMonthPickerBinding;
import com.garlafen.dtdc.riderapp.databinding.ItemViewMonthBinding;
import com.garlafen.dtdc.riderapp.utils.monthPicker.listener.DateMonthDialogListener;
import com.garlafen.dtdc.riderapp.utils.monthPicker.listener.OnCancelMonthDialogListener;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * A dialog to pick a month of a year: the year with previous/next arrows, the twelve months in a grid, OK and Cancel.
 * OK hands on the month (1-12), its first and last day, the year and the month's name.
 */
public class RackMonthPicker {

    private final Context context;
    private final DialogMonthPickerBinding binding;
    /**
     * Null until the first show, so dismiss before then does nothing and Cancel passes null to its
     * listener.
     */
    private AlertDialog dialog;
    private Locale locale = Locale.getDefault();
    private DateMonthDialogListener positiveListener;
    private OnCancelMonthDialogListener negativeListener;
    private int year;
    /**
     * Grid position and Calendar month share this 0-11 range, so both use it directly; only the OK
     * callback adds one.
     */
    private int month; // 0-11

    public RackMonthPicker(Context context) {
        this.context = context;
        this.binding = DialogMonthPickerBinding.inflate(LayoutInflater.from(context));
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH);
    }

    public RackMonthPicker setLocale(Locale locale) {
        this.locale = locale;
        return this;
    }

    public RackMonthPicker setPositiveButton(DateMonthDialogListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public RackMonthPicker setNegativeButton(OnCancelMonthDialogListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public void show() {
        // Short names label the cells, while OK reports the full name; both come from the locale
        // set before this show.
        final String[] names = new DateFormatSymbols(locale).getShortMonths();
        binding.textYear.setText(String.valueOf(year));
        // The arrows change only the year, with no bound, and leave the selected month as it is.
        binding.btnPrevious.setOnClickListener(v -> binding.textYear.setText(String.valueOf(--year)));
        binding.btnNext.setOnClickListener(v -> binding.textYear.setText(String.valueOf(++year)));
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemViewMonthBinding item = ItemViewMonthBinding.inflate(LayoutInflater.from(context), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ItemViewMonthBinding item = ItemViewMonthBinding.bind(holder.itemView);
                item.textMonth.setText(names[position]);
                item.mainLayout.setBackgroundColor(position == month ? Color.parseColor("#1565C0") : Color.TRANSPARENT);
                item.textMonth.setTextColor(position == month ? Color.WHITE : Color.BLACK);
                item.mainLayout.setOnClickListener(v -> {
                    int old = month;
                    // Reads the holder's current position rather than the bound one, then redraws
                    // both the old and new cells so the highlight moves, e.g. from 0 to 2 when
                    // March is tapped.
                    month = holder.getBindingAdapterPosition();
                    notifyItemChanged(old);
                    notifyItemChanged(month);
                });
            }

            @Override
            public int getItemCount() {
                return 12;
            }
        });
        binding.btnP.setText(android.R.string.ok);
        binding.btnN.setText(android.R.string.cancel);
        binding.btnP.setOnClickListener(v -> {
            Calendar picked = Calendar.getInstance();
            // Day 1 keeps set from rolling into the next month, and getActualMaximum then gives
            // that month's length, e.g. month 1 of 2024 gives 29 and of 2023 gives 28.
            picked.set(year, month, 1);
            if (positiveListener != null) {
                positiveListener.onDateMonth(month + 1, 1, picked.getActualMaximum(Calendar.DAY_OF_MONTH), year,
                        new DateFormatSymbols(locale).getMonths()[month]);
            }
            dismiss();
        });
        binding.btnN.setOnClickListener(v -> {
            if (negativeListener != null) negativeListener.onCancel(dialog);
            dismiss();
        });
        // A view can have only one parent, so a dialog is built only while the binding's root is
        // unattached; later calls show the dialog that already holds it.
        if (binding.getRoot().getParent() == null) {
            dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}

package com.garlafen.dtdc.riderapp.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of sections: each section is a header (view type -2) followed by its items (view type -1).
 * Subclasses give the sections and their item counts and bind headers and items by section.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected static final int VIEW_TYPE_HEADER = -2;
    protected static final int VIEW_TYPE_ITEM = -1;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += getItemCount(section) + 1;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionAndItem(position)[1] < 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        int[] at = sectionAndItem(position);
        if (at[1] < 0) {
            onBindHeaderViewHolder(holder, at[0]);
        } else {
            onBindViewHolder(holder, at[0], at[1], position);
        }
    }

    /** The section of an adapter position and the item's place in it, -1 for the section's header. */
    private int[] sectionAndItem(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = getItemCount(section) + 1;
            if (position < start + size) {
                return new int[]{section, position - start - 1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }
}

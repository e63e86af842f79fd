/*
 * Shows items in a RecyclerView through data-bound row layouts, with ListAdapter diffing each
 * submitted list. Binding sets the item on the row's binding, flushes it, then runs the optional
 * custom binding. The click handler attached there reads clickListener only when the row is
 * tapped, so a listener set later still applies to rows already bound.
 */
package io.garlafen.mobile_library_baseutils.common.base.recycleViewAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over data-bound rows: row type i inflates layoutIds[i] and sets the item as
 * variableIds[i]. Custom bindings and the click listener get the item, its binding and position.
 */
open class GeneralAdapter<T : Any>(
    private val variableIds: ArrayList<Int>,
    private val layoutIds: ArrayList<Int>,
    diffStrategy: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, GeneralAdapter.BindingHolder>(diffStrategy) {

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var customBindings: ((T, ViewDataBinding, Int) -> Unit)? = null
    private var clickListener: ((T, ViewDataBinding, Int) -> Unit)? = null

    /**
     * Reflects a new list only once the background diff started by submitList has finished.
     */
    val dataList: List<T> get() = currentList

    fun setCustomBindingsIndexed(binding: (T, ViewDataBinding, Int) -> Unit) {
        customBindings = binding
    }

    fun setClickListenerIndexed(listener: (T, ViewDataBinding, Int) -> Unit) {
        clickListener = listener
    }

    /**
     * Always 0, so each row uses layoutIds[0] and variableIds[0].
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), layoutIds[viewType], parent, false
        )
        return BindingHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setVariable(variableIds[getItemViewType(position)], item)
        holder.binding.executePendingBindings()
        customBindings?.invoke(item, holder.binding, position)
        holder.binding.root.setOnClickListener {
            // The position is read at click time because it shifts after inserts or moves;
            // NO_POSITION, while a row is being removed, drops the click.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) clickListener?.invoke(getItem(current), holder.binding, current)
        }
    }
}

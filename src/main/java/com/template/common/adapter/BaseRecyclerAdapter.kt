/*
 * RecyclerView adapter over a mutable list: subclasses supply a row layout and a bind step.
 * Callers fill datas and call notify themselves, and a tap on a row goes to onItemClick.
 */
package com.template.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val datas = arrayListOf<T>()
    var onItemClick: ((View, Int) -> Unit)? = null

    abstract fun getLayoutId(): Int

    abstract fun bind(view: View, item: T)

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false)) {}
        // adapterPosition is read at tap time, so it follows moved rows. It can be NO_POSITION
        // (-1) while a data change is still pending.
        holder.itemView.setOnClickListener { onItemClick?.invoke(it, holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, datas[position])
}

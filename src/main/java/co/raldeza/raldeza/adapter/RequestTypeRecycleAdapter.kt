/*
 * Shows each request kind as a text row, inflating the Arabic or the default row layout according
 * to Utility.getIsAr. The selection is not kept here: a row is marked when its position equals
 * RequestListActivity.posType. After posType changes, the rows must be rebound for the mark to
 * move.
 */
package co.raldeza.raldeza.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.requests.RequestListActivity
import co.raldeza.raldeza.tools.Utility

/**
 * The kinds of request in the type strip of RequestListActivity: one label a row, in the map's key
 * order; the row at RequestListActivity.posType is the chosen one.
 */
class RequestTypeRecycleAdapter(
    val context: AppCompatActivity,
    val data: Map<String, String>,
    val listener: ItemListener?
) : RecyclerView.Adapter<RequestTypeRecycleAdapter.ViewHolder>() {

    interface ItemListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(inflater.inflate(
            if (Utility.getIsAr()) R.layout.custom_models_string_ar else R.layout.custom_models_string, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This is set on every bind, which also clears the mark from a recycled row.
        holder.lyn.isSelected = RequestListActivity.posType == position
        // The label is the value at this position in the map's iteration order; with three
        // entries, position 1 shows the second value. Keys are never shown.
        holder.title.text = data.values.elementAt(position)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tab_title)
        val lyn: ConstraintLayout = view.findViewById(R.id.lyn)
    }
}

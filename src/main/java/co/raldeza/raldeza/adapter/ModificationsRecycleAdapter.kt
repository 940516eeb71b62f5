/*
 * Adapter that lists plain strings as rows, inflating an Arabic or English row layout depending on
 * Utility.getIsAr(). Each bind puts the string into the title and shows the divider line on every
 * row except the last.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

class ModificationsRecycleAdapter(val context: Context, val data: List<String?>, val listener: ItemListener?) : RecyclerView.Adapter<ModificationsRecycleAdapter.ViewHolder>() {
    interface ItemListener {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)

        var isAr = Utility.getIsAr()
        val view = inflater.inflate(if (isAr) R.layout.modifications_items_ar else R.layout.modification_items_en, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val product = data[position]
        holder.title.text = product

        // With 3 items, only position 2 hides its divider; the else branch restores the divider
        // because a recycled holder may come from the last row.
        if(position == data.size -1){
            holder.line.visibility = View.GONE

        } else {
            holder.line.visibility = View.VISIBLE

        }


    }



    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val title = view.findViewById<TextView>(R.id.title)
        val line = view.findViewById<View>(R.id.line)
        private val imageTick = view.findViewById<ImageView>(R.id.imageTick)



    }

}

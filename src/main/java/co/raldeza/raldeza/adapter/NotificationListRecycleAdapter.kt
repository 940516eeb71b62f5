/*
 * Shows notification messages in a RecyclerView, one row per NotificationMessageData entry.
 * onCreateViewHolder picks an Arabic or default row layout from Utility.getIsAr(). The ViewHolder
 * looks up the three text views once per inflated row. onBindViewHolder fills them with the
 * entry's title, message and converted creation date.
 */
package co.raldeza.raldeza.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.NotificationMessageData

class NotificationListRecycleAdapter(val context: AppCompatActivity, val data: List<NotificationMessageData>, val listener: ItemListener?) : RecyclerView.Adapter<NotificationListRecycleAdapter.ViewHolder>() {

    interface ItemListener {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)

        // The layout is picked only when a holder is created, so rows inflated before a language
        // change keep their old layout when they are recycled.
        val isAr: Boolean = Utility.getIsAr()
        val view = inflater.inflate(if (isAr) R.layout.notification_list_item_ar else R.layout.notification_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = data.get(position).title
        holder.body.text = data.get(position).message

        // The raw creationDate goes through converteDate2 first, and whatever string it returns,
        // null included, is shown as is.
        var returnDate: String? = Utility.getInstance().converteDate2(data.get(position).creationDate)

        holder.date.text = returnDate


    }

    class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val title : TextView
        val body : TextView
        val date : TextView

        init {


            title = view.findViewById(R.id.notif_title)


            body = view.findViewById(R.id.notif_body)


            date = view.findViewById(R.id.notif_date)
        }
    }

}//end of main recycler class

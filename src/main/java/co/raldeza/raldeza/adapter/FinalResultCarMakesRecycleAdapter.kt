/*
 * Shows a list of car makes, each with its name and an image, and marks one row as selected. The
 * selection is not kept in the adapter; onBindViewHolder reads a static positionMake from
 * whichever host class the context turns out to be. onCreateViewHolder picks the row layout from
 * Utility.getIsAr(), and ViewHolder caches the name, image and container views. Because
 * positionMake is read only while binding, a new selection appears only once the rows are bound
 * again.
 */
package co.raldeza.raldeza.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.certified.CertifiedCarsListActivity
import co.raldeza.raldeza.activity.newCarsList.FavoriteListActivity
import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity
import co.raldeza.raldeza.activity.reviews.ReviewsFragment
import co.raldeza.raldeza.activity.userPrefs.FinalResultList
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CarMakeData

class FinalResultCarMakesRecycleAdapter(
    val context: AppCompatActivity,
    val data: List<CarMakeData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<FinalResultCarMakesRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinalResultCarMakesRecycleAdapter.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // When Utility.getIsAr() returns true the custom_make_string_ar layout is used, otherwise
        // custom_make_string.
        val view: View = inflater.inflate(
            if (Utility.getIsAr()) R.layout.custom_make_string_ar else R.layout.custom_make_string,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: FinalResultCarMakesRecycleAdapter.ViewHolder,
        position: Int
    ) {
        // The runtime type of context decides which positionMake is read: FinalResultList,
        // NewCarsListActivity, FavoriteListActivity and CertifiedCarsListActivity each have their
        // own. For example, with a NewCarsListActivity whose positionMake is 2, only row 2 is
        // selected. isSelected is set to true or false on every binding, which clears the flag
        // left on recycled rows.
        if (context is FinalResultList) {
            if (FinalResultList.positionMake == position) {
                holder.lyn.isSelected = true
            } else {
                holder.lyn.isSelected = false
            }
        } else if (context is NewCarsListActivity) {
            if (NewCarsListActivity.positionMake == position) {
                holder.lyn.isSelected = true
            } else {
                holder.lyn.isSelected = false
            }
        } else if (context is FavoriteListActivity) {
            if (FavoriteListActivity.positionMake == position) {
                holder.lyn.isSelected = true
            } else {
                holder.lyn.isSelected = false
            }
        } else if (context is CertifiedCarsListActivity) {
            if (CertifiedCarsListActivity.positionMake == position) {
                holder.lyn.isSelected = true
            } else {
                holder.lyn.isSelected = false
            }
        } else if (ReviewsFragment.positionMake == position) {
            holder.lyn.isSelected = true
        } else {
            holder.lyn.isSelected = false
        }

        // The make's name is passed through Utility.getInstance().getValue before it is displayed.
        holder.makeTxt.text = Utility.getInstance().getValue(data[position].name)

        // Utility builds the image URL from the context and the make's image field, and
        // Tools.displayImageViewOriginal loads it into the row's ImageView.
        val imageUrl = Utility.getInstance().getImage(context, data[position].image)
        Tools.displayImageViewOriginal(context, holder.image, imageUrl)
    }

    /**
     * lyn is the row container that receives the selected state set in onBindViewHolder.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt : TextView = view.findViewById(R.id.tab_title)
        val image : ImageView = view.findViewById<View>(R.id.image) as ImageView
        val lyn  :ConstraintLayout = view.findViewById(R.id.lyn)
    }
    interface ItemListener {

    }
}

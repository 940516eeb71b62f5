/*
 * Shows finance providers as image tiles and marks the ones the user has picked. On each bind, the
 * provider id is checked against a static selection list held outside the adapter. When the
 * context is an OwnOffersAcitivity, that list is OwnDealsStep1.listFinanceSelected; otherwise it
 * is OwnDealsFragmentStep2.listFinanceSelected. The row's lyn layout gets its selected state from
 * that check. Because the adapter only reads these lists, whoever changes them must notify the
 * adapter for visible rows to refresh.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnDealsStep1
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep2
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.FinanceProviderData

class OfferFinanceRecycleAdapter(val context: Context, val data: List<FinanceProviderData>, val listener: ItemListener?) : RecyclerView.Adapter<OfferFinanceRecycleAdapter.ViewHolder>() {

    interface ItemListener {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.custommodels_finance, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Mark the provider as selected if it is in the selection list of the current flow
        if (context is OwnOffersAcitivity) {
            if (OwnDealsStep1.listFinanceSelected.contains(data.get(position).id)) {

                holder.lyn.isSelected = true

            } else {

                holder.lyn.isSelected = false

            }

        } else if (OwnDealsFragmentStep2.listFinanceSelected.contains(data.get(position).id)) {
            holder.lyn.isSelected = true
        } else {
            holder.lyn.isSelected = false
        }


        var image : String? = Utility.getInstance().getImage(context,data.get(position).image)
        Tools.displayImageViewOriginal(context,holder.image,image)

    }

    /**
     * lyn is public so onBindViewHolder can switch its selected state, and image receives the
     * provider's image.
     */
    class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView
        val lyn: ConstraintLayout

        init {
            image = view.findViewById(R.id.image) as ImageView

            lyn = view.findViewById<View>(R.id.lyn) as ConstraintLayout

        }
    }

}//end of main recycler class

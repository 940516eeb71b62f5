/*
 * Displays finance providers as image tiles in a RecyclerView, each row inflated from
 * custommodels_finance. For each position, onBindViewHolder resolves the provider's image through
 * Utility.getImage and passes the result to Tools.displayImageViewOriginal. Unlike
 * OfferFinanceRecycleAdapter, it sets no selection state on its rows.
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
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.FinanceProviderData

class OfferFinanceConfirmRecycleAdapter(val context: Context, val data: List<FinanceProviderData>, val listener: ItemListener?) : RecyclerView.Adapter<OfferFinanceConfirmRecycleAdapter.ViewHolder>() {

    interface ItemListener {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.custommodels_finance, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The stored image value is resolved with the context before loading, and a null result is
        // handed to the loader unchanged.
        var image : String? = Utility.getInstance().getImage(context,data.get(position).image)
        Tools.displayImageViewOriginal(context,holder.image,image)

    }

    /**
     * The image view is found once per inflated row, so binding a recycled row does no further
     * lookups.
     */
    class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image) as ImageView
        private val lyn: ConstraintLayout
        init {

            lyn = view.findViewById<View>(R.id.lyn) as ConstraintLayout

        }
    }
}//end of main recycler class

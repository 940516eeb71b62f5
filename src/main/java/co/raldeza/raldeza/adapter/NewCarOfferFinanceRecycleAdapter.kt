/*
 * Adapter that shows each finance provider's image in a circular image view, one row per entry in
 * data. Binding resolves the provider's image field through Utility.getImage with the adapter's
 * context and passes the result to Tools.displayImageViewOriginal. ItemListener declares no
 * methods.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.mikhaellopez.circularimageview.CircularImageView

import io.swagger.client.model.FinanceProviderData

class NewCarOfferFinanceRecycleAdapter(val context: Context, val data: List<FinanceProviderData?>, val listener: ItemListener?) : RecyclerView.Adapter<NewCarOfferFinanceRecycleAdapter.ViewHolder>() {
    interface ItemListener {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {



        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.custommodels_circle_finance, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The !! calls throw if Utility has no instance or the entry at this position is null.
        var image = Utility.getInstance()!!.getImage(context, data[position]!!.image);

        Tools.displayImageViewOriginal(context, holder.image, image);

    }



    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Looked up once per inflated row and reused on every bind.
         */
        val image = view.findViewById<CircularImageView>(R.id.image);
        private val lyn: ConstraintLayout? = view.findViewById<ConstraintLayout>(R.id.lyn)



    }

}

/*
 * Binds a list of new-car offers into selectable rows, choosing Arabic or English layouts and
 * price suffixes from Utility.getIsAr(). Each row's selected state comes from a static selected
 * index in OwnDealsStep1 when the context is an OwnOffersAcitivity, and in OwnDealsFragmentStep2
 * otherwise. A tap on a row reports its position to ItemListener and then rebinds every row. The
 * details icon fetches the full car record through MobileApi inside the shared progress dialog and
 * opens NewCarsDetails with the result as JSON, showing an error toast when the fetch fails.
 */
package co.raldeza.raldeza.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnDealsStep1
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep2
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CustomNewCarData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class OfferResultCarsRecycleAdapter(
    val context: Context,
    val data: List<CustomNewCarData>,
    val listener: ItemListener?,

) : RecyclerView.Adapter<OfferResultCarsRecycleAdapter.ViewHolder>() {
    private var lastPosition = -1
    private var on_attach = true
    lateinit var mdToast: MDToast
    val nf = NumberFormat.getNumberInstance(Locale.US)

    /**
     * The same object as nf, cast so onBindViewHolder can set its pattern.
     */
    val format = nf as DecimalFormat


    /**
     * Reassigned in every onCreateViewHolder, so showProgressBar and hideProgressBar act on the
     * dialog built for the most recently created holder.
     */
    lateinit var progress: Utility.TransparentProgressDialog

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferResultCarsRecycleAdapter.ViewHolder {

        // The context must be an Activity here, and an AppCompatActivity later for getWidth.
        progress = Utility.getInstance().ShowAlert(context as Activity)
        val inflater = LayoutInflater.from(context)

        return OfferResultCarsRecycleAdapter.ViewHolder(inflater.inflate(
            if (Utility.getIsAr()) R.layout.row_offer_cars_ar
            else R.layout.row_offers_car_en, parent, false))
    }

    override fun getItemCount(): Int = data.size


    override fun onBindViewHolder(holder: OfferResultCarsRecycleAdapter.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The pattern "0.###" keeps up to three decimals with no grouping separators.
        format.applyPattern("0.###")
        // Only one row matches the stored index, so at most one row is drawn as selected.
        if(context is OwnOffersAcitivity){
            if (OwnDealsStep1.posCarSelected == position){
                holder.lyt.isSelected = true
            }else{
                holder.lyt.isSelected = false
            }
        }else{
            if (OwnDealsFragmentStep2.posCarSelected == position){
                holder.lyt.isSelected = true
            }else{
                holder.lyt.isSelected = false
            }
        }


        holder.title.text = Utility.getInstance().getValue(data[position].title)
        // Prices above 1000 are shown in thousands
        if (data[position].price > 1000) {
            holder.price.text = if (Utility.getIsAr()) (Utility.getInstance().getFormatedAmount(data[position].price / 1000) + " دك")
                .replace(".", ",") else (Utility.getInstance()
                .getFormatedAmount(data[position].price / 1000) + " KD").replace(".",",")
        }
        else {
            // Prices of 1000 or less are rounded to a whole number first, so 950.6 shows as "951
            // KD".
            holder.price.text = if (Utility.getIsAr()) (format.format(Math.round(data[position].price)).toString() + " دك")
                .replace(".", ",") else (format.format(Math.round(data[position].price)).toString() + " KD").replace(".", ",")

        }


        val width = Utility.getInstance().getWidth(context as AppCompatActivity)
        // Each row is the screen width minus 270, and its image is requested at full screen width
        // and 270 high.
        holder.lyt.layoutParams.width = width - 270


        // Stays empty when the model has no id, and that empty value is what gets passed to the
        // image loader.
        var imageValue = ""
        if ( data[position].model.id != null &&  data[position].model.id.isNotEmpty()) {
            imageValue =
                Utility.getInstance().getCarsImage(context, data[position].model.id)
        }


        ToolsLoadImages.displayImageViewWithBitmapResize(
            context,
            holder.image,
            null,
            width,
            270,
            imageValue
        )


        holder.lyt.setOnClickListener { view ->
            listener!!.onItemClick(position)
            // Rebinds every row so the selection check above runs again for all positions.
            notifyDataSetChanged()
        }

        holder.details.setOnClickListener { view ->
            val mobileApi = MobileApi()
            showProgressBar()
            // The callback treats a missing response or a response without an id as a failure and
            // shows the localized error toast instead of opening the details screen.
            mobileApi.carGetNewCarDetails(data[position].id, Response.Listener {
                hideProgressBar()
                if (it != null) {
                    if (it.id != null) {
                        val mIntent = Intent(context, NewCarsDetails::class.java)
                        // The whole response is serialized with Gson so NewCarsDetails can rebuild
                        // it from a string extra.
                        mIntent.putExtra("customNewCarData", Gson().toJson(it))
                        mIntent.putExtra("isOffer", "false")
                        mIntent.putExtra("from", "list")
                        mIntent.putExtra("origin", "offer")
                        context.startActivity(mIntent)
                    } else {

                        displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
                    }
                } else {
                    displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))

                }


            }, Response.ErrorListener {

                displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))

                // The error path hides the dialog after the toast, while the success path hides it
                // before handling the result.
                hideProgressBar()
            })
        }
    }

    fun showToast(msg: String) {
        mdToast =
            MDToast.makeText(context, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast!!.show()
    }

    fun showProgressBar() {
        progress!!.show()

    }

    fun hideProgressBar() {
        // The isShowing check makes a second hide call do nothing.
        if (progress!!.isShowing) {
            progress!!.dismiss()

        }
    }


    /**
     * Views are looked up once per inflated row, so both the Arabic and English layouts need every
     * one of these ids.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val title = view.findViewById<TextView>(R.id.makeTxt)
        val image = view.findViewById<ImageView>(R.id.image)
        val price = view.findViewById<TextView>(R.id.startingPrice)
        val details = view.findViewById<ImageView>(R.id.details)
        val lyt = view.findViewById<LinearLayout>(R.id.lyt)



    }


    interface ItemListener {
        fun onItemClick(position: Int)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll state change clears on_attach, and it is never set back to true.
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        super.onAttachedToRecyclerView(recyclerView);
    }

    fun displayError(msg: String) {
        mdToast = MDToast.makeText(context, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(
            context,
            msg,
            MDToast.LENGTH_LONG,
            MDToast.TYPE_WARNING
        )
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }
}

/*
 * Lists the offers of a car, pairing each OffersType in data with the OfferDetailsdata at the same
 * index in dataCust. Each row shows the offer image tinted with the offer's color, plus a
 * description whose line breaks are normalised for the current language. Tapping a row opens a
 * full-width dialog with that offer's name and description. The divider under a row is hidden only
 * on the last row.
 */
package co.raldeza.raldeza.adapter

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.OfferDetailsdata
import io.swagger.client.model.OffersType

/**
 * dataCust is read at the same index as data, so it must hold at least as many items as data.
 */
class OffersListCarDetailsRecycleAdapter(val context: AppCompatActivity, val data: List<OffersType>,val dataCust: List<OfferDetailsdata>, val listener: ItemListener?) : RecyclerView.Adapter<OffersListCarDetailsRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(if (Utility.getIsAr())R.layout.offers_details_items_ar else R.layout.offers_details_items_en, parent, false)


                // The holder is returned without binding; onBindViewHolder fills it in.
                return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.image)
        val title = view.findViewById<TextView>(R.id.title)
        val line = view.findViewById<View>(R.id.line)
        private val lyn = view.findViewById<LinearLayout>(R.id.lyn)


    }

    override fun getItemCount(): Int {
    return data.size
}

    /**
     * Both the image URL and the tint come from the OffersType at this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = Utility.getInstance().getCarsImageOffers(context, data[position].key)
        Tools.displayImageViewOriginalNoPlaceHolder(context, holder.image, url)
        // MULTIPLY blends the image with the offer color; the color is stored as hex digits
        // without '#'.
        holder.image.setColorFilter( Color.parseColor("#"+data[position].color),PorterDuff.Mode.MULTIPLY)

        // Line breaks become "/" separators, edge separators are trimmed, then breaks are restored per language
        var desc=if (Utility.getIsAr())dataCust[position].descriptionAr.replace("\n\n","/").replace("\n","/") else dataCust[position].descriptionEn.replace("\n\n","/").replace("\n","/")
        // Only one trailing separator is removed, so "A/B//" becomes "A/B/".
        if (desc.endsWith("/")){
            desc=desc.substring(0,desc.length-1)
        }
        // Only the first leading "/" is removed. For example "\nA\n\nB\n" becomes "/A/B/", then
        // "A/B", and finally "A\nB" in Arabic or "A\n\nB" in English.
        if (desc.startsWith("/")){
            desc=desc.replaceFirst("/","")
        }
        desc=if (Utility.getIsAr())desc.replace("/","\n") else desc.replace("/","\n\n")
        holder.title.text=desc
        // The listener captures the position at bind time, and the dialog shows that row's
        // OffersType.
        holder.itemView.setOnClickListener { onItemClickDetails(context, data[position]) }

        // Both branches are set because recycled holders may come from the last row, where the
        // divider was hidden.
        if (position==data.size-1){
            holder.line.visibility=View.GONE
        }else{
            holder.line.visibility=View.VISIBLE
        }

    }

    /**
     * Builds a cancelable dialog in the app language with a transparent window background, so the
     * layout's own shape shows. btnNo dismisses it. The name and description come from item, not
     * from dataCust.
     */
    fun onItemClickDetails(context: AppCompatActivity,item:OffersType){
        val dialog = Dialog(context)
        dialog.setContentView(if (Utility.getIsAr())R.layout.final_dialog_offers_details_ar else R.layout.final_dialog_offers_details_en)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        val displayMetrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The dialog is sized to the full display width and the full height of its parent.
        val displayWidth = displayMetrics.widthPixels
        lp.width=displayWidth
        lp.height=WindowManager.LayoutParams.MATCH_PARENT
        val btnNo:TextView=dialog.findViewById(R.id.btnNo) as TextView
        btnNo.setOnClickListener { dialog.dismiss() }
        val txtNm:TextView=dialog.findViewById(R.id.txtNm) as TextView
        val txt:TextView=dialog.findViewById(R.id.txt) as TextView
        txt.text=if (Utility.getIsAr())item.descAr else item.descEn
        txtNm.text=if (Utility.getIsAr())item.nameAr else item.nameEn



        dialog.show()
    }

    interface ItemListener {
    }
}

/*
 * Shows one row per finance provider with its rate for the chosen period and its profit, total and
 * installment amounts, and opens an installment bottom sheet on tap. Period, car price, down
 * payment and car id come from static state on FinanceCalculatorActivity, so the host screen must
 * set them before rows are bound or tapped. onCreateViewHolder picks the Arabic or default layout,
 * ViewHolder caches the views, and onBindViewHolder formats each amount and wires the click.
 */
package co.raldeza.raldeza.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.FinanceCalculator.FinanceCalculatorActivity
import co.raldeza.raldeza.activity.newCarsList.FragmentBottomInstallment
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.FinanceProviderData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * context is an AppCompatActivity so its supportFragmentManager can show the bottom sheet; it also
 * inflates rows and loads images.
 */
class FinanceCalculatorRecycleAdapter(val context: AppCompatActivity, val data: List<FinanceProviderData>, val listener: FinanceCalculatorRecycleAdapter.ItemListener?, val animation_type: Int) :
        RecyclerView.Adapter<FinanceCalculatorRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Utility.getIsAr() is checked per inflation, so only holders created after a language
        // change get the other layout.
        val v = inflater.inflate(if (Utility.getIsAr()) R.layout.finance_calculator_item_ar else R.layout.finance_calculator_item, parent, false)
        return ViewHolder(v)

    }

    interface ItemListener {

    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Even positions get white and odd ones light grey, e.g. position 0 white and 1 grey;
        // setting both cases keeps recycled rows from keeping a stale colour.
        if (position % 2 == 0) {
            holder.lyn.setBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            holder.lyn.setBackgroundColor(Color.parseColor("#f6f6f6"))
        }

        // The ImageView is updated only when getImage returns a non-null value.
        val image = Utility.getInstance().getImage(context, data[position].image)

        image?.let {
            Tools.displayImageViewOriginal(context, holder.image, it)
        }


        // Periods 1 to 5 map to oneYear through fiveYears; an unmatched period or a null field
        // ends as 0.0, shown as "0".
        var rateVallue: Any? = 0.0
        when (FinanceCalculatorActivity.currentPeriod) {
            1 -> rateVallue = data[position].oneYear
            2 -> rateVallue = data[position].twoYears
            3 -> rateVallue = data[position].threeYears
            4 -> rateVallue = data[position].fourYears
            5 -> rateVallue = data[position].fiveYears
        }
        // US locale keeps '.' as the decimal mark; no grouping, at most three fraction digits, and
        // no trailing point, so 3.5 prints "3.5" and 7.0 prints "7".
        val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        df.applyPattern("###############.###")
        df.isDecimalSeparatorAlwaysShown = false
        val rateValue = df.format(rateVallue ?: 0.0)

        holder.rateValue.text = rateValue.toString()


        holder.lyn.setOnClickListener {
            if (FinanceCalculatorActivity.previousNumberDown.toString().toDouble() > FinanceCalculatorActivity.previousNumber.toString().toDouble()) {
                MDToast.makeText(context, if (Utility.getIsAr()) "الرجاء إدخال مبلغ أقل من سعر السيارة" else "Please input a lower value than the price of the car", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
            } else {
                val installment = FragmentBottomInstallment()
                installment.setActivity(context)
                installment.setFinanceProviderData(data[position])
                // carID is passed only when it is non-null; the other setters always run before
                // show.
                FinanceCalculatorActivity.carID?.let { installment.setData(it) }

                installment.setTotalAmount(FinanceCalculatorActivity.previousNumber.toString().toDouble())
                installment.setDown(FinanceCalculatorActivity.previousNumberDown.toString().toDouble())
                installment.setPeriode(FinanceCalculatorActivity.currentPeriod)
                installment.show(context.supportFragmentManager, installment.tag)
            }
        }
        // Reset so a reused row does not show another provider's amount when this one's is null.
        holder.profitValue.text = ""
        holder.totalValue.text = ""
        holder.installmentValue.text = ""

        val p = data[position].profitValue
        if (p != null) {
            // Values of 1000 or more are scaled down by 1000 for getFormatedAmount with dots
            // swapped for commas, e.g. 2500 is passed as 2.5; below 1000 they are rounded to whole
            // numbers, so 999.4 shows "999".
            if (p >= 1000) {
                val profitValue = Utility.getInstance().getFormatedAmount(p / 1000).replace(".", ",")
                holder.profitValue.text = profitValue
            } else {
                df.applyPattern("0.###")
                val profitValue = df.format(Math.round(p)).replace(".", ",")
                holder.profitValue.text = profitValue
            }
        }

        val tv = data[position].totalValue
        if (tv != null) {
            if (tv >= 1000) {
                val totalValue = Utility.getInstance().getFormatedAmount(tv / 1000).replace(".", ",")
                holder.totalValue.text = totalValue
            } else {
                df.applyPattern("0.###")
                val totalValue = df.format(Math.round(tv)).replace(".", ",")
                holder.totalValue.text = totalValue
            }
        }

        val iv = data[position].installmentValue
        if (iv != null) {
            // The thousands rule is applied again with Double.compare; reapplying "0.###" on df
            // overrides the rate pattern set above.
            if (java.lang.Double.compare(iv, 1000.0) >= 0) {
                val installmentValue = Utility.getInstance().getFormatedAmount(iv / 1000).replace(".", ",")
                holder.installmentValue.text = installmentValue
            } else {
                df.applyPattern("0.###")
                val installmentValue = df.format(Math.round(iv)).replace(".", ",")
                holder.installmentValue.text = installmentValue
            }
        }


    }

    /**
     * Finds each view once when the holder is built; lyn is the row container that is coloured and
     * made clickable during binding.
     */
    class ViewHolder
    //Class constructor:
    constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView
        val rateValue: TextView
        val profitValue: TextView
        val totalValue: TextView
        val installmentValue: TextView
        private val imageOpen: ImageView
        val lyn: ConstraintLayout


        init {

            image = itemView.findViewById(R.id.image)
            rateValue = itemView.findViewById(R.id.rateValue)
            profitValue = itemView.findViewById(R.id.profitValue)
            installmentValue = itemView.findViewById(R.id.installmentValue)
            totalValue = itemView.findViewById(R.id.totalValue)
            imageOpen = itemView.findViewById(R.id.imageOpen)
            lyn = itemView.findViewById(R.id.lyn)
        }
    }

}

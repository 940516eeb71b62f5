/*
 * Fills a list of finance providers, one row per provider, showing each provider's rate for the
 * chosen period and its profit, total and installment amounts, and opens an installment bottom
 * sheet when a row is tapped. The period, car price and down payment are read from shared state on
 * financeFragment rather than passed in. The period is read when a row is bound, and the price and
 * down payment when it is tapped. onCreateViewHolder picks an Arabic or default row layout,
 * ViewHolder caches that row's views once, and onBindViewHolder fills them from data[position].
 */
package co.raldeza.raldeza.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.FinanceCalculator.financeFragment
import co.raldeza.raldeza.activity.newCarsList.FragmentBottomInstallment
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.FinanceProviderData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * context is a FragmentActivity because its supportFragmentManager hosts the bottom sheet and it
 * is also handed to the image loader and the sheet.
 */
class FinanceCalculatorFragmentRecycleAdapter(val context: FragmentActivity, val data: List<FinanceProviderData>, val listener: FinanceCalculatorFragmentRecycleAdapter.ItemListener?, val animation_type: Int) :
        RecyclerView.Adapter<FinanceCalculatorFragmentRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinanceCalculatorFragmentRecycleAdapter.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The layout is chosen from Utility.getIsAr() at inflation time, so a holder keeps the
        // layout it was built with for as long as it is recycled.
        val v = inflater.inflate(if (Utility.getIsAr()) R.layout.finance_calculator_item_ar else R.layout.finance_calculator_item, parent, false)
        return ViewHolder(v)

    }

    interface ItemListener {

    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FinanceCalculatorFragmentRecycleAdapter.ViewHolder, position: Int) {
        // Rows alternate white at even positions and light grey at odd ones, e.g. position 3 is
        // grey; both branches set a colour, so a recycled holder never keeps its old background.
        if (position % 2 == 0) {
            holder.lyn.setBackgroundColor(Color.parseColor("#ffffff"))
        } else {
            holder.lyn.setBackgroundColor(Color.parseColor("#f6f6f6"))
        }

        // The picture is set only when getImage returns a non-null value.
        val image = Utility.getInstance().getImage(context, data[position].image)

        image?.let {
            Tools.displayImageViewOriginal(context, holder.image, it)
        }


        // currentPeriod values 1 to 5 pick the matching year field; any other value keeps the 0.0
        // default, and a null field falls back to 0.0 below, so the rate shows "0".
        var rateVallue: Any? = 0.0
        when (financeFragment.currentPeriod) {
            1 -> rateVallue = data[position].oneYear
            2 -> rateVallue = data[position].twoYears
            3 -> rateVallue = data[position].threeYears
            4 -> rateVallue = data[position].fourYears
            5 -> rateVallue = data[position].fiveYears
        }
        // Locale.US fixes '.' as the decimal point; the pattern has no grouping and up to three
        // decimals, so 4.25 prints "4.25" and 5.0 prints "5" because the separator is hidden when
        // there is no fraction.
        val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        df.applyPattern("###############.###")
        df.isDecimalSeparatorAlwaysShown = false
        val rateValue = df.format(rateVallue ?: 0.0)

        holder.rateValue.text = rateValue.toString()


        holder.lyn.setOnClickListener {
            if (financeFragment.previousNumberDown.toString().toDouble() > financeFragment.previousNumber.toString().toDouble()) {
                MDToast.makeText(context, if (Utility.getIsAr()) "الرجاء إدخال مبلغ أقل من سعر السيارة" else "Please input a lower value than the price of the car", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
            } else {
                // The sheet receives the tapped provider, the activity, price, down payment and
                // period before show is called.
                val installment = FragmentBottomInstallment()
                installment.setFinanceProviderData(data[position])
                installment.setActivity(context)
                installment.setTotalAmount(financeFragment.previousNumber.toString().toDouble())
                installment.setDown(financeFragment.previousNumberDown.toString().toDouble())
                installment.setPeriode(financeFragment.currentPeriod)
                installment.show(context.supportFragmentManager, installment.tag)
            }
        }
        // Cleared first so a recycled row shows blank for any amount that is null for this
        // provider.
        holder.profitValue.text = ""
        holder.totalValue.text = ""
        holder.installmentValue.text = ""
        val p = data[position].profitValue
        if (p != null) {
            // Amounts of 1000 or more are divided by 1000 before getFormatedAmount and any dots
            // are turned into commas, e.g. 1500 goes in as 1.5; smaller ones are rounded to a
            // whole number, so 740.6 shows "741".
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
            // Same thousands rule as for profit and total, written with Double.compare against
            // 1000.0; the "0.###" pattern reapplied on df replaces the rate pattern set earlier.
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
     * Looks up the row's views once per holder so every bind reuses them; lyn is the row container
     * that carries the background colour and the click handler.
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

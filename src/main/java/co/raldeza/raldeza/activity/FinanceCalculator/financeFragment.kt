/*
 * Works out, for every finance provider, the profit, total and monthly installment of a car price
 * less a down payment over one to five years, and lists them. Two AmountWatchers keep the
 * comma-free digits of the price and down-payment fields in the companion and call refresh() on
 * each accepted change. The period buttons set currentPeriod and call refresh() too. refresh()
 * runs calculate() over financeProviderDataList, which displayFinanceProviderList fills, then
 * sorts the results and hands them to a new adapter. The companion state outlives the fragment and
 * is shared with the adapter.
 */
package co.raldeza.raldeza.activity.FinanceCalculator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.adapter.FinanceCalculatorFragmentRecycleAdapter
import co.raldeza.raldeza.tools.Utility

import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.FinanceProviderData

import java.util.Comparator

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * The Finance tab of MainActivity: FinanceCalculatorActivity's installment calculator, with no car
 * handed in. The price, down payment and period live in the companion, where
 * FinanceCalculatorFragmentRecycleAdapter reads them when a provider is tapped.
 */
class financeFragment : Fragment(), FinanceCalculatorViewInterface {
    /**
     * Passed unchanged to every adapter that refresh() builds.
     */
    private val animation_type: Int = 1

    /**
     * The providers as displayFinanceProviderList last delivered them, sorted by one-year rate;
     * empty until then.
     */
    lateinit var financeProviderDataList: List<FinanceProviderData>
    /**
     * The providers with their computed values, rebuilt by calculate() and then replaced by a
     * sorted list in refresh(); it holds the same provider objects as financeProviderDataList, and
     * calculate() writes its results onto those objects.
     */
    lateinit var FinalfinanceProviderDataList: MutableList<FinanceProviderData>
    lateinit var recyclerView: RecyclerView
    lateinit var suggestedPrice: EditText
    lateinit var downPay: EditText
    /**
     * The five period buttons; index i stands for i + 1 years, the value that currentPeriod takes.
     */
    lateinit var years: List<TextView>

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Arabic and English each have their own layout, and both must carry the ids that
        // onViewCreated looks up.
        return inflater.inflate(if (Utility.getIsAr()) R.layout.finance_fragment_ar else R.layout.finance_fragment_en, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        suggestedPrice = view.findViewById(R.id.suggestedPrice)
        downPay = view.findViewById(R.id.downPay)
        years = listOf(R.id.years1, R.id.years2, R.id.years3, R.id.years4, R.id.years5).map { view.findViewById<TextView>(it) }
        recyclerView = view.findViewById(R.id.recycle)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Starts empty, so the refresh() at the end of this method has a list to walk before any
        // providers are delivered.
        financeProviderDataList = ArrayList()
        FinanceCalculatorPresenter(this, activity as AppCompatActivity).GetAllFinanceProvider()
        // Each period button selects itself alone, then recomputes for that period.
        for (i in years.indices) {
            years[i].setOnClickListener {
                currentPeriod = i + 1
                refresh()
            }
        }
        // Each field gets its own watcher; isDown tells the watcher which companion value it
        // keeps.
        suggestedPrice.addTextChangedListener(AmountWatcher(suggestedPrice, false))
        downPay.addTextChangedListener(AmountWatcher(downPay, true))
        // This first pass marks the button of the saved period, which may be left over from an
        // earlier fragment because currentPeriod lives in the companion.
        refresh()
    }

    /**
     * Computes each provider's profit, total and monthly installment for the chosen period from its
     * rate (a percentage of the financed amount: the price less a down payment not above it).
     */
    fun calculate() {
        // A fresh list on each call, so providers from an earlier call do not pile up.
        FinalfinanceProviderDataList = ArrayList()
        for (finance in financeProviderDataList) {
            // A period outside 1 to 5 leaves the rate at 0.0, so the profit comes out as zero.
            var interestRate: Double? = 0.0
            when (currentPeriod) {
                1 -> interestRate = finance.oneYear
                2 -> interestRate = finance.twoYears
                3 -> interestRate = finance.threeYears
                4 -> interestRate = finance.fourYears
                5 -> interestRate = finance.fiveYears
            }
            // With the price field empty nothing is computed, and each provider keeps the values
            // of its last computation.
            if (suggestedPrice.text.toString().length != 0) {
                var currentAmount = previousNumber.toDouble()
                val downPayValue = if (downPay.text.toString().length != 0) previousNumberDown.toDouble() else 0.0
                // A down payment above the price is not subtracted: a price of 50000 with a down
                // payment of 60000 finances the full 50000.
                if (downPayValue > 0.0 && currentAmount >= downPayValue) {
                    currentAmount -= downPayValue
                }
                // The rate is applied once over the whole period. Example: price 100000, down
                // 20000, rate 5 and period 3 give financed 80000, profit 4000, total 84000 and
                // installment 84000 / 36 = 2333.33.
                val profitAmount = currentAmount * interestRate!! / 100
                finance.profitValue = profitAmount
                finance.totalValue = currentAmount + profitAmount
                finance.installmentValue = (currentAmount + profitAmount) / (currentPeriod * 12)
            }
            // Every provider is listed, whether or not its values were computed.
            FinalfinanceProviderDataList.add(finance)
        }
    }

    /**
     * Marks the chosen period and shows the providers computed for it: highest order first, and
     * within one order the lowest profit first. A provider with no rate for the period leaves the
     * list as it was.
     */
    fun refresh() {
        for (i in years.indices) {
            // Exactly one button, the one for currentPeriod, ends up selected.
            years[i].isSelected = i + 1 == currentPeriod
        }
        try {
            calculate()
            // Sorting an ordered stream is stable, so the second sort is the main key: order
            // descending, with ties keeping the profit-ascending order of the first sort. Swapping
            // the two calls would make profit the main key.
            val comparator = Comparator<FinanceProviderData> { finance, finance2 -> finance.profitValue.compareTo(finance2.profitValue) }
            val comparatorByOrder = Comparator<FinanceProviderData> { finance, finance2 -> finance2.order.compareTo(finance.order) }
            val o: Any = StreamSupport
                .stream(FinalfinanceProviderDataList)
                .sorted(comparator)
                .sorted(comparatorByOrder)
                .collect(Collectors.toList())
            FinalfinanceProviderDataList = o as MutableList<FinanceProviderData>
            // A new adapter on each refresh makes the RecyclerView redraw from the sorted list;
            // activity!! needs the fragment to be attached.
            recyclerView.adapter = FinanceCalculatorFragmentRecycleAdapter(activity!!, FinalfinanceProviderDataList, null, animation_type)
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Keeps the raw digits of an amount field in the companion and shows them as the activity
     * does (four digits and more in thousands, with a comma); a down payment above the price is
     * refused with an error and the list keeps its last results.
     */
    inner class AmountWatcher(val field: EditText, val isDown: Boolean) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            try {
                // The commas come from the formatting below, so they are stripped before the
                // digits are compared and stored.
                val s = editable.toString().replace(",", "")
                // Clearing the down payment counts as zero, so calculate() subtracts nothing;
                // clearing the price keeps its last value. Both cases then return without a
                // refresh.
                if (isDown && s.length == 0) previousNumberDown = "0"
                // Unchanged digits, as when only the formatting differs, skip the rest.
                if (s == (if (isDown) previousNumberDown else previousNumber) || s.length == 0) {
                    return
                }
                if (isDown) previousNumberDown = s else previousNumber = s
                val length = field.text.length
                val selectionEnd = field.selectionStart
                // The watcher is detached while it rewrites the text, so setText does not call it
                // again.
                field.removeTextChangedListener(this)
                // Four or more digits go through getFormatedAmount of the value divided by 1000,
                // with dots turned into commas; shorter input such as 950 is left as typed.
                field.setText(if (s.length >= 4) Utility.getInstance().getFormatedAmount(s.toDouble() / 1000).replace(".", ",") else s)
                // Shifts the cursor by the change in length, so a comma inserted to its left keeps
                // it after the same digit.
                val endIndexNew = selectionEnd + (field.text.length - length)
                if (endIndexNew > 0) {
                    field.setSelection(endIndexNew)
                }
                field.addTextChangedListener(this)
                // The stored values are compared, not the field texts: a price of 40000 with a
                // down payment of 45000 shows the error and refresh() is skipped.
                if (previousNumberDown.toDouble() > previousNumber.toDouble()) {
                    displayError(if (Utility.getIsAr()) "الرجاء إدخال مبلغ أقل من سعر السيارة" else "Please input a lower value than the price of the car")
                } else {
                    refresh()
                }
            } catch (e: NumberFormatException) {
                displayError(if (Utility.getIsAr()) "يرجى إدخال قيمة صالحة" else "Please input a valid value")
            }
        }
    }

    fun displayError(msg: String) {
        MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
    }

    // Sorted by the one-year rate, as the activity keeps them.
    override fun displayFinanceProviderList(lstFinanceProvider: List<FinanceProviderData>) {
        // The stream sort is ascending, so the lowest one-year rate comes first. The list is not
        // shown here: it appears when refresh() next runs, on a period tap or an amount change.
        val o: Any = StreamSupport
            .stream(lstFinanceProvider)
            .sorted { finance: FinanceProviderData, finance2: FinanceProviderData -> finance.oneYear.compareTo(finance2.oneYear) }
            .collect(Collectors.toList())
        financeProviderDataList = o as List<FinanceProviderData>
    }

    /**
     * These are static, so they survive the fragment being recreated, every financeFragment shares
     * them, and FinanceCalculatorFragmentRecycleAdapter reads them.
     */
    companion object {
        // Raw digits, commas stripped, as calculate() parses them.
        var previousNumber: String = "0"
        var previousNumberDown: String = "0"
        /**
         * The number of years, 1 to 5, which equals the index in years plus one.
         */
        var currentPeriod: Int = 1
    }
}

/*
 * Runs an installment calculator: the user enters a car price and a down payment, picks a period
 * of one to five years, and sees each finance provider's profit, total and monthly installment.
 * The presenter hands providers to displayFinanceProviderList, which keeps them sorted by one-year
 * rate. calculate() then fills FinalfinanceProviderDataList from that list, using the companion's
 * previousNumber, previousNumberDown and currentPeriod. Each period tap or text edit reruns
 * calculate(), sorts the result by order descending with lower profit first among equal orders,
 * and installs a fresh adapter. initView must run before anything touches the companion's
 * suggestedPrice or downPay fields.
 */
package co.raldeza.raldeza.activity.FinanceCalculator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.adapter.FinanceCalculatorRecycleAdapter
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsAdv
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.FinanceProviderData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Comparator
import java.util.Locale

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class FinanceCalculatorActivity : AppCompatActivity(), FinanceCalculatorViewInterface
{
    // Set to 1 by the init block and passed unchanged to every adapter this class creates.
    private val animation_type: Int

    lateinit var mdToast: MDToast
    lateinit var financeProviderDataList: List<FinanceProviderData>
    // Rebuilt by each calculate() call and then replaced by its sorted copy. It holds the same
    // provider objects as financeProviderDataList, not copies, because calculate() adds the loop
    // variable itself.
    lateinit var FinalfinanceProviderDataList: MutableList<FinanceProviderData>

    init {
        animation_type = 1
    }

    lateinit var financeCalculatorPresenter: FinanceCalculatorPresenter

    lateinit var recyclerView: RecyclerView
    lateinit var financeCalculatorRecycleAdapter: FinanceCalculatorRecycleAdapter
    // Period tabs for one to five years. Every click handler sets exactly one of them selected,
    // matching currentPeriod.
    lateinit var years1: TextView

    lateinit var years2: TextView
    lateinit var years3: TextView
    lateinit var years4: TextView
    lateinit var years5: TextView
    lateinit var name: TextView

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val view: Int
        // Both layouts must contain every id that initView looks up, because the same lookups run
        // whichever language is chosen.
        view = if (Utility.getIsAr()) R.layout.finance_activity_calculator_ar else R.layout.finance_calculator_activity_en
        setContentView(view)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, "InstallmentsCalculator", "InstallmentsCalculator")
        // Must come before name.setText and before calculate(), since it assigns name, the year
        // tabs and the companion's EditTexts.
        initView()
        ToolsAdv.prePareAdv(this, "YOUR_AD_PLACEMENT_ID")
        name.setText(if (Utility.getIsAr()) "الأقساط" else "Installment")
        val from = intent.getStringExtra("from")
        // Starts empty so calculate() has a list to iterate before providers arrive.
        // displayFinanceProviderList replaces it, and whether that happens before the next lines
        // run depends on the presenter.
        financeProviderDataList = ArrayList()
        financeCalculatorPresenter = FinanceCalculatorPresenter(this, this)
        financeCalculatorPresenter.GetAllFinanceProvider()
        // One year is the default period, so currentPeriod is reset to match.
        currentPeriod = 1
        years1.isSelected = true
        // financeProviderDataList has a non-null type and was just assigned, so this block always
        // runs.
        if (financeProviderDataList != null)
        {
            // On a fresh start the price field is empty, so calculate() copies the providers into
            // the final list without computing any amounts.
            calculate()
            // Sorts by order, highest first.
            val o: Any = StreamSupport
                .stream(FinalfinanceProviderDataList)
                .sorted { o1: FinanceProviderData, o2: FinanceProviderData ->
                    o2.order.compareTo(
                        o1.order
                    )
                }
                .collect(Collectors.toList())
            FinalfinanceProviderDataList = o as MutableList<FinanceProviderData>
            financeCalculatorRecycleAdapter = FinanceCalculatorRecycleAdapter(this, FinalfinanceProviderDataList, null, animation_type)
            recyclerView.adapter = financeCalculatorRecycleAdapter
        }

        // from may be null. equals on a nullable String then returns false and the prefill is
        // skipped.
        if (from.equals("bottom"))
        {
            value = intent.getStringExtra("value").toString()
            carID = intent.getStringExtra("car")
            // Setting the text here fires no watcher, because both listeners are added further
            // down.
            suggestedPrice.setText(Utility.getInstance().getFormatedAmount(value.toDouble() / 1000).replace(".", ","))
            // Takes the raw extra rather than the formatted text, so calculate() parses a plain
            // number even though the field shows separators.
            previousNumber = value
            calculate()
            try
            {
                val comparator = Comparator<FinanceProviderData> { finance: FinanceProviderData, finance2: FinanceProviderData ->
                    finance.profitValue.compareTo(finance2.profitValue)

                }
                val comparatorByOrder = Comparator<FinanceProviderData> { finance: FinanceProviderData, finance2: FinanceProviderData ->
                    finance2.order.compareTo(finance.order)
                }
                // The second sort is stable on this ordered stream, so order decides first and
                // ties keep the profit order. Example: A (order 2, profit 500), B (order 2, profit
                // 300) and C (order 1, profit 100) come out as B, A, C.
                val o: Any = StreamSupport
                    .stream(FinalfinanceProviderDataList)
                    .sorted(comparator)
                    .sorted(comparatorByOrder)
                    .collect(Collectors.toList())
                FinalfinanceProviderDataList = o as MutableList<FinanceProviderData>
                financeCalculatorRecycleAdapter = FinanceCalculatorRecycleAdapter(this, FinalfinanceProviderDataList, null, animation_type)
                recyclerView.adapter = financeCalculatorRecycleAdapter
            }
            catch (e: NullPointerException)
            {

            }
        }

        // The five period handlers are identical apart from the period number and the tab they
        // select.
        years1.setOnClickListener {
            currentPeriod = 1
            years1.isSelected = true
            years2.isSelected = false
            years3.isSelected = false
            years4.isSelected = false
            years5.isSelected = false
            // Recalculation must come before the sort, because profitValue depends on the period.
            // This call sits outside the try, so only the sort and the adapter swap are guarded.
            calculate()
            // A NullPointerException from the sort is swallowed, and the previous adapter stays on
            // screen.
            try
            {

                val o: Any = StreamSupport
                    .stream(FinalfinanceProviderDataList)
                    .sorted { o11, o2 ->
                        o11.profitValue.compareTo(o2.profitValue)
                    }
                    .sorted { o1, o2 ->
                        o2.order.compareTo(
                            o1.order
                        )
                    }
                    .collect(Collectors.toList())
                FinalfinanceProviderDataList = o as MutableList<FinanceProviderData>
                financeCalculatorRecycleAdapter = FinanceCalculatorRecycleAdapter(this, FinalfinanceProviderDataList, null,
                    animation_type
                )
                recyclerView.adapter = financeCalculatorRecycleAdapter
            }
            catch (e: NullPointerException)
            {

            }
        }

        years2.setOnClickListener {
            currentPeriod = 2
            years1.isSelected = false
            years2.isSelected = true
            years3.isSelected = false
            years4.isSelected = false
            years5.isSelected = false
            calculate()
            try
            {

                val o: Any = StreamSupport
                    .stream(FinalfinanceProviderDataList)
                    .sorted { o11, o2 ->
                        o11.profitValue.compareTo(o2.profitValue)
                    }
                    .sorted { o1, o2 ->
                        o2.order.compareTo(
                            o1.order
                        )
                    }
                    .collect(Collectors.toList())
                FinalfinanceProviderDataList = o as MutableList<FinanceProviderData>
                financeCalculatorRecycleAdapter = FinanceCalculatorRecycleAdapter(this, FinalfinanceProviderDataList, null,
                    animation_type
                )
                recyclerView.adapter = financeCalculatorRecycleAdapter
            }
            catch (e: NullPointerException)
            {

            }
        }



        years3.setOnClickListener {
            currentPeriod = 3
            years1.isSelected = false
            years2.isSelected = false
            years3.isSelected = true
            years4.isSelected = false
            years5.isSelected = false
            calculate()
            try
            {

                val o: Any = StreamSupport
                    .stream(FinalfinanceProviderDataList)
                    .sorted { o11, o2 ->
                        o11.profitValue.compareTo(o2.profitValue)
                    }
                    .sorted { o1, o2 ->
                        o2.order.compareTo(
                            o1.order
                        )
                    }
                    .collect(Collectors.toList())
                FinalfinanceProviderDataList = o as MutableList<FinanceProviderData>
                financeCalculatorRecycleAdapter = FinanceCalculatorRecycleAdapter(this, FinalfinanceProviderDataList, null,
                    animation_type
                )
                recyclerView.adapter = financeCalculatorRecycleAdapter
            }
            catch (e: NullPointerException)
            {

            }
        }

        years4.setOnClickListener {
            currentPeriod = 4
            years1.isSelected = false
            years2.isSelected = false
            years3.isSelected = false
            years4.isSelected = true
            years5.isSelected = false
            calculate()
            try
            {

                val o: Any = StreamSupport
                    .stream(FinalfinanceProviderDataList)
                    .sorted { o11, o2 ->
                        o11.profitValue.compareTo(o2.profitValue)
                    }
                    .sorted { o1, o2 ->
                        o2.order.compareTo(
                            o1.order
                        )
                    }
                    .collect(Collectors.toList())
                FinalfinanceProviderDataList = o as MutableList<FinanceProviderData>
                financeCalculatorRecycleAdapter = FinanceCalculatorRecycleAdapter(this, FinalfinanceProviderDataList, null,
                    animation_type
                )
                recyclerView.adapter = financeCalculatorRecycleAdapter
            }
            catch (e: NullPointerException)
            {

            }
        }

        years5.setOnClickListener {
            currentPeriod = 5
            years1.isSelected = false
            years2.isSelected = false
            years3.isSelected = false
            years4.isSelected = false
            years5.isSelected = true
            calculate()
            try
            {

                val o: Any = StreamSupport
                    .stream(FinalfinanceProviderDataList)
                    .sorted { o11, o2 ->
                        o11.profitValue.compareTo(o2.profitValue)
                    }
                    .sorted { o1, o2 ->
                        o2.order.compareTo(
                            o1.order
                        )
                    }
                    .collect(Collectors.toList())
                FinalfinanceProviderDataList = o as MutableList<FinanceProviderData>
                financeCalculatorRecycleAdapter = FinanceCalculatorRecycleAdapter(this, FinalfinanceProviderDataList, null,
                    animation_type
                )
                recyclerView.adapter = financeCalculatorRecycleAdapter
            }
            catch (e: NullPointerException)
            {

            }
        }

        // Reformats the price as the user types and refreshes the provider list once the price is
        // at least the down payment.
        suggestedPrice.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int)
            {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable)
            {
                try
                {
                    // The field shows ',' separators, so they are stripped to get the plain digits
                    // that are compared and stored.
                    val s = editable.toString().replace(",", "")

                    // If only the separators changed, or the field is empty, nothing happens.
                    // Clearing the price therefore keeps previousNumber at its last value.
                    if (s == previousNumber || s.length == 0)
                    {
                        return
                    }
                    previousNumber = s
                    // The length and cursor position are recorded before reformatting, so the
                    // cursor can be moved by however many characters the formatting adds.
                    val length = suggestedPrice.text.length
                    val selectionEnd = suggestedPrice.selectionStart
                    // Detached so the setText calls below do not re-enter this watcher. It is
                    // reattached after the cursor is restored.
                    suggestedPrice.removeTextChangedListener(this)
                    // Values of one to three characters are shown as typed. From four characters
                    // on, the text goes through getFormatedAmount on the value divided by 1000,
                    // with '.' turned into ','.
                    if (s.length >= 4)
                    {
                        suggestedPrice.setText(Utility.getInstance().getFormatedAmount(s.toDouble() / 1000).replace(".", ","))
                    }
                    else
                    {
                        suggestedPrice.setText(s)
                    }
                    // Example: with text length 5 and the cursor at 5, formatting to length 6
                    // moves the cursor to 6, after the same digit.
                    val endIndexNew = selectionEnd + (suggestedPrice.text.length - length)
                    // A position of zero or below is not applied, leaving the cursor where setText
                    // put it.
                    if (endIndexNew > 0)
                    {
                        suggestedPrice.setSelection(endIndexNew)
                    }
                    suggestedPrice.addTextChangedListener(this)

                    // A down payment above the price only shows an error. The list keeps its
                    // previous figures.
                    if (previousNumberDown.toDouble() > previousNumber.toDouble())
                    {
                        displayError(if (Utility.getIsAr()) "الرجاء إدخال مبلغ أقل من سعر السيارة" else "Please input a lower value than the price of the car")
                    }
                    else if (financeProviderDataList != null)
                    {

                        calculate()
                        val comparator = Comparator<FinanceProviderData> { finance: FinanceProviderData, finance2: FinanceProviderData ->
                            finance.profitValue.compareTo(finance2.profitValue)

                        }
                        val comparatorByOrder = Comparator<FinanceProviderData> { finance: FinanceProviderData, finance2: FinanceProviderData ->
                            finance2.order.compareTo(finance.order)
                        }
                        val o: Any = StreamSupport
                            .stream(FinalfinanceProviderDataList)
                            .sorted(comparator)
                            .sorted(comparatorByOrder)
                            .collect(Collectors.toList())
                        FinalfinanceProviderDataList = o as MutableList<FinanceProviderData>
                        financeCalculatorRecycleAdapter = FinanceCalculatorRecycleAdapter(this@FinanceCalculatorActivity,
                            FinalfinanceProviderDataList,
                            null, animation_type
                        )
                        recyclerView.adapter = financeCalculatorRecycleAdapter
                    }
                }
                catch (e: NumberFormatException)
                {
                    displayError(if (Utility.getIsAr()) "يرجى إدخال قيمة صالحة" else "Please input a valid value")

                }
                catch (e: NullPointerException)
                {
                }
                catch (e: IllegalArgumentException)
                {
                }

            }
        })

        // Mirrors the price watcher for the down payment, storing into previousNumberDown and
        // checking it against the last price.
        downPay.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable)
            {
                try
                {
                    val s = editable.toString().replace(",", "")
                    // A cleared field resets previousNumberDown to "0" before the early return.
                    // The next price check then treats the down payment as zero, although the list
                    // is not recalculated until another edit or tap.
                    if (s.length == 0) previousNumberDown = "0"
                    if (s == previousNumberDown || s.length == 0)
                    {
                        return
                    }
                    previousNumberDown = s
                    val length = downPay.text.length
                    val selectionEnd = downPay.selectionStart
                    downPay.removeTextChangedListener(this)
                    if (s.length >= 4)
                    {
                        downPay.setText(Utility.getInstance().getFormatedAmount(s.toDouble() / 1000).replace(".", ","))
                    }
                    else
                    {
                        downPay.setText(s)
                    }
                    val endIndexNew = selectionEnd + (downPay.text.length - length)
                    if (endIndexNew > 0)
                    {
                        downPay.setSelection(endIndexNew)
                    }
                    downPay.addTextChangedListener(this)

                    // Compares against the stored price, not the price field, so a cleared price
                    // field still uses the last price entered.
                    if (previousNumberDown.toDouble() > previousNumber.toDouble())
                    {
                        displayError(if (Utility.getIsAr()) "الرجاء إدخال مبلغ أقل من سعر السيارة" else "Please input a lower value than the price of the car")
                    }
                    else if (financeProviderDataList != null)
                    {

                        calculate()
                        val comparator = Comparator<FinanceProviderData> { finance: FinanceProviderData, finance2: FinanceProviderData ->
                            finance.profitValue.compareTo(finance2.profitValue)

                        }
                        val comparatorByOrder = Comparator<FinanceProviderData> { finance: FinanceProviderData, finance2: FinanceProviderData ->
                            finance2.order.compareTo(finance.order)
                        }
                        val o: Any = StreamSupport
                            .stream(FinalfinanceProviderDataList)
                            .sorted(comparator)
                            .sorted(comparatorByOrder)
                            .collect(Collectors.toList())
                        FinalfinanceProviderDataList = o as MutableList<FinanceProviderData>
                        financeCalculatorRecycleAdapter = FinanceCalculatorRecycleAdapter(this@FinanceCalculatorActivity,
                            FinalfinanceProviderDataList,
                            null, animation_type
                        )
                        recyclerView.adapter = financeCalculatorRecycleAdapter
                    }
                }
                catch (e: NumberFormatException)
                {
                    displayError(if (Utility.getIsAr()) "يرجى إدخال قيمة صالحة" else "Please input a valid value")
                }
                catch (e: NullPointerException)
                {
                }
                catch (e: IllegalArgumentException)
                {
                }

            }
        })
    }

    // Computes, for the period in currentPeriod, each provider's profit, total and monthly
    // installment from the stored price and down payment. It writes the figures into the provider
    // objects and collects them in a new FinalfinanceProviderDataList.
    fun calculate()
    {
        FinalfinanceProviderDataList = ArrayList<FinanceProviderData>()
        // Iterates in the source list's one-year-rate order. Callers sort the output afterwards.
        for (finance in financeProviderDataList)
        {
            val finance1 = FinanceProviderData()
            var interestRate: Double? = 0.0
            // A currentPeriod outside 1 to 5 leaves the rate at 0.0.
            when (currentPeriod)
            {
                1 -> interestRate = finance.oneYear
                2 -> interestRate = finance.twoYears
                3 -> interestRate = finance.threeYears
                4 -> interestRate = finance.fourYears
                5 -> interestRate = finance.fiveYears
            }
            val format: DecimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            format.applyPattern("###############.###")
            format.isDecimalSeparatorAlwaysShown = false
            val interestRateStr = format.format(interestRate)
            // With an empty price field the provider is still added, keeping any figures from an
            // earlier run.
            if (suggestedPrice.text.toString().length == 0)
            {

            } else
            {
                // Reads the companion's comma-free previousNumber, because the field text contains
                // separators.
                var currentAmount = previousNumber.toDouble()
                // previousNumberDown is read only while the field has text; an emptied field
                // counts as zero here.
                val downPayValue = if (downPay.text.toString().length != 0) previousNumberDown.toDouble() else 0.0
                // A negative amount leaves the provider's figures unchanged.
                if (currentAmount >= 0.0)
                {
                    // The down payment is subtracted only when it is positive and not above the
                    // price. Otherwise the full price is financed.
                    if (downPayValue > 0.0 && currentAmount >= downPayValue)
                    {
                        currentAmount -= downPayValue
                    }

                    // Example: price 100000, down payment 20000, rate 10 and period 2 give a
                    // financed amount of 80000, a profit of 8000, a total of 88000 and an
                    // installment of 88000 / 24 ≈ 3666.67.
                    val profitAmount = currentAmount * interestRate!! / 100
                    finance.profitValue = profitAmount
                    finance.totalValue = currentAmount + profitAmount
                    // The period is in years, so the total is spread over period × 12 monthly
                    // installments.
                    finance.installmentValue = (currentAmount + profitAmount) / (currentPeriod * 12)
                }
            }
            FinalfinanceProviderDataList.add(finance)
        }
    }

    // Binds the views, including the companion's EditTexts, hides the soft keyboard, gives the
    // list a vertical layout and sets up the toolbar with a tinted back arrow.
    fun initView()
    {
        suggestedPrice = findViewById(R.id.suggestedPrice)
        downPay = findViewById(R.id.downPay)
        years1 = findViewById(R.id.years1)
        years2 = findViewById(R.id.years2)
        years3 = findViewById(R.id.years3)
        years4 = findViewById(R.id.years4)
        years5 = findViewById(R.id.years5)
        name = findViewById(R.id.name)
        val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mgr.hideSoftInputFromWindow(suggestedPrice.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        recyclerView = findViewById(R.id.recycle)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The bar's own title is cleared. onCreate writes the heading into the name view instead.
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        // SRC_ATOP paints colorIconsTints over the arrow's opaque pixels only.
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // Home closes the screen, and the item is still passed to super.
        if (item.itemId == android.R.id.home)
        {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // The three toast helpers differ only in MDToast type: success, warning or error. mdToast
    // keeps the latest toast.
    fun showToast(msg: String)
    {
        mdToast =
            MDToast.makeText(applicationContext, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    fun displayWor(msg: String)
    {
        mdToast =
            MDToast.makeText(applicationContext, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    fun displayError(msg: String)
    {
        mdToast = MDToast.makeText(applicationContext, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    // Keeps the providers sorted by one-year rate, lowest first. It does not recalculate or
    // refresh the adapter, so the new providers appear only when calculate() next runs.
    override fun displayFinanceProviderList(list: List<FinanceProviderData>)
    {

        this.financeProviderDataList = list
        val comparator = Comparator { finance: FinanceProviderData, finance2: FinanceProviderData ->
            finance.oneYear.compareTo(
                finance2.oneYear
            )
        }
        val o: Any = StreamSupport
            .stream(list)
            .sorted(comparator)
            .collect(Collectors.toList())
        this.financeProviderDataList = o as List<FinanceProviderData>
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // carID lives in the companion and outlives this instance, so it is cleared when the
        // activity is destroyed.
        carID = null
    }

    // State held at class level, shared by every instance of this activity and kept after one is
    // destroyed. The watchers, click handlers and calculate() all read and write it.
    companion object
    {

        var carID: String? = null
            private set

        // The last comma-free price text seen by the price watcher or the "bottom" prefill. It
        // stays "0" until one of them sets it.
        var previousNumber: String = "0"
        // The last comma-free down-payment text, reset to "0" when the field is cleared.
        var previousNumberDown: String = "0"
        // The chosen period in years, set only to 1 through 5 by the code here.
        var currentPeriod: Int = 1
        private var value: String = ""
        // Assigned only in initView, through private setters, and readable from other classes.
        lateinit var suggestedPrice: EditText
            private set
        lateinit var downPay: EditText
            private set
    }
}

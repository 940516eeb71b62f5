/*
 * Shows insurance quotations from a shared store, first ordered by quotation value from low to
 * high, and lets the user re-sort them by company name or by price. onCreate picks the Arabic or
 * English layout, loads the details into the companion property, fills the car header and gives
 * the sorted list to a new InsuranceResponseDetailsListRecycleAdapter. Each sort click re-sorts
 * the one shared list, flips that key's direction flag and icon, and swaps in a new adapter. The
 * filter menu item shows or hides a filter panel, and the progress and error methods implement
 * BasicsViewInterface.
 */
package co.raldeza.raldeza.activity.requests

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.InsuranceResponseDetailsListRecycleAdapter
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.InsuranceResponseDetails
import io.swagger.client.model.InsuranceResponseModelData
import java.util.Collections
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class InsuranceResponseListActivity : AppCompatActivity(), BasicsViewInterface {

    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mdToast: MDToast
    lateinit var recyclerView: RecyclerView
    lateinit var filter: ConstraintLayout
    lateinit var sortPrice: ImageView
    lateinit var sortName: ImageView
    lateinit var carName: TextView
    /**
     * Each flag is true when its icon shows the "up" drawable. The next click on that icon will
     * then give descending order.
     */
    var isAscPrice = true
    var isAscName = true
    /**
     * Both sort handlers read and replace this list, so sorting by one key drops any order set by
     * the other key.
     */
    lateinit var insuranceResp: List<InsuranceResponseModelData>
    lateinit var insuranceResponseDetailsListRecycleAdapter: InsuranceResponseDetailsListRecycleAdapter

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        val isAr: Boolean = Utility.getIsAr()
        if (isAr)
            setContentView(R.layout.insurance_response_list_activity_ar)
        else
            setContentView(R.layout.insurance_response_list_activity_en)

        // Opens MainActivity with no intent flags. This activity is not finished here.
        this.findViewById<ImageView>(R.id.home).setOnClickListener {
            val intent = Intent(this@InsuranceResponseListActivity, MainActivity::class.java)
            intent.flags = 0
            startActivity(intent)
        }
        // Must be set before showProgressBar or hideProgressBar run, because the lateinit property
        // throws if read while unset.
        progress = Utility.getInstance().ShowAlert(this)
        filter = findViewById(R.id.filter)
        sortName = findViewById(R.id.sortName)
        sortPrice = findViewById(R.id.sortPrice)
        carName = findViewById(R.id.carName)
        recyclerView = findViewById(R.id.recycle)
        val layout = LinearLayoutManager(this)
        layout.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layout
        // This store must be assigned before the next line reads insuranceResponseData from it.
        insuranceResponseDetails = Utility.getInsuranceResponseDetails()
        insuranceResp = insuranceResponseDetails.insuranceResponseData
        // When carDetails is null, the car name view keeps whatever text the layout gives it.
        if (insuranceResponseDetails.carDetails != null) {
            carName.text = insuranceResponseDetails.carDetails.makeName+" "+
                    insuranceResponseDetails.carDetails.modelName +" "+
                    insuranceResponseDetails.carDetails.regYear+" "+
                    insuranceResponseDetails.carDetails.trimName
        }
        // Sorts ascending by quotationValue. For example, values 300, 100, 200 become 100, 200,
        // 300, which matches the "up" price icon set below.
        insuranceResp = StreamSupport.stream(insuranceResp).sorted { data1, data2 -> data1.quotationValue.compareTo(data2.quotationValue) }.collect(
            Collectors.toList()
        )
        sortPrice.setBackgroundResource(R.drawable.sort_price_up)
        isAscPrice = true
        // The name flag also starts true, even though the list is not sorted by name. So the first
        // name click gives Z-to-A order.
        sortName.setBackgroundResource(R.drawable.sort_name_up)
        isAscName = true
        insuranceResponseDetailsListRecycleAdapter = InsuranceResponseDetailsListRecycleAdapter(this, insuranceResp, null, 0)
        recyclerView.adapter = insuranceResponseDetailsListRecycleAdapter
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val backArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        backArrow.setColorFilter(
            resources.getColor(R.color.colorIconsTints),
            PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar!!.setHomeAsUpIndicator(backArrow)
        sortName.setOnClickListener {
            // The list is always sorted A-to-Z first, so the result depends only on the flag, not
            // on the earlier order. Names C, A, B with the flag true become A, B, C, are reversed
            // to C, B, A, and the flag becomes false. The next click gives A, B, C again.
            insuranceResp = StreamSupport.stream(insuranceResp).sorted { data1, data2 -> data1.nameCompany.compareTo(data2.nameCompany) }.collect(Collectors.toList())
            if (isAscName) {
                // Reverses the newly collected list in place, turning ascending order into
                // descending.
                Collections.reverse(insuranceResp)
                isAscName = false
                sortName.setBackgroundResource(R.drawable.sort_name_down)
            } else{
                sortName.setBackgroundResource(R.drawable.sort_name_up)
                isAscName = true
            }
            // A new adapter is built from the current list instead of notifying the old one.
            recyclerView.adapter = null
            insuranceResponseDetailsListRecycleAdapter = InsuranceResponseDetailsListRecycleAdapter(this, insuranceResp, null, 0)
            recyclerView.adapter = insuranceResponseDetailsListRecycleAdapter
        }
        sortPrice.setOnClickListener {
            // Works like the name handler but compares quotationValue. Prices 100, 300, 200 with
            // the flag true end as 300, 200, 100.
            insuranceResp = StreamSupport.stream(insuranceResp).sorted { data1, data2 -> data1.quotationValue.compareTo(data2.quotationValue) }.collect(Collectors.toList())
            if (isAscPrice) {
                Collections.reverse(insuranceResp)
                isAscPrice = false
                sortPrice.setBackgroundResource(R.drawable.sort_price_down)
            } else{
                sortPrice.setBackgroundResource(R.drawable.sort_price_up)
                isAscPrice = true
            }
            recyclerView.adapter = null
            insuranceResponseDetailsListRecycleAdapter = InsuranceResponseDetailsListRecycleAdapter(this, insuranceResp, null, 0)
            recyclerView.adapter = insuranceResponseDetailsListRecycleAdapter
        }
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Checks isShowing first, so dismiss is only called on a dialog that is on screen.
        if (progress.isShowing)
            progress.dismiss()
    }

    override fun displayError(msg: String) {
        // Keeps the toast in a field and shows it for the long duration with the error style.
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        if (mdToast != null) {
            mdToast.show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter_sort, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Both branches still reach the super call below, which supplies the returned value.
            item.itemId == android.R.id.home -> finish()
            item.itemId == R.id.action_filter -> {
                // Any state other than VISIBLE, including INVISIBLE, turns the panel VISIBLE.
                if (filter.visibility == View.VISIBLE)
                    filter.visibility = View.GONE
                else
                    filter.visibility = View.VISIBLE
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Starts as an empty InsuranceResponseDetails. Because the setter is private, other
         * classes can read the last loaded details but only this class can replace them.
         */
        var insuranceResponseDetails: InsuranceResponseDetails = InsuranceResponseDetails()
            private set
    }
}

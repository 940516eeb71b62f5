/*
 * Shows one selected insurance quotation for payment and starts the purchase. onCreate reads the
 * request details from InsuranceResponseListActivity's shared insuranceResponseDetails and the
 * chosen quotation from the JSON extra "insuranceSelected". It fills the car, requester, company
 * and total views, and lists a policy row, then the free items, then the paid items in
 * PayableRecycleAdapter. The confirm button goes on only after the terms switch has set
 * checkValue; initPayment then packs user, device, a new transaction id and the purchase lines
 * into PerformPurshaseData for RequestPresenter.PerformPurchase, which reports back through the
 * progress and error overrides. findView has to run before any view field or the formatter pattern
 * is used.
 */
package co.raldeza.raldeza.activity.requests

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.WebViewActivity
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.PayableRecycleAdapter
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.CustomerDetailsData
import io.swagger.client.model.InsuranceResponseDetails
import io.swagger.client.model.InsuranceResponseModelData
import io.swagger.client.model.PerformPurshaseData
import io.swagger.client.model.PolicyItemsCustomData
import io.swagger.client.model.PurchaseItemsData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.UUID

/**
 * Serves as both view interfaces for its own RequestPresenter, so the presenter's callbacks land
 * on the overrides further down.
 */
class InsuranceSelectedForPaidActivity : AppCompatActivity(), BasicsViewInterface, RequestViewInterface {

    lateinit var recycle: RecyclerView
    /**
     * Assigned at the end of onCreate from Utility.ShowAlert; showProgressBar and hideProgressBar
     * both use it.
     */
    lateinit var progress: Utility.TransparentProgressDialog

    lateinit var terms: TextView
    lateinit var insuranceResponseDetails: InsuranceResponseDetails
    lateinit var insuranceResponseModelData: InsuranceResponseModelData
    lateinit var incuranceCompanyName: TextView
    lateinit var insuranceCompanyImage: ImageView
    lateinit var carName: TextView
    lateinit var carRegistration: TextView
    lateinit var userAddress: TextView
    lateinit var userName: TextView
    lateinit var totalValue: TextView
    lateinit var confirm_button: TextView
    lateinit var switchBtn: SwitchCompat
    lateinit var requestPresenter: RequestPresenter
    /**
     * Mirrors the terms switch; confirm_button calls initPayment only while this is true.
     */
    var checkValue: Boolean = false
    lateinit var payableRecycleAdapter: PayableRecycleAdapter
    /**
     * Adapter rows in display order: the synthetic policy row, then the free items, then the paid
     * items.
     */
    lateinit var listItems: MutableList<PolicyItemsCustomData>
    val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
    /**
     * Same object as nf, cast to reach applyPattern; findView sets its pattern, so a change to
     * either one changes both.
     */
    val format: DecimalFormat = nf as DecimalFormat
    lateinit var mdToast: MDToast
    /**
     * Quotation value plus every paid item's defaultPrice; free items are listed but never added.
     */
    var totalPrice: Double = 0.0

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, (ContextCompat.getColor(this, R.color.colorPrimary)))
        val isAr = Utility.getIsAr()
        // Arabic and English use separate layouts, so both must carry every id that findView and
        // onCreate look up.
        setContentView(if (isAr) R.layout.insurance_selected_for_paid_ar else R.layout.insurance_selected_for_paid_en)
        // Must come before anything below touches a view field or the formatter.
        findView()
        this.findViewById<ImageView>(R.id.close).setOnClickListener {
           // Opens MainActivity with all intent flags cleared; this screen is not finished here.
           val intent=Intent(this,MainActivity::class.java)
            intent.setFlags(0)
            startActivity(intent)
        }
        // Read from InsuranceResponseListActivity's shared field rather than from the intent, so
        // it holds whatever that field holds when this screen opens.
        insuranceResponseDetails = InsuranceResponseListActivity.insuranceResponseDetails

        val id1 = intent.getStringExtra("insuranceSelected")

        insuranceResponseModelData = Gson().fromJson(id1, InsuranceResponseModelData::class.java)
        listItems = ArrayList()
        if (insuranceResponseModelData != null) {

            if (insuranceResponseDetails != null) {
                if (insuranceResponseDetails!!.carDetails != null) {

                    carName.text = StringBuilder().append(insuranceResponseDetails.carDetails?.makeName)
                            .append(" ")
                            .append(insuranceResponseDetails.carDetails?.modelName)
                            .append(" ")
                            .append(insuranceResponseDetails.carDetails?.regYear)
                            .append(" ")
                            .append(insuranceResponseDetails.carDetails?.trimName)
                            .toString()

                    // Keeps the layout's own label text as a prefix and appends the registration
                    // number after a space.
                    carRegistration.text = StringBuilder()
                            .append(carRegistration.text.toString())
                            .append(" ")
                            .append(insuranceResponseDetails.carDetails?.regNumber).toString()

                }

                if (insuranceResponseDetails.requesterDetails != null) {
                    userName.text = insuranceResponseDetails.requesterDetails!!.fullName
                    if (insuranceResponseDetails.requesterDetails!!.adresse != null) {
                        // Government and area are always written. Block and street are added only
                        // when non-empty, and building, floor and house only when above zero, each
                        // with an Arabic or English label. Example: street set, block empty,
                        // floorNumber 0 gives government, area and a "st" part with no block or
                        // floor part.
                        userAddress.text = StringBuilder()
                                .append(insuranceResponseDetails.requesterDetails!!.adresse!!.goverment).append(", ")
                                .append(insuranceResponseDetails.requesterDetails!!.adresse!!.area)
                                .append(if (insuranceResponseDetails.requesterDetails!!.adresse!!.block.isNullOrEmpty()) "" else (", " + if (Utility.getIsAr()) "قطعة " else "Block ") + insuranceResponseDetails.requesterDetails!!.adresse!!.block)
                                .append(if (insuranceResponseDetails.requesterDetails!!.adresse!!.street.isNullOrEmpty()) "" else (", " + if (Utility.getIsAr()) "شارع " else "st ") + insuranceResponseDetails.requesterDetails!!.adresse!!.street)
                                .append(if (insuranceResponseDetails.requesterDetails!!.adresse!!.builingNumber <= 0) "" else (", " + if (Utility.getIsAr()) "مبنى " else "Building ") + insuranceResponseDetails.requesterDetails!!.adresse!!.builingNumber)
                                .append(if (insuranceResponseDetails.requesterDetails!!.adresse!!.floorNumber <= 0) "" else (", " + if (Utility.getIsAr()) "طابق " else "Floor ") + insuranceResponseDetails.requesterDetails!!.adresse!!.floorNumber)
                                .append(if (insuranceResponseDetails.requesterDetails!!.adresse!!.houseNumber <= 0) "" else (", " + if (Utility.getIsAr()) "دار " else "House ") + insuranceResponseDetails.requesterDetails!!.adresse!!.houseNumber).toString()
                    }
                }
            }
            incuranceCompanyName.text = insuranceResponseModelData!!.nameCompany

            // The logo is drawn only when Utility.getImage returns a non-null result.
            val imageList = Utility.getInstance().getImage(this, insuranceResponseModelData!!.logoCompany)
            if (imageList != null)
                Tools.displayImageViewOriginal(this, insuranceCompanyImage, imageList)

            totalPrice = insuranceResponseModelData.quotationValue

            // Synthetic first row carrying the base quotation price, titled through an En/Ar map
            // like the model's own items.
            var defaultSubTotal: PolicyItemsCustomData = PolicyItemsCustomData()
            val policy: MutableList<PolicyItemsCustomData>
            policy = ArrayList()
            val map: MutableMap<String, String> = HashMap()
            defaultSubTotal.defaultPrice = totalPrice
            map["En"] = "Policy"
            map["Ar"] = "البوليصة"
            defaultSubTotal.title = map
            policy.add(defaultSubTotal)
            listItems.addAll(policy)


            var allfreeItem: MutableList<PolicyItemsCustomData> = insuranceResponseModelData.getFreeItems()
            listItems.addAll(allfreeItem)

            var allPaidItem: MutableList<PolicyItemsCustomData> = insuranceResponseModelData.getPaidItems()
            listItems.addAll(allPaidItem)

            // Example: quotationValue 120 with paid items of 15 and 5 gives totalPrice 140.
            for (price in insuranceResponseModelData.paidItems) {
                totalPrice += price.defaultPrice
            }

            // Above 1000 the amount is divided by 1000 and formatted by Utility.getFormatedAmount,
            // so 2500 is passed as 2.5. Otherwise it is rounded to a whole number and formatted
            // with "0.###", so 849.6 shows as "850 KD". In both branches every dot in the result
            // becomes a comma.
            if (totalPrice > 1000) {
                totalValue.text = if (Utility.getIsAr()) {
                    (Utility.getInstance().getFormatedAmount(totalPrice / 1000) + " دك").replace(".", ",")
                } else {
                    (Utility.getInstance().getFormatedAmount(totalPrice / 1000) + " KD").replace(".", ",")
                }
            } else {

                totalValue.text = if (Utility.getIsAr()) {
                    (format.format(Math.round(totalPrice)) + " دك").replace(".", ",")
                } else {
                    (format.format(Math.round(totalPrice)) + " KD").replace(".", ",")
                }
            }
            // When this block runs the list always holds at least the policy row.
            if (listItems!!.size > 0) {
                payableRecycleAdapter = PayableRecycleAdapter(this, listItems, null)
                recycle.adapter = payableRecycleAdapter
            }

        }


        switchBtn.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                checkValue = isChecked
            }


        })

        terms.setOnClickListener({
            // The terms link opens WebViewActivity with the extra value "Terms".
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("value", "Terms")
            startActivity(intent)

        })


        confirm_button.setOnClickListener {
            if (!checkValue) {
                // With the switch off, only the message goes to Utility.alertAndFinish with an OK
                // label; no purchase is built.
                displayAlertDialog(if (Utility.getIsAr()) this@InsuranceSelectedForPaidActivity!!.getString(R.string.check_accept_terms_ar) else this@InsuranceSelectedForPaidActivity!!.getString(R.string.check_accept_terms_en), true)
            } else {
                initPayment()

            }
        }

        progress = Utility.getInstance().ShowAlert(this)

    }

    /**
     * Builds the purchase from the current screen state and hands it to the presenter together
     * with the quotation. Each call makes a fresh random transaction id, so repeated taps send
     * different ids. The first purchase line is the quotation itself with type "Insurance". Each
     * paid item follows with type "policyItems", and every line has quantity 1. Free items are not
     * sent.
     */
    fun initPayment() {
        val transactionId = UUID.randomUUID().toString()
        // ANDROID_ID from secure settings serves as the device id.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // The user!! below throws if no user is saved.
        val user = Utility.getInstance().getSavedUser(this)
        val performPurshaseData: PerformPurshaseData = PerformPurshaseData()
        performPurshaseData.language = if (Utility.getIsAr()) "Ar" else "En"
        performPurshaseData.userID = user!!.id
        performPurshaseData.transId = transactionId
        performPurshaseData.deviceID = deviceId
        var insuranceItems: PurchaseItemsData = PurchaseItemsData()
        val customUserData: CustomerDetailsData = CustomerDetailsData()
        // Only the requester's full name goes into the customer details.
        customUserData.fullName = insuranceResponseDetails.requesterDetails!!.fullName
        performPurshaseData.customerDetailsData = customUserData
        insuranceItems.dealID = insuranceResponseModelData.id
        insuranceItems.quantity = 1
        insuranceItems.type = "Insurance"

        val performPurshaseDataList: MutableList<PurchaseItemsData>
        performPurshaseDataList = ArrayList()
        performPurshaseDataList.add(insuranceItems)
        var policyItems: PurchaseItemsData? = null
        if (insuranceResponseModelData!!.paidItems.size > 0) {

            for (items in insuranceResponseModelData!!.paidItems) {
                policyItems = PurchaseItemsData()
                policyItems.dealID = items.id
                policyItems.type = "policyItems"
                policyItems.quantity = 1
                performPurshaseDataList.add(policyItems)

            }
        }


        performPurshaseData.purchaseItems = performPurshaseDataList
        Log.i("gson", "transId: " + transactionId)


        requestPresenter.PerformPurchase(performPurshaseData, insuranceResponseModelData)


    }


    fun findView() {
        // Sets the pattern used for totals at or below 1000: up to three decimals and no thousands
        // grouping.
        format!!.applyPattern("0.###")
        // Passes this activity in all three argument positions.
        requestPresenter = RequestPresenter(this, this, this)

        terms = this.findViewById(R.id.terms)
        insuranceCompanyImage = this.findViewById(R.id.insuranceCompanyImage)
        incuranceCompanyName = this.findViewById(R.id.incuranceCompanyName)
        carName = this.findViewById(R.id.carName)
        carRegistration = this.findViewById(R.id.carRegistration)
        userAddress = this.findViewById(R.id.userAddress)
        userName = this.findViewById(R.id.userName)
        totalValue = this.findViewById(R.id.totalValue)
        confirm_button = this.findViewById(R.id.confirm_button)
        switchBtn = this.findViewById(R.id.switchBtn)




        recycle = findViewById(R.id.recycle)
        val mLayoutManager1 = LinearLayoutManager(this)
        mLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL)
        recycle.setLayoutManager(mLayoutManager1)

        // The toolbar replaces the action bar with no title and a tinted back arrow; the arrow's
        // home id is handled in onOptionsItemSelected.
        val toolbar: Toolbar = this.findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(null);
        supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
    }


    fun displayAlertDialog(msg: String) {
    }

    /**
     * Success-type MDToast; mdToast keeps the most recent toast from any of the toast methods.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS);
        if (mdToast != null) {
            mdToast!!.show();

        }

    }

    override fun showProgressBar() {
        progress!!.show()
    }

    /**
     * Dismisses only while the dialog is showing, so a second call does nothing.
     */
    override fun hideProgressBar() {
        if (progress!!.isShowing) {
            progress!!.dismiss()
        }

    }

    /**
     * Presenter errors appear as an error-type toast, not as a dialog.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
        if (mdToast != null) {
            mdToast!!.show();

        }

    }

    /**
     * Warning-type toast.
     */
    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
        if (mdToast != null) {
            mdToast!!.show();

        }
    }

    /**
     * isSuccess only picks the button label: OK when true, Cancel when false, in the current
     * language.
     */
    fun displayAlertDialog(msg: String, isSuccess: Boolean) {
        Utility.getInstance().alertAndFinish(this, null, msg, if (isSuccess) if (Utility.getIsAr()) getString(R.string.ok_ar) else getString(R.string.ok_en) else if (Utility.getIsAr()) getString(R.string.cancel_ar) else getString(R.string.cancel_en))

    }

    /**
     * Left empty; this screen takes its details from the shared field read in onCreate.
     */
    override fun loadInsuranceResponse(data: InsuranceResponseDetails) {
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        // Tints the inflated menu icons with the same color as the back arrow.
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()

        // The back arrow closes this screen; every item, home included, still goes on to the
        // default handling.
        if (id == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }
}

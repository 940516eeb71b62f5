/*
 * Drives a multi-step screen where the user builds a custom car offer and then sees a summary of
 * it. onCreate binds the Arabic or English layout, stores this activity and most views in
 * companion fields, parses the car list passed as JSON in the "cars" extra, and shows the first
 * step fragment in R.id.frame_offers. The companion methods returnTo0, changeSteps3 and
 * changeSteps4 swap fragments, toggle the navigation buttons and move the step indicator,
 * recording the current step in StepPosition, which onBackPressed reads to go backwards.
 * finalResult hides the stepper and fills the result card from an OfferRequestData plus the offers
 * and finance providers cached under "all_offers" and "all_finance_provider". Because the shared
 * fields are lateinit, companion methods work only after onCreate has run, and onDestroy resets
 * StepPosition and the selection state held in OwnDealsStep1.
 */
package co.raldeza.raldeza.activity.deal.OwnOffers

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.WebViewActivity
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OfferViewInterface
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OffersPresenter
import co.raldeza.raldeza.adapter.OfferFinanceConfirmRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListSuccessRecycleAdapter
import co.raldeza.raldeza.tools.Stepview.StepView
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import com.google.android.exoplayer.util.Util
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.ALLCarMakeData
import io.swagger.client.model.ALLCarModelData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.FinanceProviderData
import io.swagger.client.model.ModelBodyData
import io.swagger.client.model.OfferRequestData
import io.swagger.client.model.OffersType

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

import kotlin.jvm.internal.Ref

/**
 * Acts as the view for OffersPresenter, which onCreate builds with this activity, so the presenter
 * can report progress, errors, empty results and loaded data back through these interface methods.
 */
class OwnOffersAcitivity : AppCompatActivity(), BasicsViewInterface,
    OfferViewInterface {
    /**
     * Created in onCreate through Utility.ShowAlert, so showProgressBar and hideProgressBar must
     * not be called before onCreate.
     */
    lateinit var progress: Utility.TransparentProgressDialog
    /**
     * Each toast call replaces this reference, so it holds only the most recently shown toast.
     */
    lateinit var mdToast: MDToast
    lateinit var name: TextView
    lateinit var tips: TextView
    lateinit var offersPresenter: OffersPresenter
    /**
     * These four views are shown or hidden as a group in onCreate, depending on whether a user is
     * saved.
     */
    lateinit var RequestLyt: LinearLayout
    lateinit var messageNoUser: TextView
    lateinit var requestUserTxt: TextView
    lateinit var clickReq: TextView
    lateinit var policy: TextView

    fun displayAlertDialog(msg: String) {}

    /**
     * Builds the warning dialog from the language-specific layout, with OK wired to dismiss it.
     * Width and height are set to WRAP_CONTENT on a copy of the window attributes taken after
     * show(), and the copy is then written back to the window.
     */
    override fun showEmptyList() {
        val dialog = Utility.getInstance()
            .showCustomDialog(this, if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        val btnOK = dialog.findViewById<AppCompatButton>(R.id.dialog_ok)
        btnOK.setOnClickListener(EmptyListDismissClickListener(dialog))
        dialog.show()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
    }

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast!!.show()
    }

    override fun showProgressBar() {
        progress!!.show()
    }

    /**
     * Checking isShowing first means a hide call with no dialog on screen, or a repeated hide,
     * does nothing.
     */
    override fun hideProgressBar() {
        if (progress!!.isShowing())
            progress!!.dismiss()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast!!.show()
    }

    /**
     * Same as showToast and displayError except for the warning style; the three differ only in
     * the MDToast type.
     */
    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast!!.show()
    }

    override fun loadDataMake(data: List<ALLCarMakeData>) {}

    override fun loadDataModel(data: List<ALLCarModelData>) {}

    override fun loadDataModelByMake(data: List<CarModelData>) {}

    override fun loadDataModelBody(data: List<ModelBodyData>) {}

    @SuppressLint("ResourceType")
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        setContentView(if (Utility.getIsAr()) R.layout.own_offer_activity_ar else R.layout.own_offer_activity_en)
        // Must be set before any companion method or showCustomDialog runs, because they use it
        // for dialogs, the fragment manager and findViewById.
        activities = this
        name = findViewById(R.id.name)
        // The title comes from this TextView, which is why the action bar title is cleared below.
        name!!.text = if (Utility.getIsAr()) "تصميم عرض خاص بك" else "make your own offer"
        tips = findViewById(R.id.tips)
        tips!!.visibility = View.VISIBLE

        // The tips dialog can be reopened at any time from this link, not just on first launch.
        tips!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showCustomDialog()
            }
        })

        // Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow = resources.getDrawable(R.drawable.home_offer)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)


        //Got It Offers
        if (Utility.getInstance().getDataByKey(this@OwnOffersAcitivity, "gotItOffers", "") != "true"){
            showCustomDialog()
        }
        val gson = Gson()
        val sampleObject = intent.getStringExtra("cars")
        // The "cars" extra must hold a JSON array of CustomNewCarData; the parsed array is copied
        // into a mutable list held in the companion field offerListCars.
        offerListCars = gson.fromJson(sampleObject, Array<CustomNewCarData>::class.java).toMutableList()

        progress = Utility.getInstance().ShowAlert(this)

        offersPresenter = OffersPresenter(this, this, this)
        RequestLyt = findViewById(R.id.RequestLyt)
        messageNoUser = findViewById(R.id.messageNoUser)
        requestUserTxt = findViewById(R.id.requestUserTxt)
        clickReq = findViewById(R.id.clickReq)

        policy = findViewById(R.id.policy)

        // With no saved user, the request link and its texts are hidden and only the no-user
        // message shows; with a user, the reverse holds.
        val save = Utility.getInstance().getSavedUser(this)
        if (save ==null) {
            RequestLyt.setVisibility(View.GONE)
            clickReq.setVisibility(View.GONE)
            requestUserTxt.setVisibility(View.GONE)
            messageNoUser.setVisibility(View.VISIBLE)
        } else {
            RequestLyt.setVisibility(View.VISIBLE)
            clickReq.setVisibility(View.VISIBLE)
            requestUserTxt.setVisibility(View.VISIBLE)
            messageNoUser.setVisibility(View.GONE)
        }

        stepper = findViewById(R.id.stepper)
        step_view = findViewById(R.id.step_view)
        cardResult = findViewById(R.id.cardResult)
        buttonLyt = findViewById(R.id.buttonLyt)
        edit = findViewById(R.id.edit)
        next = findViewById(R.id.next)
        back = findViewById(R.id.back)
        confirm_button = findViewById(R.id.confirm_button)
        search = findViewById(R.id.search)

        titleCar = findViewById(R.id.makeTxt)
        price = findViewById(R.id.startingPrice)
        image = findViewById(R.id.image)
        recycleOffers = findViewById(R.id.recycleOffers)
        // The result card lists the chosen offers vertically.
        val lm = LinearLayoutManager(this)
        lm.orientation = RecyclerView.VERTICAL
        recycleOffers.layoutManager = lm


        recycleFinance = findViewById(R.id.recycleFinance)
        val lm2 = LinearLayoutManager(this)
        lm2.orientation = RecyclerView.HORIZONTAL
        // In Arabic the horizontal finance provider list is reversed, so its first item sits at
        // the right edge.
        if (Utility.getIsAr())
            lm2.reverseLayout = true
        recycleFinance.layoutManager = lm2

        tradeLine = findViewById(R.id.tradeLine)
        tradeInCar = findViewById(R.id.tradeInCar)
        make = findViewById(R.id.make)
        model = findViewById(R.id.model)
        modelYear = findViewById(R.id.modelYear)
        MILEAGE = findViewById(R.id.MILEAGE)
        body = findViewById(R.id.body)
        conditions = findViewById(R.id.conditions)

        // The four navigation buttons get their handlers here; which of them are visible is
        // changed later by returnTo0, changeSteps3 and changeSteps4.
        next!!.setOnClickListener(NextClickListener)
        confirm_button!!.setOnClickListener(ConfirmClickListener)
        back!!.setOnClickListener(ReturnToZeroClickListener)
        edit!!.setOnClickListener(NoButtonClickListener)

        RequestLyt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The user is read again at click time; the link is reachable only when a user was
                // saved at onCreate, because the layout is hidden otherwise.
                val user = Utility.getInstance().getSavedUser(this@OwnOffersAcitivity)
                offersPresenter.GetAllRequest(user.id)
            }
        })

        policy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the terms page by passing "Terms" under the "value" extra to
                // WebViewActivity.
                val intent = Intent(this@OwnOffersAcitivity, WebViewActivity::class.java)
                intent.putExtra("value", "Terms")

                startActivity(intent)

            }
        })

        // Created once per onCreate: returnTo0 reuses step2Fragment and changeSteps4 reuses
        // step4Fragment, while changeSteps3 creates a fresh OwnDealsStep2 instead of reusing
        // step3Fragment.
        step2Fragment = OwnDealsStep1.newInstance()!!
        step3Fragment = OwnDealsStep2.newInstance()!!
        step4Fragment = OwnOfferStep3.newInstance()!!

        // Step zero shows next and hides search; the other buttons keep the visibility set in the
        // layout.
        search!!.setVisibility(View.GONE)
        next!!.setVisibility(View.VISIBLE)

        // Puts the first step into the container; commit is asynchronous, so the fragment appears
        // after onCreate returns.
        val transaction = activities!!.supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_offers, step2Fragment)
        transaction.commit()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    /**
     * The home arrow closes the screen; the call to super still runs for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            this.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears the shared static state so a later instance starts at step zero with no car selected
     * (posCarSelected becomes -1) and with empty offer, finance and key selections.
     */
    override fun onDestroy() {
        super.onDestroy()
        StepPosition = 0
        OwnDealsStep1.posCarSelected = -1
        OwnDealsStep1.customNewCarDataSelected = null
        OwnDealsStep1.listFinanceSelected = ArrayList()
        OwnDealsStep1.listFinanceSelectedPos = ArrayList()
        OwnDealsStep1.listOffersSelected = ArrayList()
        OwnDealsStep1.listFinanceSelectedPos = ArrayList()
        OwnDealsStep1.listOffersSelectedkEY = ArrayList()
        OwnDealsStep1.offersMap = HashMap()
    }

    /**
     * While the result card is visible, back leaves the screen. Otherwise StepPosition picks the
     * move: 0 gives default back handling, 1 goes to step zero, and 2 goes to the middle step of
     * three through changeSteps3. Any other value does nothing.
     */
    override fun onBackPressed() {
        if (cardResult!!.getVisibility() == View.VISIBLE) {
            this.finish()
        } else {
            if (StepPosition ==0) {
                super.onBackPressed()
            } else if (StepPosition == 1) {
                returnTo0()
            } else if (StepPosition == 2) {
                changeSteps3()
            }
        }
    }

    /**
     * Builds the tips dialog, showing an image or a video chosen by Utility.getIsOfferTipsImage.
     * When that flag is null or the chosen URL is null or empty, the content card is hidden and
     * only the buttons remain.
     */
    fun showCustomDialog() {
        // playbackPosition starts at 0 and nothing here changes it, so haveStartPosition is false
        // and the seek below is skipped.
        var playbackPosition = 0.toLong()
        var player: SimpleExoPlayer? = ExoPlayerFactory.newSimpleInstance(
            activities,
            DefaultTrackSelector()
        )

        val dialog = Dialog(activities!!)
        dialog.setContentView(if (Utility.getIsAr()) R.layout.final_dialog_offers_ar else R.layout.final_dialog_offers_en)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)

        // The width is the full display width in pixels and the height is MATCH_PARENT.
        val displayMetrics = DisplayMetrics()
        activities!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        lp.width = width
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT

        val content = dialog.findViewById<CardView>(R.id.content)!!
        val thumb = dialog.findViewById<ImageView>(R.id.thumb)!!
        val player_layout = dialog.findViewById<PlayerView>(R.id.customVideoPlayer)!!
        // A null flag hides the media card; true selects the image branch and false the video
        // branch.
        if (Utility.getIsOfferTipsImage() != null) {
            val isOfferTipsImage = Utility.getIsOfferTipsImage()
            if (isOfferTipsImage) {
                val imageUrl = Utility.OfferTipsImageUrl
                if (imageUrl != null && imageUrl.length!= 0)
                {
                    // INVISIBLE keeps the player's space in the layout while the thumbnail shows
                    // the image, which is loaded resized to the screen width.
                    player_layout.visibility = View.INVISIBLE
                    thumb.visibility = View.VISIBLE
                    val mWidth = Utility.getInstance().getWidth(activities)
                    ToolsLoadImages.displayImageViewWithBitmapResize(
                        activities,
                        thumb,
                        null,
                        mWidth,
                        0,
                        imageUrl
                    )
                } else {
                    content.visibility = View.GONE
                }

            } else {
                val videoUrl = Utility.getOfferTipsVideoUrl()
                if (videoUrl != null && videoUrl.length != 0) {
                    player_layout.visibility = View.VISIBLE
                    thumb.visibility = View.INVISIBLE

                    // A new player replaces the one created at the top and is attached to the
                    // PlayerView.
                    player = ExoPlayerFactory.newSimpleInstance(
                        activities,
                        DefaultTrackSelector()
                    )
                    player_layout.player = player
                    // The user agent is sent by the default data source when it fetches the video.
                    val userAgent = Util.getUserAgent(activities, "player")
                    val mediaSource = ExtractorMediaSource.Factory(
                        DefaultDataSourceFactory(activities, userAgent)
                    ).createMediaSource(
                        Uri.parse(Utility.getOfferTipsVideoUrl())
                    )
                    val haveStartPosition = playbackPosition != 0.toLong()
                    player!!.prepare(mediaSource, haveStartPosition, false)
                    // The player is prepared but not started, so nothing plays until playback is
                    // started from the player view.
                    player!!.setPlayWhenReady(false)
                    if (haveStartPosition) {
                        player!!.seekTo(playbackPosition)
                    }
                } else {
                    content.visibility = View.GONE
                }
            }

        } else {
            content.visibility = View.GONE
        }

        val close = dialog.findViewById<TextView>(R.id.close)
        val confirm = dialog.findViewById<TextView>(R.id.confirm_button)
        // Close and confirm both just dismiss; only public_policy uses the got-it listener.
        close.setOnClickListener(CustomDialogDismissClickListener(dialog))
        confirm.setOnClickListener(CustomDialogDismissClickListener(dialog))
        val public_policy =
            dialog.findViewById<TextView>(R.id.public_policy)
        public_policy.setOnClickListener(
            CustomDialogGotItClickListener(dialog)
        )
        dialog.show()
        // The dismiss listener receives the player and position in mutable Ref holders; in the
        // image or hidden-content cases it gets the player created at the top of this method.
        val finalPlayer = player
        dialog.setOnDismissListener(CustomDialogPlayerDismissListener(Ref.ObjectRef<SimpleExoPlayer?>().apply { element = finalPlayer }, Ref.LongRef().apply { element = playbackPosition }))

    }


    /**
     * Holds state shared by this activity and its step fragments. All lateinit views are assigned
     * in onCreate, except requestID, which finalResult assigns, so these methods are valid only
     * once onCreate has run. The values outlive the activity, and onDestroy resets only
     * StepPosition.
     */
    companion object {

        lateinit var activities: AppCompatActivity
        lateinit var offerRequestDataConfirm: OfferRequestData
        /**
         * Null until changeSteps3 or changeSteps4 runs; changeSteps3 always leaves it true.
         */
        var isOpenThirdValue: Boolean? = null

        lateinit var stepper: ConstraintLayout
        lateinit var step_view: StepView
        lateinit var cardResult: CardView
        lateinit var buttonLyt: RelativeLayout
        lateinit var edit: Button
        lateinit var next: Button
        lateinit var back: Button
        lateinit var confirm_button: Button
        lateinit var search: Button

        /**
         * 0 is the first step, 1 the second, and 2 the third step of the three-step path;
         * onBackPressed reads it to choose where to go.
         */
        var StepPosition = 0
        lateinit var step2Fragment: OwnDealsStep1
        lateinit var step3Fragment: OwnDealsStep2
        lateinit var step4Fragment: OwnOfferStep3

        /**
         * The container that changeSteps3 and changeSteps4 replace; onCreate and returnTo0 use
         * R.id.frame_offers directly.
         */
        var frame_layout = R.id.frame_offers

        /*Result*/
        lateinit var titleCar: TextView
        lateinit var price: TextView
        lateinit var image: ImageView
        lateinit var recycleOffers: RecyclerView
        lateinit var recycleFinance: RecyclerView

        lateinit var tradeLine: View
        lateinit var tradeInCar: LinearLayout
        lateinit var make: TextView
        lateinit var model: TextView
        lateinit var modelYear: TextView
        lateinit var MILEAGE: TextView
        lateinit var body: TextView
        lateinit var conditions: TextView
        lateinit var requestID: TextView

        lateinit var ownOffersResultOffersRecycleAdapter: OffersListSuccessRecycleAdapter
        lateinit var offerFinanceRecycleAdapter: OfferFinanceConfirmRecycleAdapter

        lateinit var listOffers: List<OffersType>

        lateinit var financeProviderDataList: MutableList<FinanceProviderData>

        lateinit var offerListCars: List<CustomNewCarData>

        lateinit var offerRequestData: OfferRequestData


        /**
         * Switches the screen to the result card: logs the "MakeOfferFinal" screen to Firebase
         * Analytics, hides the stepper, buttons and fragment container, and fills the card with
         * the price, chosen offers, finance providers, trade-in car and car image. code is shown
         * as the request ID.
         */
        fun finalResult(offerRequestData: OfferRequestData, code: String) {


            FirebaseAnalytics.getInstance(activities!!).setCurrentScreen(
                activities!!,
                "MakeOfferFinal",  /* class override */
                "MakeOfferFinal"
            )

            stepper!!.visibility = View.GONE
            buttonLyt!!.visibility = View.GONE
            activities!!.findViewById<FrameLayout>(R.id.frame_offers).visibility = View.GONE
            cardResult!!.visibility = View.VISIBLE

            // US locale and pattern "0.###" give no grouping and at most three decimals; since
            // Math.round returns a whole number, 850.4 prints as "850".
            val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            format.applyPattern("0.###")

            titleCar!!.text = Utility.getInstance().getValue(offerRequestData.car.title)

            requestID = activities!!.findViewById(R.id.requestID)
            requestID!!.text = code
            // A price above 1000 is divided by 1000 before Utility formats it, so 12500 becomes
            // 12.5. Any dot in the final text, including one from the formatter, becomes a comma.
            // A price of exactly 1000 takes the rounding branch.
            if ((offerRequestData.car.price.toDouble() > 1000)) {
                price.text = Utility.getInstance().getFormatedAmount(offerRequestData.car.price / 1000).let {
                    if (Utility.getIsAr()) {
                        "$it دك"
                    } else {
                        "$it KD"
                    }.replace(".", ",")
                }
            } else {
                price.text = if (Utility.getIsAr()) {
                    "${format.format(Math.round(offerRequestData.car.price))} دك"
                } else {
                    "${format.format(
                        Math.round(offerRequestData.car.price)
                    )} KD"
                }.replace(".", ",")
            }

            // With no offer details, both lists keep whatever adapters and visibility they already
            // had.
            if (offerRequestData.offerDetails.size > 0) {
                val selecetdList = ArrayList<String>()
                for (item in offerRequestData.offerDetails) {
                    selecetdList.add(item.key)
                }

                // Each selected key is resolved against the cached full offer list; keys not found
                // are dropped, and the order follows offerDetails.
                val listAllTemp = Utility.getInstance().getDataByKey(activities, "all_offers", "")

                listOffers = ArrayList()
                listOffers = Gson().fromJson(listAllTemp, object : TypeToken<List<OffersType>>(){}.type)

                val selecetdListTemp=ArrayList<OffersType>()
                for(item in selecetdList)
                {
                    val index=  listOffers!!.map { obj -> obj.key }.indexOf(item)
                    if(index!=-1)
                    {
                        selecetdListTemp.add(listOffers!!.get(index))
                    }

                }

                // Show the 0% interest offer last
                if (OwnDealsStep1.listOffersSelectedkEY.contains("0_interest") && selecetdListTemp.any { obj -> obj.key == "0_interest" }) {
                    val index = selecetdListTemp.map { obj -> obj.key }.indexOf("0_interest")
                    val itemIndex = selecetdListTemp.get(index)
                    selecetdListTemp.removeAt(index)
                    selecetdListTemp.add(selecetdListTemp.size, itemIndex)
                }

                Log.i("temp",  Gson().toJson(selecetdListTemp))
                ownOffersResultOffersRecycleAdapter = OffersListSuccessRecycleAdapter(activities, selecetdListTemp,null)
                recycleOffers.adapter = ownOffersResultOffersRecycleAdapter


                // Finance providers are shown only when the 0% interest offer was selected, and
                // are read from the cache saved under "all_finance_provider".
                if (OwnDealsStep1.listOffersSelectedkEY.contains("0_interest")) {
                    recycleFinance.visibility = View.VISIBLE
                    val financeProviderDataListTemp = Utility.getInstance()
                        .getDataByKey(activities, "all_finance_provider", "")
                    if (!financeProviderDataListTemp.isNullOrEmpty()) {
                        financeProviderDataList = Gson().fromJson(financeProviderDataListTemp,Array<FinanceProviderData>::class.java).asList() as MutableList<FinanceProviderData>
                        if (financeProviderDataList != null) {
                            val listTemp=ArrayList<FinanceProviderData>()
                            // For each entry in listFinanceSelected, the first provider accepted
                            // by the predicate built from it is kept; entries with no match are
                            // skipped, and the order of listFinanceSelected is kept.
                            for (item in OwnDealsStep1.listFinanceSelected){
                                val listFilter = StreamSupport.stream(financeProviderDataList)
                                    .filter(FinanceProviderIdPredicate<FinanceProviderData>(item))
                                    .collect(Collectors.toList())
                                if (!listFilter.isEmpty()) {
                                    listTemp.add(listFilter[0])
                                }
                            }
                            offerFinanceRecycleAdapter = OfferFinanceConfirmRecycleAdapter(activities, listTemp, null)
                            recycleFinance.adapter = offerFinanceRecycleAdapter
                        }
                    }
                } else {
                    recycleFinance.visibility = View.GONE
                }
            }
            if (offerRequestData.tradeInCar != null) {
                tradeInCar!!.visibility = View.VISIBLE
                make!!.text = Utility.getInstance().getValue(offerRequestData.tradeInCar.brand.name)
                model!!.text = Utility.getInstance().getValue(offerRequestData.tradeInCar.model.name)
                // Converting to Int drops the fraction, so 2019.0 shows as "2019".
                modelYear!!.text = offerRequestData.tradeInCar.modelYear.toInt().toString()
                MILEAGE!!.text = Utility.getInstance()
                    .removeLastChars(offerRequestData.tradeInCar.mileage, ".0")
                conditions!!.text =
                    if (Utility.getIsAr()) offerRequestData.tradeInCar.carCondition.getArabicName() else offerRequestData.tradeInCar.carCondition.getEnglishName()
            } else {
                tradeInCar!!.visibility = View.GONE
                // The divider is hidden only here; the trade-in branch does not make it visible
                // again.
                tradeLine!!.visibility = View.GONE
            }
            val mWidth = Utility.getInstance().getWidth(activities)
            var image_tmp = ""
            // The car image lookup runs only when modelID is non-null and non-empty; otherwise the
            // loader receives image_tmp unchanged.
            if (!(offerRequestData.car.modelID == null || offerRequestData.car.modelID.length == 0)) {
                image_tmp = Utility.getInstance()
                    .getCarsImage(activities, offerRequestData.car.modelID)!!
            }
            ToolsLoadImages.displayImageViewWithBitmapResize(
                activities,
                image,
                null,
                mWidth,
                20,
                image_tmp
            )
        }

        /**
         * Restores step zero: only next is visible, the indicator shows two steps at position 0,
         * and the step2Fragment created in onCreate is put back.
         */
        fun returnTo0() {
            search!!.visibility = View.GONE
            next!!.visibility = View.VISIBLE
            edit!!.visibility = View.GONE
            back!!.visibility = View.GONE
            confirm_button!!.visibility = View.GONE
            StepPosition = 0
            step_view!!.setStepsNumber(2)
            step_view!!.go(StepPosition, true)

            val transaction =
                activities!!.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frame_offers, step2Fragment)
            transaction.commit()
        }

        /**
         * Shows the middle step of the three-step path: the indicator shows three steps at
         * position 1, back and confirm are visible, and a new OwnDealsStep2 fills the container.
         * onBackPressed calls this when leaving step 2.
         */
        fun changeSteps3() {
            isOpenThirdValue = null
            isOpenThirdValue = true

            search!!.visibility = View.GONE
            next!!.visibility = View.GONE
            back!!.visibility = View.VISIBLE
            confirm_button!!.visibility = View.VISIBLE
            edit!!.visibility = View.GONE
            step_view!!.setStepsNumber(3)
            StepPosition = 1
            step_view!!.go(StepPosition, true)

            val transaction = activities!!.supportFragmentManager.beginTransaction()
            transaction.replace(frame_layout, OwnDealsStep2.newInstance()!!)
            transaction.commit()
        }

        /**
         * Stores the request for confirmation and shows step4Fragment with next and edit visible.
         * isOpenThird picks the indicator: false gives two steps at position 1, and true gives
         * three steps at position 2, which makes back go through changeSteps3.
         */
        fun changeSteps4(offerRequestData: OfferRequestData, isOpenThird: Boolean) {
            isOpenThirdValue = isOpenThird
            offerRequestDataConfirm = offerRequestData

            search!!.visibility = View.GONE
            next!!.visibility = View.VISIBLE
            edit!!.visibility = View.VISIBLE
            back!!.visibility = View.GONE
            confirm_button!!.visibility = View.GONE
            if (!isOpenThird) {
                step_view!!.setStepsNumber(2)
                StepPosition = 1
                step_view!!.go(StepPosition, true)
            } else {
                step_view!!.setStepsNumber(3)
                StepPosition = 2
                step_view!!.go(StepPosition, true)
            }

            val transaction = activities!!.supportFragmentManager.beginTransaction()
            transaction.replace(frame_layout, step4Fragment)
            transaction.commit()
        }
    }
}

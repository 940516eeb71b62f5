/*
 * Runs a multi-step offer request wizard and then shows a summary card of the finished request.
 * The fragment binds its views and stores them, together with the wizard state, in the companion
 * object. This lets the step fragments and the host's own buttons call changeSteps0, changeSteps,
 * changeSteps3, changeSteps4 and finalResult without holding a reference to the fragment. The
 * host's bottom buttons do no work of their own. They forward clicks to buttons inside the step
 * fragments through performClick, and StepPosition decides which one gets the click. onViewCreated
 * must run before any companion function, because those functions read lateinit views, the
 * activity and the step fragments that only onViewCreated assigns.
 */
package co.raldeza.raldeza.activity.deal.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.WebViewActivity
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OfferViewInterface
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OffersPresenter
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep1
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep2
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep3
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep4
import co.raldeza.raldeza.adapter.OfferFinanceConfirmRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListSuccessRecycleAdapter
import co.raldeza.raldeza.tools.Stepview.StepView
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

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
import io.swagger.client.model.UsersData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import java8.util.function.Predicate
import java8.util.stream.StreamSupport

/**
 * Acts as both the basic and the offer view for OffersPresenter, which is built in onViewCreated
 * with this fragment passed for both roles.
 */
class OwnDealsFragment : Fragment(), BasicsViewInterface, OfferViewInterface {

    lateinit var mdToast: MDToast

    /**
     * Created in onViewCreated from Utility.ShowAlert. The presenter callbacks showProgressBar and
     * hideProgressBar rely on it being set by then.
     */
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var RequestLyt: LinearLayout
    lateinit var messageNoUser: TextView
    lateinit var requestUserTxt: TextView
    lateinit var clickReq: TextView
    lateinit var policy: TextView

    lateinit var offersPresenter: OffersPresenter

    /**
     * Holds process-wide static state shared with the step fragments. Every lateinit view here
     * throws UninitializedPropertyAccessException if a companion function runs before
     * onViewCreated has bound it. Values left here stay set after the fragment is gone, so each
     * step change overwrites the visibility of all bottom buttons it touches.
     */
    companion object {
        /**
         * Container id that changeSteps, changeSteps3 and changeSteps4 replace step fragments
         * into. changeSteps0 uses R.id.frame_layout directly, which is the same value.
         */
        var frame_layout = R.id.frame_layout

        lateinit var offerRequestData: OfferRequestData
        lateinit var listOffers: List<OffersType>
        /**
         * Request data handed over by changeSteps4 for the confirmation step.
         */
        lateinit var offerRequestDataConfirm: OfferRequestData
        lateinit var financeProviderDataList: MutableList<FinanceProviderData>

        /**
         * Set only by newInstance, so it refers to the most recently created instance.
         */
        lateinit var fragment: OwnDealsFragment
        lateinit var step_view: StepView
        lateinit var stepper: ConstraintLayout
        lateinit var cardResult: CardView
        lateinit var buttonLyt: RelativeLayout
        lateinit var search: Button
        lateinit var next: Button
        lateinit var back: Button
        lateinit var confirm_button: Button
        lateinit var edit: Button
        lateinit var title: TextView
        lateinit var price: TextView
        lateinit var image: ImageView
        lateinit var requestID: TextView

        lateinit var recycleOffers: RecyclerView
        lateinit var recycleFinance: RecyclerView
        lateinit var offerFinanceRecycleAdapter: OfferFinanceConfirmRecycleAdapter

        lateinit var ownOffersResultOffersRecycleAdapter: OffersListSuccessRecycleAdapter

        /**
         * These four are created once in onViewCreated and reused. Only step 3 is rebuilt on each
         * visit, in changeSteps3.
         */
        lateinit var step1Fragment: OwnDealsFragmentStep1
        lateinit var step2Fragment: OwnDealsFragmentStep2
        lateinit var step3Fragment: OwnDealsFragmentStep3
        lateinit var step4Fragment: OwnDealsFragmentStep4

        /**
         * The hosting activity, assigned first in onViewCreated. It serves as the Context for
         * dialogs, analytics, preferences and fragment transactions in every companion function.
         */
        lateinit var activities: AppCompatActivity


        /**
         * Car results from the search step, kept so that Back from position 2 can rebuild step 2
         * with the same list via changeSteps(carResultList!!).
         */
        var carResultList: List<CustomNewCarData>? = null

        /**
         * Null while steps 0 and 1 are shown. changeSteps3 sets it to true, and changeSteps4 sets
         * it to the flag it is given.
         */
        var isOpenThirdValue: Boolean? = null


        // Tips dialog showing either an image or a video; "got it" stops it from showing again
        fun showCustomDialog() {
            // Both values are local to this call, so playbackPosition is 0 each time the dialog
            // opens.
            var exoPlayer: SimpleExoPlayer? = null
            var playbackPosition: Long = 0
            val dialog = Dialog(activities)
            // Layout picked by language: the Arabic variant when Utility.getIsAr() is true,
            // otherwise English.
            dialog.setContentView(if (Utility.getIsAr()) R.layout.final_dialog_offers_ar else R.layout.final_dialog_offers_en)

            dialog.setCancelable(true)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            val displayMetrics = DisplayMetrics()
            activities.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val displayWidth = displayMetrics.widthPixels
            lp.width = displayWidth
            lp.height = WindowManager.LayoutParams.MATCH_PARENT

            // The card holds either the image or the video player. It is hidden in the three cases
            // where there is nothing to show: no image/video flag, or an empty URL for the chosen
            // kind.
            val cardView = dialog.findViewById<CardView>(R.id.content)
            val image = dialog.findViewById<ImageView>(R.id.image)
            val surface = dialog.findViewById<PlayerView>(R.id.customVideoPlayer)
            // The tri-state flag picks the media kind. null hides the card, true loads the image
            // URL, and false plays the video URL.
            if (Utility.getIsOfferTipsImage() != null) {
                val isImage = Utility.getIsOfferTipsImage()
                if (isImage!!) {
                    val imageUrl = Utility.OfferTipsImageUrl
                    if (imageUrl.isNullOrEmpty()) {
                        cardView.visibility = View.GONE
                    } else {
                        surface.visibility = View.INVISIBLE
                        image.visibility = View.VISIBLE
                        val width = Utility.getInstance().getWidth(activities)
                        // The image is scaled to the screen width; the 0 passed after the width is
                        // used the same way as the 20 in finalResult.
                        ToolsLoadImages.displayImageViewWithBitmapResize(activities, image, null, width, 0, imageUrl)
                    }
                } else {
                    val videoUrl = Utility.getOfferTipsVideoUrl()
                    if (videoUrl.isNullOrEmpty()) {
                        cardView.visibility = View.GONE
                    } else {
                        surface.visibility = View.VISIBLE
                        image.visibility = View.INVISIBLE
                        // The player is created only in the video branch, so exoPlayer stays null
                        // for the image and hidden-card cases. The dismiss listener's safe call
                        // relies on that.
                        exoPlayer = ExoPlayerFactory.newSimpleInstance(activities, DefaultTrackSelector())

                        surface.setPlayer(exoPlayer)
                        val userAgent = com.google.android.exoplayer.util.Util.getUserAgent(activities, "player")
                        val mediaSource = ExtractorMediaSource.Factory(DefaultDataSourceFactory(activities, userAgent))
                                .createMediaSource(Uri.parse(Utility.getOfferTipsVideoUrl()))
                        // With playbackPosition at 0, prepare is called without keeping a start
                        // position and no seek follows.
                        val haveStartPosition = playbackPosition != 0L
                        exoPlayer.prepare(mediaSource, haveStartPosition, false)
                        // The video is prepared but waits for the user to press play instead of
                        // starting on its own.
                        exoPlayer.playWhenReady = false
                        if (haveStartPosition) {
                            exoPlayer.seekTo(playbackPosition)
                        }
                    }
                }
            } else {
                cardView.visibility = View.GONE

            }

            val cancel = dialog.findViewById<TextView>(R.id.cancel)
            val confirm = dialog.findViewById<TextView>(R.id.confirm_button)
            // Cancel and confirm only close the dialog, so it will show again the next time the
            // fragment's view is created.
            cancel.setOnClickListener { dialog.dismiss() }
            confirm.setOnClickListener { dialog.dismiss() }
            val got_it = dialog.findViewById<TextView>(R.id.got_it)
            // Stores "gotItOffers" = "true", which onViewCreated checks to skip this dialog from
            // then on.
            got_it.setOnClickListener {
                Utility.getInstance().setDataBykeyValue(activities, "gotItOffers", "true")
                dialog.dismiss()
            }

            dialog.show()
            // Releasing the player when the dialog closes, by any button or by cancel, frees its
            // decoder and network resources.
            dialog.setOnDismissListener {
                exoPlayer?.apply {
                    playbackPosition = this.currentPosition
                    this.release()
                }
            }
        }

        /**
         * Switches the screen from the wizard to the result card. It hides the stepper, the
         * buttons and the step container, then fills the card with the request code, the car, the
         * chosen offers, the finance providers and the trade-in details. It also reports the
         * screen name "MakeOfferFinal" to Firebase Analytics.
         */
        fun finalResult(offerRequestData: OfferRequestData, code: String) {

            val firebaseAnalytics = FirebaseAnalytics.getInstance(activities)
            firebaseAnalytics.setCurrentScreen(activities, "MakeOfferFinal", "MakeOfferFinal")

            stepper.visibility = View.GONE
            buttonLyt.visibility = View.GONE
            activities.findViewById<FrameLayout>(R.id.frame_layout).visibility = View.GONE
            cardResult.visibility = View.VISIBLE

            // A US-locale DecimalFormat with pattern "0.###" prints a whole number with no
            // grouping. For example, 750 prints as "750".
            val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
            val formatter = nf as DecimalFormat
            formatter.applyPattern("0.###")

            requestID.text = code
            title.text = Utility.getInstance().getValue(offerRequestData.car.title)
            // Prices over 1000 are shown in thousands through getFormatedAmount(price / 1000).
            // Lower prices are rounded with Math.round, so 750.4 becomes "750 KD". In both
            // branches every "." in the final text becomes ",".
            if (offerRequestData.car.price > 1000) {
                price.text = (if (Utility.getIsAr()) Utility.getInstance().getFormatedAmount(offerRequestData.car.price / 1000) + " دك" else Utility.getInstance().getFormatedAmount(offerRequestData.car.price / 1000) + " KD").replace(".", ",")

            } else {
                price.text = (if (Utility.getIsAr()) formatter.format(Math.round(offerRequestData.car.price)) + " دك" else formatter.format(Math.round(offerRequestData.car.price)) + " KD").replace(".", ",")
            }
            // Skipped entirely when no offer was chosen, leaving both lists without an adapter.
            if (offerRequestData.offerDetails.size > 0) {
                val listOffersSelected = ArrayList<String>()
                // Only the map keys matter here. They are the offer type keys matched against the
                // cached catalogue below.
                for ((key, value) in offerRequestData.offerDetails) {
                    listOffersSelected.add(key)
                }

                // The offer catalogue comes from JSON cached through Utility under "all_offers",
                // with "" as the default, and is parsed into OffersType with a Gson TypeToken.
                val json = Utility.getInstance().getDataByKey(activities, "all_offers", "")
                listOffers = ArrayList<OffersType>()

                val gson = Gson()
                val listType = object : TypeToken<List<OffersType>>() {

                }.type
                listOffers = gson.fromJson<List<OffersType>>(json, listType)

                val listOffersNew = ArrayList<OffersType>()
                // Keeps the selection order and drops any key that has no entry in the catalogue.
                // Selected keys ["a","x"] with catalogue [a,b] give [a].
                for (i in listOffersSelected) {

                    val index2 = listOffers.indexOfFirst {
                        it.key == i
                    }
                    if (index2 != -1) {
                        listOffersNew.add(listOffers[index2])
                    }

                }
                // the zero-interest offer is always listed last
                if (OwnDealsFragmentStep2.listOffersSelectedkEY.contains("0_interest")) {
                    val indexOfZero = listOffersNew.indexOfFirst {
                        it.key == "0_interest"
                    }
                    if (indexOfZero != -1) {
                        val data = listOffersNew[indexOfZero]
                        listOffersNew.removeAt(indexOfZero)
                        // Inserting at index size appends, so with [0_interest, a, b] the list
                        // becomes [a, b, 0_interest].
                        listOffersNew.add(listOffersNew.size, data)
                    }
                }
                // The third adapter argument is passed as null here and for the finance adapter
                // below.
                ownOffersResultOffersRecycleAdapter = OffersListSuccessRecycleAdapter(activities, listOffersNew, null)
                recycleOffers.adapter = ownOffersResultOffersRecycleAdapter
                // Finance providers appear only with a zero-interest offer. Otherwise the
                // horizontal finance list is hidden.
                if (OwnDealsFragmentStep2.listOffersSelectedkEY.contains("0_interest")) {
                    recycleFinance.visibility = View.VISIBLE
                    // Providers come from JSON cached under "all_finance_provider". An empty or
                    // missing value leaves the list visible but without an adapter.
                    val jsonFinance = Utility.getInstance().getDataByKey(activities, "all_finance_provider", "")
                    if (!jsonFinance.isNullOrEmpty()) {
                        val displayCategory = Gson().fromJson(
                                jsonFinance,
                                Array<FinanceProviderData>::class.java
                        ).asList() as MutableList<FinanceProviderData>
                        financeProviderDataList = displayCategory
                        if (financeProviderDataList != null) {
                            val financeProviderDataListSelected = ArrayList<FinanceProviderData>()

                            // For each selected id, in selection order, the first provider whose
                            // id equals it is kept, and ids with no match are skipped. For
                            // selected [3,9] and providers with ids [1,3], only provider 3 is
                            // shown.
                            for (i in OwnDealsFragmentStep2.listFinanceSelected) {
                                val fina: MutableList<FinanceProviderData> = StreamSupport.stream(financeProviderDataList)
                                        .filter(object : Predicate<FinanceProviderData> {
                                            override fun test(step1: FinanceProviderData?): Boolean {
                                                return step1!!.id.equals(i)
                                            }
                                        })
                                        .collect(java8.util.stream.Collectors.toList())
                                if (fina.isNotEmpty()) {
                                    financeProviderDataListSelected.add(fina[0])
                                }
                            }
                            offerFinanceRecycleAdapter = OfferFinanceConfirmRecycleAdapter(activities, financeProviderDataListSelected, null)
                            recycleFinance.adapter = offerFinanceRecycleAdapter
                        }
                    }
                } else {
                    recycleFinance.visibility = View.GONE
                }
            }

            // A trade-in car fills the brand, model, year, mileage and condition rows. Without
            // one, both the section and its separator line are hidden.
            if (offerRequestData.tradeInCar != null) {
                tradeInCar.visibility = View.VISIBLE
                make.text = Utility.getInstance().getValue(offerRequestData.tradeInCar.brand.name)
                model.text = Utility.getInstance().getValue(offerRequestData.tradeInCar.model.name)
                // The model year is converted to Int before it becomes a String, so the text is a
                // plain whole year.
                modelYear.text = offerRequestData.tradeInCar.modelYear.toInt().toString()
                val mileage = offerRequestData.tradeInCar.mileage
                // Utility.removeLastChars is called on the mileage with ".0" as its suffix
                // argument.
                MILEAGE.text = Utility.getInstance().removeLastChars(mileage, ".0")
                // The condition name is picked by language from the condition's Arabic or English
                // field.
                conditions.text = if (Utility.getIsAr()) offerRequestData.tradeInCar.carCondition.arabicName else offerRequestData.tradeInCar.carCondition.englishName
            } else {
                tradeInCar.visibility = View.GONE
                tradeLine.visibility = View.GONE
            }


            val width = Utility.getInstance().getWidth(activities)
            // With no modelID an empty URL is passed. Otherwise Utility.getCarsImage builds the
            // image URL from the model id.
            ToolsLoadImages.displayImageViewWithBitmapResize(activities, image, null, width, 20, if (offerRequestData.car.modelID.isNullOrEmpty()) "" else Utility.getInstance().getCarsImage(activities, offerRequestData.car.modelID))
        }

        /**
         * Resets the wizard to its first step. It clears every static selection held by
         * OwnDealsFragmentStep2, hides all bottom buttons and shows the reused step 1 fragment.
         * Back from position 1 calls it, and so does onViewCreated.
         */
        fun changeSteps0() {
            StepPosition = 0
            isOpenThirdValue = null

            confirm_button.visibility = View.GONE
            search.visibility = View.GONE
            next.visibility = View.GONE
            back.visibility = View.GONE
            edit.visibility = View.GONE
            // The step count is set back to 4 because changeSteps4 may have reduced it to 3.
            step_view.stepsNumber = 4
            OwnDealsFragmentStep2.listOffersSelectedkEY = ArrayList()
            OwnDealsFragmentStep2.listOffersSelected = ArrayList()
            OwnDealsFragmentStep2.listFinanceSelectedPos = ArrayList()
            OwnDealsFragmentStep2.customNewCarDataSelected = null
            OwnDealsFragmentStep2.posCarSelected = -1
            OwnDealsFragmentStep2.offersMap = HashMap()
            OwnDealsFragmentStep2.listFinanceSelected = ArrayList()
            step_view!!.go(0, true)
            val ft = activities.supportFragmentManager.beginTransaction()
            ft.replace(R.id.frame_layout, step1Fragment)

            ft.commit()


        }

        /**
         * Shows step 2 (stepper index 1) with the search results. Next and Back are visible, and
         * Next forwards to OwnDealsFragmentStep2.next because StepPosition becomes 1.
         */
        fun changeSteps(data: List<CustomNewCarData>) {
            val ft = activities.supportFragmentManager.beginTransaction()
            ft.replace(frame_layout, step2Fragment)

            ft.commit()

            isOpenThirdValue = null
            confirm_button.visibility = View.GONE
            search.visibility = View.GONE
            next.visibility = View.VISIBLE
            back.visibility = View.VISIBLE
            edit.visibility = View.GONE
            step_view.stepsNumber = 4
            // Stored so that Back from step 3 can return here with the same results.
            carResultList = data
            StepPosition = 1
            step_view!!.go(1, true)

        }

        /**
         * Shows step 3 (index 2) with Back and Confirm. Confirm forwards to
         * OwnDealsFragmentStep3.confirm_button. A new step 3 fragment is created each time instead
         * of reusing step3Fragment.
         */
        fun changeSteps3() {
            isOpenThirdValue = null
            isOpenThirdValue = true
            search.visibility = View.GONE
            next.visibility = View.GONE
            back.visibility = View.VISIBLE
            confirm_button.visibility = View.VISIBLE
            edit.visibility = View.GONE

            // With StepPosition at 2, Back from this step calls changeSteps and returns to the
            // results list.
            StepPosition = 2
            step_view!!.stepsNumber = 4
            step_view!!.go(2, true)
            val ft = activities.supportFragmentManager.beginTransaction()
            val myFragment = OwnDealsFragmentStep3.newInstance()!!
            ft.replace(frame_layout, myFragment)

            ft.commit()

        }

        /**
         * Shows the confirmation step. When step 3 was skipped (isOpenThird false), the stepper
         * shrinks to 3 steps and highlights index 2. Otherwise it keeps 4 steps and highlights
         * index 3.
         */
        fun changeSteps4(offerRequestData: OfferRequestData, isOpenThird: Boolean) {
            isOpenThirdValue = isOpenThird
            offerRequestDataConfirm = offerRequestData

            // Back is hidden here. Edit forwards to OwnDealsFragmentStep4.noBtn, and Next forwards
            // to OwnDealsFragmentStep4.yesBtn because StepPosition is not 1.
            search.visibility = View.GONE
            next.visibility = View.VISIBLE
            edit.visibility = View.VISIBLE
            back.visibility = View.GONE
            confirm_button.visibility = View.GONE
            if (isOpenThird == false) {
                step_view!!.stepsNumber = 3
                StepPosition = 2
                step_view!!.go(2, true)
            } else {
                step_view!!.stepsNumber = 4
                StepPosition = 3
                step_view!!.go(3, true)
            }
            val ft = activities.supportFragmentManager.beginTransaction()
            ft.replace(frame_layout, step4Fragment)

            ft.commit()
        }


        /**
         * The created instance is also kept in the static fragment field.
         */
        fun newInstance(): OwnDealsFragment {
            fragment = OwnDealsFragment()
            return fragment
        }

        /**
         * Trade-in views bound in onViewCreated and filled or hidden by finalResult. body is bound
         * but not written by the shown methods.
         */
        lateinit var tradeInCar: LinearLayout
        lateinit var tradeLine: View
        lateinit var make: TextView
        lateinit var model: TextView
        lateinit var modelYear: TextView
        lateinit var MILEAGE: TextView
        lateinit var body: TextView
        lateinit var conditions: TextView
        /**
         * Index of the visible step, from 0 to 3. The Next and Back listeners read it to choose
         * where a click goes.
         */
        var StepPosition: Int = 0
    }


    /**
     * Shows the warning dialog, chosen by language, when the presenter reports an empty result.
     * Its size is set to wrap content after show(), once the dialog window exists.
     */
    override fun showEmptyList() {
        val dialog = Utility.getInstance().showCustomDialog(activity, if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        val cancel = dialog.findViewById<AppCompatButton>(R.id.cancel)
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
    }

    override fun showProgressBar() {
        progress.show()

    }

    /**
     * Dismisses only a showing dialog, so extra hide calls do nothing.
     */
    override fun hideProgressBar() {
        if (progress.isShowing)
            progress.dismiss()
    }

    /**
     * Error messages from the presenter appear as a long MDToast of the error type.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        if (mdToast != null) {
            mdToast.show()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(if (Utility.getIsAr()) R.layout.own_offer_fragment_ar else R.layout.own_offer_fragment_en, container, false)
    }

    /**
     * The four load callbacks below come from the view interfaces and are left empty, so this
     * fragment ignores make, model and body data.
     */
    override fun loadDataModelByMake(data: List<CarModelData>) {

    }

    override fun loadDataModelBody(data: List<ModelBodyData>) {

    }

    override fun loadDataModel(data: List<ALLCarModelData>) {

    }

    override fun loadDataMake(data: List<ALLCarMakeData>) {
    }

    /**
     * Binds all views into the companion fields, creates the step fragments and enters step 0
     * through changeSteps0. After that it wires the bottom buttons so they forward to the active
     * step fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first, since showCustomDialog and the other companion functions use activities
        // as their Context.
        activities = activity as AppCompatActivity

        // The tips dialog appears until its "got it" button has stored "true" under "gotItOffers".
        if (Utility.getInstance().getDataByKey(activity!!, "gotItOffers", "") != "true") {
            showCustomDialog()
        }
        progress = Utility.getInstance().ShowAlert(activity)

        offersPresenter = OffersPresenter(this, this, activities)

        stepper = view.findViewById(R.id.stepper)
        step_view = view.findViewById(R.id.step_view)
        cardResult = view.findViewById(R.id.cardResult)
        buttonLyt = view.findViewById(R.id.buttonLyt)
        edit = view.findViewById(R.id.edit)
        next = view.findViewById(R.id.next)
        back = view.findViewById(R.id.back)
        confirm_button = view.findViewById(R.id.confirm_button)
        search = view.findViewById(R.id.search)
        title = view.findViewById(R.id.makeTxt)
        price = view.findViewById(R.id.startingPrice)
        image = view.findViewById(R.id.image)
        requestID = view.findViewById(R.id.requestID)
        RequestLyt = view.findViewById(R.id.RequestLyt)
        messageNoUser = view.findViewById(R.id.messageNoUser)
        clickReq = view.findViewById(R.id.clickReq)
        requestUserTxt = view.findViewById(R.id.requestUserTxt)
        policy = view.findViewById(R.id.policy)

        recycleOffers = view.findViewById(R.id.recycleOffers)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycleOffers.layoutManager = layoutManager

        recycleFinance = view.findViewById(R.id.recycleFinance)
        // The finance list scrolls horizontally and is reversed for Arabic so that it reads right
        // to left.
        val layoutManager2 = LinearLayoutManager(activity)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) {
            layoutManager2.reverseLayout = true
        }

        recycleFinance.layoutManager = layoutManager2


        tradeLine = view.findViewById(R.id.tradeLine)
        tradeInCar = view.findViewById(R.id.tradeInCar)
        make = view.findViewById(R.id.make)
        model = view.findViewById(R.id.model)
        modelYear = view.findViewById(R.id.modelYear)
        MILEAGE = view.findViewById(R.id.MILEAGE)
        body = view.findViewById(R.id.body)
        conditions = view.findViewById(R.id.conditions)

        // Each newInstance result is force-unwrapped. These shared instances are what
        // changeSteps0, changeSteps and changeSteps4 place into the container.
        step1Fragment = OwnDealsFragmentStep1.newInstance()!!
        step2Fragment = OwnDealsFragmentStep2.newInstance()!!
        step3Fragment = OwnDealsFragmentStep3.newInstance()!!
        step4Fragment = OwnDealsFragmentStep4.newInstance()!!
        // Called only after every button and the stepper are bound, because changeSteps0 changes
        // their visibility.
        changeSteps0()

        // requests list is only offered to a signed-in user
        if (Utility.getInstance().getSavedUser(activity) == null) {
            RequestLyt.visibility = View.GONE
            clickReq.visibility = View.GONE
            requestUserTxt.visibility = View.GONE
            messageNoUser.visibility = View.VISIBLE
        } else {
            RequestLyt.visibility = View.VISIBLE
            clickReq.visibility = View.VISIBLE
            requestUserTxt.visibility = View.VISIBLE
            messageNoUser.visibility = View.GONE
        }

        // Each host button just performs a click on the matching button inside a step fragment.
        // Those static buttons must therefore be bound by that step fragment before the user taps
        // here.
        search.setOnClickListener {
            OwnDealsFragmentStep1.search.performClick()
        }
        next.setOnClickListener {
            if (StepPosition == 1) {
                OwnDealsFragmentStep2.next.performClick()

            } else {
                OwnDealsFragmentStep4.yesBtn.performClick()
            }

        }
        confirm_button.setOnClickListener {
            OwnDealsFragmentStep3.confirm_button.performClick()
        }
        // Back does nothing at position 0 or 3. At position 1 it resets to step 0, and at position
        // 2 it rebuilds step 2 from carResultList, which must be non-null by then.
        back.setOnClickListener {
            if (StepPosition == 1) {
                changeSteps0()
            } else if (StepPosition == 2) {
                changeSteps(carResultList!!)

            }
        }
        edit.setOnClickListener {
            OwnDealsFragmentStep4.noBtn.performClick()

        }
        // Visible only when a saved user exists, so getSavedUser is expected to return that user
        // when the presenter loads all their requests by id.
        RequestLyt.setOnClickListener {
            val user: UsersData = Utility.getInstance().getSavedUser(activity)
            val id = user.id
            offersPresenter.GetAllRequest(id)
        }
        // Opens WebViewActivity with "value" = "Terms".
        policy.setOnClickListener{
            val intent: Intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("value", "Terms")
            startActivity(intent)
        }
    }

    /**
     * Resets the static step position and Step2's selected car index, so a new instance of this
     * screen starts without a selected step or car.
     */
    override fun onDestroy() {
        super.onDestroy()
        StepPosition = 0
        OwnDealsFragmentStep2.posCarSelected = -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

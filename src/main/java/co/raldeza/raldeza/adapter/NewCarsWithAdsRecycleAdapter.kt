/*
 * Binds one RecyclerView list that mixes new-car entries and advertisement entries, and shows
 * either the car part or the ad part of the same row view for each position. Car rows use
 * NewCarsListActivity.listGrouppedMapped, keyed by model id, to choose a title and a starting
 * price. On tap, a car row fetches full details through MobileApi before opening NewCarsDetails.
 * Ad rows show a brand header and then either an image or an ExoPlayer video, and the newest
 * player is kept in the companion so pausePlayer can stop it. The progress dialog in the companion
 * is replaced on every bind and used by the click callbacks.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.newCarsList.FragmentBottomSheetNewCars
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.SessionsAdv
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsAdv
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.exoplayer.util.Util
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.api.MobileApi
import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CarMakeJsonData
import io.swagger.client.model.CustomNewCarData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Every element of data must be a CustomNewCarData or an AdvertismentData, because any element
 * that is not a car is cast to AdvertismentData when bound. animation_type is passed unchanged to
 * ItemAnimation.
 */
class NewCarsWithAdsRecycleAdapter(
    val context: Context,
    var data: List<Any>,
    val listener: NewCarsWithAdsRecycleAdapter.ItemListener?,
    val sessionsAdv: SessionsAdv, val animation_type: Int
) : RecyclerView.Adapter<NewCarsWithAdsRecycleAdapter.ViewHolder>() {

    /**
     * Highest position animated so far. It starts at -1 so that position 0 is animated on its
     * first bind.
     */
    private var lastPosition = -1
    /**
     * Stays true until the list first reports a scroll state change. While it is true,
     * ItemAnimation receives the row position; afterwards it receives -1.
     */
    private var on_attach = true
    /**
     * Locale.US makes '.' the decimal separator, which the price code later replaces with ','.
     */
    val nf = NumberFormat.getNumberInstance(Locale.US)
    /**
     * The cast assumes getNumberInstance returns a DecimalFormat, so that applyPattern can be
     * called on each bind.
     */
    val format: DecimalFormat = nf as DecimalFormat
    /**
     * Filled from the stored "all_dist_brands" JSON whenever a car row has no model ribbon, and
     * overwritten on each such bind.
     */
    var dist_brands: List<CarMakeJsonData>? = null
    /**
     * These members are shared by every instance of the adapter, so two lists alive at once use
     * the same dialog, toast and player.
     */
    companion object{
        /**
         * Assigned only in onBindViewHolder, so calling showProgressBar before any row is bound
         * throws UninitializedPropertyAccessException. Click callbacks use whichever dialog the
         * latest bind created, not one tied to their own row.
         */
        lateinit var progress: Utility.TransparentProgressDialog
            private set
        lateinit var mdToast: MDToast
        /**
         * Holds only the player created most recently by loadAds. Players created for earlier ad
         * rows stay on their own PlayerView until that view is bound again.
         */
        var mPlayer: SimpleExoPlayer? = null
            private set
        /**
         * Stops only a player that is playing, by clearing playWhenReady. Called whenever a car
         * row is bound.
         */
        fun pausePlayer() {
            if (mPlayer != null && mPlayer!!.isPlaying) {
                mPlayer!!.playWhenReady = false
                mPlayer!!.playbackState
            }
        }
    }

    interface ItemListener {

    }

    /**
     * Every row inflates the same layout, and the language flag chooses between the Arabic and
     * English versions. Both versions hold the car part and the ad part, and onBindViewHolder
     * toggles which one is visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        var layoutId = R.layout.row_new_car_with_ads_en
        if (Utility.getIsAr()) layoutId = R.layout.row_new_cars_with_ads_ar
        val view = inflater.inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the list and redraws every row. lastPosition is not reset, so rows at positions
     * already reached are not animated again.
     */
    fun setDataValue(dataValue: List<Any>) {
        data = dataValue
        notifyDataSetChanged()
    }

    //Toaster
    fun showToast(msg: String) {
        // Each toast helper replaces the shared mdToast before showing it. The three helpers
        // differ only in toast type: success, error or warning.
        mdToast = MDToast.makeText(
            context,
            msg,
            MDToast.LENGTH_LONG,
            MDToast.TYPE_SUCCESS
        )
        mdToast?.show()
    }

    fun showProgressBar() {
        // The isShowing check keeps repeated taps from calling show on a dialog that is already
        // visible.
        if (!progress.isShowing()) {
            progress.show()
        }
    }

    fun hideProgressBar() {
        if (progress.isShowing()) {
            progress.dismiss()
        }
    }

    fun displayError(msg: String) {
        mdToast = MDToast.makeText(
            context,
            msg,
            MDToast.LENGTH_LONG,
            MDToast.TYPE_ERROR
        )
        mdToast?.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(
            context,
            msg,
            MDToast.LENGTH_LONG,
            MDToast.TYPE_WARNING
        )
        mdToast?.show()
    }

    override fun onBindViewHolder(holder: NewCarsWithAdsRecycleAdapter.ViewHolder, position: Int) {
        // A fresh dialog is made on every bind. The context is cast to AppCompatActivity, so the
        // adapter must be created with an activity.
        progress = Utility.getInstance().ShowAlert(context as AppCompatActivity?)
        if (data!![position] is CustomNewCarData){
            holder.cars.visibility = View.VISIBLE
            holder.adsLyt.visibility = View.GONE
            // Binding any car row pauses the shared player, even when that player belongs to an ad
            // row still on screen.
            pausePlayer()
            val datas = data!![position] as CustomNewCarData
            try {
                // Rows are recycled, so old text, image, flags and listeners are cleared first. If
                // an exception stops the bind early, the row is left blank rather than showing
                // another car's data.
                holder.title.text = ""
                holder.price.text = ""
                holder.image.setImageDrawable(null)
                holder.offerFlags.visibility = View.GONE
                holder.ribbonImage.visibility = View.GONE
                holder.cars.setOnClickListener(null)
                holder.cars.setOnLongClickListener(null)
                holder.offerFlags.setOnClickListener(null)
                // Pattern "0.###" prints up to three decimals with no grouping. Because the prices
                // are rounded first, only whole numbers reach it.
                format.applyPattern("0.###")
                // Rows are grouped by model id. When a group has more than one car, the title is
                // built from the first grouped car's brand and model names. A missing group throws
                // NullPointerException, which the catch below swallows, so the rest of this row is
                // left blank.
                if (NewCarsListActivity.listGrouppedMapped[datas.model.id]!!.size >1){
                    // The grouped title is used only when the first grouped car has both a brand
                    // and a model. Otherwise the row falls back to its own title.
                    if (NewCarsListActivity.listGrouppedMapped[datas.model.id]!![0].trim.quickMainFacts.brand!=null
                        && NewCarsListActivity.listGrouppedMapped[datas.model.id]!![0].trim.quickMainFacts.model!=null)
                            holder.title.text =
                                Utility.getInstance()
                                    .getValue(NewCarsListActivity.listGrouppedMapped[datas.model.id]!![0].trim.quickMainFacts.brand.name) + " " +
                                        Utility.getInstance()
                                            .getValue(NewCarsListActivity.listGrouppedMapped[datas.model.id]!![0].trim.quickMainFacts.model.name)
                        else holder.title.text = Utility.getInstance().getValue(datas.title)
                }
                else  holder.title.text = Utility.getInstance().getValue(datas.title)
                // For a group, the shown price is the first non-zero price in group order, not the
                // lowest. With prices [0.0, 0.0, 8500.0], index ends at 2 and 8500.0 / 1000 = 8.5
                // goes to getFormatedAmount with the "Starting from" prefix.
                if (NewCarsListActivity.listGrouppedMapped[datas.model.id]!!.size >1) {
                    // Find the first car of the group with a non-zero price
                    var index = 0
                    for (data in  NewCarsListActivity.listGrouppedMapped[datas.model.id]!!) {
                        if (NewCarsListActivity.listGrouppedMapped[datas.model.id]!![index].price != 0.0) {
                            break
                        }
                        index++
                    }
                    // Prices above 1000 are divided by 1000 before getFormatedAmount, so 12500.0
                    // is passed as 12.5. Smaller prices are rounded to a whole number, so 750.4
                    // becomes "750 KD". Every '.' in the result becomes ','. A group without a
                    // price shows none.
                    if (index == NewCarsListActivity.listGrouppedMapped[datas.model.id]!!.size) holder.price.text = ""
                    else if ( NewCarsListActivity.listGrouppedMapped[datas.model.id]!![index].price>1000) holder.price.text = if (Utility.getIsAr()) "إبتداءً من ${Utility.getInstance().getFormatedAmount(NewCarsListActivity.listGrouppedMapped[datas.model.id]!![index].price /1000)} دك".replace(".", ",") else "Starting from ${Utility.getInstance().getFormatedAmount(NewCarsListActivity.listGrouppedMapped[datas.model.id]!![index].price /1000)} KD".replace(".", ",")
                    else holder.price.text = if (Utility.getIsAr()) (format.format((Math.round(NewCarsListActivity.listGrouppedMapped[datas.model.id]!![index].price).toDouble()))+" دك").replace(".", ",") else (format.format((Math.round(NewCarsListActivity.listGrouppedMapped[datas.model.id]!![index].price).toDouble()))+" KD").replace(".", ",")
                } else {
                    // A single car with a price of zero or below keeps the empty text set above. A
                    // price of 950.6 rounds to 951 and shows "951 KD". No "Starting from" prefix
                    // is used here.
                    if (datas.price>0) {
                        if (datas.price>1000) holder.price.text = if (Utility.getIsAr()) (Utility.getInstance().getFormatedAmount(datas.price /1000) + " دك").replace(".", ",") else (Utility.getInstance().getFormatedAmount(datas.price /1000) + " KD").replace(".", ",")
                        else holder.price.text = if (Utility.getIsAr()) (format.format((Math.round(datas.price).toDouble()))+" دك").replace(".", ",")  else (format.format((Math.round(datas.price).toDouble()))+" KD").replace(".", ",")
                    }
                }
                // The activity width is passed to the image loader for resizing. The same call in
                // loadAds also sets the video height.
                val width = Utility.getInstance().getWidth(context as AppCompatActivity)
                var car_image = ""
                // If the model id is null or empty, the loader receives an empty image string.
                if (datas.model.id!=null && datas.model.id!!.isNotEmpty()) car_image =
                    Utility.getInstance().getCarsImage(context, datas.model.id)

                ToolsLoadImages.displayImageViewWithBitmapResize(
                    context,
                    holder.image,
                    null,
                    width,
                    30,
                    car_image
                )
                //OfferFlag
                if(datas.isInOffer == true) holder.offerFlags.visibility = View.VISIBLE
                else holder.offerFlags.visibility = View.GONE
                //On Item Click
                holder.cars.setOnClickListener {
                    // A group of exactly one car uses the plain progress helpers and sends "from"
                    // = "list". Larger groups send "FinalResultAdvSearch". Both branches fetch
                    // details for this row's own car id.
                    if (NewCarsListActivity.listGrouppedMapped[datas.model.id]!!.size ==1 ) {
                        val mobileApi = MobileApi()
                        showProgressBar()
                        mobileApi.carGetNewCarDetails(datas.id,
                            Response.Listener { data: CustomNewCarData? ->
                                hideProgressBar()
                                // The details screen opens only when the response has a non-null
                                // id. A null response, a missing id or a network error all show
                                // the same localized error toast.
                                if (data != null) {
                                    if (data.id != null) {
                                        val intent = Intent(context, NewCarsDetails::class.java)
                                        // To pass any data to next activity
                                        intent.putExtra("customNewCarData", Gson().toJson(data))
                                        intent.putExtra("isOffer", "false")
                                        intent.putExtra("from", "list")
                                        intent.putExtra("origin","advanced")
                                        // start your next activity
                                        context.startActivity(intent)
                                    } else  displayError(
                                        if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(
                                            R.string.wrong_en
                                        )
                                    )
                                } else  displayError(
                                    if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(
                                        R.string.wrong_en
                                    )
                                )
                            },
                            Response.ErrorListener { error: VolleyError? ->
                                displayError(
                                    if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(
                                        R.string.wrong_en
                                    )
                                )
                                // The error toast is shown before the dialog is hidden. In the
                                // success path the dialog is hidden first.
                                hideProgressBar()
                            })
                    } else {
                        context?.let {
                            // Unlike showProgressBar, this branch shows the dialog without
                            // checking isShowing. Its toasts are built inline with the same text
                            // and type that displayError uses.
                            progress.show()
                            val mobileApi = MobileApi()
                            mobileApi.carGetNewCarDetails(datas.id,
                                Response.Listener { data: CustomNewCarData? ->
                                    if (progress.isShowing()) progress.dismiss()
                                    if (data != null) {
                                        if (data.id != null) {
                                            val intent = Intent(context, NewCarsDetails::class.java)
                                            // To pass any data to next activity
                                            intent.putExtra("customNewCarData", Gson().toJson(data))
                                            intent.putExtra("isOffer", "false")
                                            intent.putExtra("from", "FinalResultAdvSearch")
                                            intent.putExtra("origin","advanced")
                                            // start your next activity
                                            context.startActivity(intent)
                                        } else {
                                            mdToast = MDToast.makeText(
                                                context,
                                                if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(
                                                    R.string.wrong_en
                                                ),
                                                MDToast.LENGTH_LONG,
                                                MDToast.TYPE_ERROR
                                            )
                                            mdToast?.show()
                                        }
                                    } else {
                                        mdToast = MDToast.makeText(
                                            context,
                                            if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(
                                                R.string.wrong_en
                                            ),
                                            MDToast.LENGTH_LONG,
                                            MDToast.TYPE_ERROR
                                        )
                                        mdToast?.show()
                                    }
                                },
                                Response.ErrorListener { error: VolleyError? ->
                                    if (progress.isShowing()) progress.dismiss()
                                    mdToast = MDToast.makeText(
                                        context,
                                        if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(
                                            R.string.wrong_en
                                        ),
                                        MDToast.LENGTH_LONG,
                                        MDToast.TYPE_ERROR
                                    )
                                    mdToast?.show()
                                })
                        }
                    }
                }
                // A long press offers the car's other actions: favourite, price alert, dealer ...
                holder.cars.setOnLongClickListener {
                    // The sheet receives this car, the hosting activity and the source tag "list"
                    // before it is shown.
                    val sheet = FragmentBottomSheetNewCars()
                    sheet.setData(datas)
                    val activity = context as AppCompatActivity
                    sheet.setActivity(activity)
                    sheet.setFromAct("list")
                    sheet.show(activity.supportFragmentManager, sheet.tag)
                    // Returning true consumes the long press, so no click is delivered after it.
                    true
                }
                //OnClick OfferFlags
                holder.offerFlags.setOnClickListener {
                    // For a group of more than one car, the whole group goes to the offers screen.
                    // Otherwise only this car is sent, wrapped in a list and serialized under
                    // "cars".
                    var cars = NewCarsListActivity.listGrouppedMapped[datas.model.id]!!
                    val intent = Intent(context, OwnOffersAcitivity::class.java)
                    val result = arrayListOf<Any>()

                    if (cars!=null){
                        if (cars.size >1) result.addAll(cars)
                        else result.add(datas)
                    } else  result.add(datas)

                    // To pass any data to next activity
                    intent.putExtra("cars", Gson().toJson(result))
                    context.startActivity(intent)
                }
                //Load RibbonImage
                var image = ""
                // The ribbon comes from the trim's model first. If there is none, the brand ribbon
                // from the stored distributor brands is used, matched by make id.
                if (datas.trim!=null && datas.trim.quickMainFacts!=null &&
                    datas.trim.quickMainFacts.model!=null){
                    if (datas.trim.quickMainFacts.model.ribbonImage!=null && datas.trim.quickMainFacts.model.ribbonImage.isNotEmpty()) {
                        image = Utility.getInstance().getImage(context, datas.trim.quickMainFacts.model.ribbonImage)
                    }
                }
                if (image!=null && image.isNotEmpty()){
                    Tools.displayImageViewOriginalRibbon(context, holder.ribbonImage, image)
                    holder.ribbonImage.visibility = View.VISIBLE
                }
                else {
                    // The stored JSON is parsed again on every bind that reaches this point. If
                    // nothing is parsed, the ribbon is hidden.
                    dist_brands = Gson().fromJson(
                        Utility.getInstance().getDataByKey(context, "all_dist_brands", ""),
                        object : TypeToken<List<CarMakeJsonData>?>() {}.type
                    )
                    if (dist_brands!=null){
                        // Only the first brand whose id equals this car's make id is used. Every
                        // other outcome, such as no match or an empty image, hides the ribbon.
                        val get_total =
                            StreamSupport.stream(dist_brands!!)
                                .filter { u: CarMakeJsonData -> u.id.equals(datas.make.id) }
                                .collect(Collectors.toList())
                        if (get_total.size >0){
                            if (get_total[0].ribbonImage!=null && get_total[0].ribbonImage.isNotEmpty()){
                                val image_ = Utility.getInstance().getImage(context, get_total[0].ribbonImage)
                                if (image_!=null && image_.isNotEmpty() ){
                                    Tools.displayImageViewOriginalRibbon(context, holder.ribbonImage, image_)
                                    holder.ribbonImage.visibility = View.VISIBLE
                                }
                                else {
                                    holder.ribbonImage.visibility = View.GONE
                                }
                            }
                            else {
                                holder.ribbonImage.visibility = View.GONE
                            }
                        }
                        else {
                            holder.ribbonImage.visibility = View.GONE
                        }
                    } else {
                        holder.ribbonImage.visibility = View.GONE
                    }
                }
            }
            catch (e: NullPointerException){}
        } else  {
            // Every element that is not a car is treated as an ad. Its image and its interAds text
            // both pass the tap to ToolsAdv.loadActions.
            val datas = data!![position] as AdvertismentData
            loadAds(holder, datas)
            holder.imageLoad.setOnClickListener {
                ToolsAdv.loadActions(datas, context as AppCompatActivity)
            }
            holder.interAds.setOnClickListener {
                ToolsAdv.loadActions(datas, context as AppCompatActivity)
            }
        }
        // Runs for both row kinds, after the car or ad content is set.
        setAnimation(holder.itemView, position)

    }

    /**
     * Swaps the row to its ad part, fills the brand header, then fills the image or video part.
     * When advOption is null or empty, only the visibility is switched and the ad views are left
     * as they were.
     */
    fun loadAds(holder: NewCarsWithAdsRecycleAdapter.ViewHolder, datas: AdvertismentData) {
        holder.cars.visibility = View.GONE
        holder.adsLyt.visibility = View.VISIBLE
        if (datas.advOption!=null && datas.advOption.isNotEmpty()){
            if (datas.carMakeData!=null){
                if (datas.carMakeData.image!=null && datas.carMakeData.image.isNotEmpty()){
                    val image = Utility.getInstance().getImage(context, datas.carMakeData.image)
                    //Load Bitmap
                    Tools.displayImageViewOriginal(context, holder.adsMake, image)
                }
                holder.brandAdsName.text = Utility.getInstance().getValue(datas.carMakeData.name)
            }
            // The match ignores case. "IMAGE" shows a still image, and any other non-empty option
            // is treated as a video.
            when (datas.advOption.toUpperCase()) {
                "IMAGE" ->{
                    if (datas.advImage!=null && datas.advImage.isNotEmpty()){
                        // An ad view is recorded with ToolsStats only when the ad has an image or
                        // a video URL to show.
                        ToolsStats.trackAds(context, "Ads", "AdView", datas.id)
                        holder.customVideoPlayer.visibility = View.GONE
                        holder.imageLoad.visibility = View.VISIBLE
                        val imgAdv = Utility.getInstance().getImage(context, datas.advImage)
                        val width = Utility.getInstance().getWidth(context as AppCompatActivity)
                        ToolsLoadImages.displayImageViewWithBitmapResize(context, holder.imageLoad, null, width, 0, imgAdv)
                    }
                }
                else -> {
                    if (datas.videoUrl!=null && datas.videoUrl.isNotEmpty()){
                        ToolsStats.trackAds(context, "Ads", "AdView", datas.id)
                        holder.customVideoPlayer.visibility = View.VISIBLE
                        holder.imageLoad.visibility = View.GONE
                        val width = Utility.getInstance().getWidth(context as AppCompatActivity)
                        // The ad container's height is set to the screen width, which makes it
                        // square for the video.
                        val layoutParams = holder.ads.layoutParams
                        layoutParams.height = width
                        holder.ads.requestLayout()
                        // The player left on this recycled PlayerView is released before a new one
                        // is attached, so a rebound row does not keep two players.
                        holder.customVideoPlayer.player?.release()
                        // Replacing mPlayer means pausePlayer can reach only this newest player.
                        mPlayer = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
                        holder.customVideoPlayer.player = mPlayer
                        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "player"))
                        val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(
                            Uri.parse(datas.videoUrl)
                        )
                        // The two false flags keep the current position and state. With
                        // playWhenReady false, the video loads but does not start until the user
                        // plays it.
                        mPlayer!!.prepare(videoSource, false, false)
                        mPlayer!!.playWhenReady = false
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The first scroll state change sets on_attach to false for good. The listener is added
        // again each time the adapter is attached to a list.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)

    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // A position is animated only when it is beyond every position animated before. Scrolling
        // back up, or a rebind, shows rows without animation.
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, if (on_attach) position else -1, animation_type)
            lastPosition = position
        }

    }
    /**
     * Holds the views of both the car part and the ad part, looked up once per inflate. Both row
     * layouts must contain every id used here.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.makeTxt)
        val image: ImageView = itemView.findViewById(R.id.image)
        val price: TextView = itemView.findViewById(R.id.startingPrice)
        val offerFlags: ImageView = itemView.findViewById(R.id.offerFlags)
        val ribbonImage: ImageView = itemView.findViewById(R.id.ribbonImage)
        val cars: RelativeLayout = itemView.findViewById(R.id.cars)
        //Ads
        val ads: RelativeLayout = itemView.findViewById(R.id.ads)
        val adsLyt: LinearLayout = itemView.findViewById(R.id.adsLyt)
        val adsMake: ImageView = itemView.findViewById(R.id.adsMake)
        val brandAdsName: TextView = itemView.findViewById(R.id.BrandAdsName)
        //Ads
        val interAds: TextView = itemView.findViewById(R.id.interAds)
        val imageLoad: ImageView = itemView.findViewById(R.id.imageLoad)
        val customVideoPlayer: PlayerView = itemView.findViewById(R.id.customVideoPlayer)
    }
}

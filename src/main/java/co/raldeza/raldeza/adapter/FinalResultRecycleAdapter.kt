/*
 * Fills one RecyclerView with a mix of new-car entries and advertisements, using one row layout
 * per language in which each row shows either its car block or its ad block. Car rows read
 * FinalResultList.listGroupedMapping, keyed by model id, to pick the title, the starting price and
 * which details request to send through CarsPresenter. The adapter also serves as that presenter's
 * view, for its progress dialog and toasts. Ad rows show an image or a video, and the video player
 * is kept in one companion field shared across all rows and paused whenever a car row is bound.
 * Each position animates at most once, on its first bind past the highest position bound so far.
 */
package co.raldeza.raldeza.adapter

import android.app.Activity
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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.newCarsList.CarsPresenter
import co.raldeza.raldeza.activity.userPrefs.FinalResultList
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.SessionsAdv
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsAdv
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.google.android.exoplayer.util.Util
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CustomNewCarData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Any element of data that is not a CustomNewCarData is cast to AdvertismentData, so a list
 * holding a third type throws ClassCastException on bind. context must be an AppCompatActivity,
 * because the binds cast it to FragmentActivity, Activity and AppCompatActivity.
 */
class FinalResultRecycleAdapter(val context: Context, var data: List<Any>, val listener: ItemListener?, val sessionsAdv: SessionsAdv,val animation_type:Int) : RecyclerView.Adapter<FinalResultRecycleAdapter.ViewHolder>(),BasicsViewInterface {
    /**
     * Locale.US makes the decimal separator a dot, which the price code later turns into a comma
     * with replace(".", ",").
     */
    val nf = NumberFormat.getNumberInstance(Locale.US)
    /**
     * Shared by every bind; onBindViewHolder sets its pattern to "0.###" before formatting prices
     * of 1000 or less.
     */
    val format = nf as DecimalFormat


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // The !! throws if the language flag is null. Both layouts must define every id that
        // ViewHolder looks up, or its casts fail.
        val is_Arabic = Utility.getIsAr()!!
        var inflatedLabel:View
        if (is_Arabic==true){
            inflatedLabel= layoutInflater.inflate(R.layout.row_new_cars_with_ads_ar, parent, false)

        }else{
            inflatedLabel= layoutInflater.inflate(R.layout.row_new_car_with_ads_en, parent, false)
        }
        return ViewHolder(inflatedLabel)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Rebinds every row, but lastPosition is kept, so only positions beyond the highest one
     * already bound will animate.
     */
    fun setDataValue(dataValue: List<Any>) {
        this.data = dataValue
        notifyDataSetChanged()
    }

    /**
     * This field, like progress, is replaced on every bind, so a click or presenter callback uses
     * whatever the latest bind created. Calling showProgressBar before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newCarsPresenter: CarsPresenter
    lateinit var mdToast: MDToast
    lateinit var progress: Utility.TransparentProgressDialog

    companion object {
        /**
         * Lives in the companion, so all adapter instances share it; it always holds the player
         * made by the latest video bind, and only this class can assign it.
         */
        var mPlayer: SimpleExoPlayer? = null
            private set

        /**
         * Only pauses a player that is currently playing, by clearing play-when-ready; without an
         * instance it can also be called from outside, for example when the screen leaves.
         */
        fun pausePlayer() {
            if (mPlayer != null) {
                if (mPlayer!!.isPlaying) {
                    mPlayer!!.setPlayWhenReady(false)
                    mPlayer!!.getPlaybackState()
                }
            }
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Creates a new presenter and a new progress dialog for each bound row.
        newCarsPresenter = CarsPresenter(this, context as FragmentActivity)
        progress = Utility.getInstance().ShowAlert(context as Activity)
        if (data[position] is CustomNewCarData) {
            holder.cars.visibility = View.VISIBLE
            holder.adsLyt.visibility = View.GONE
            // Binding any car row stops a playing ad video.
            pausePlayer()
            // Shadows the adapter's list; from here on, data is this row's car.
            val data = data[position] as CustomNewCarData

            try {

                format.applyPattern("0.###")

                // The !! throws NullPointerException when the model id has no group; the catch at
                // the end of this branch swallows it, leaving the row partly bound without click
                // listeners. A group of more than one takes its title from the first entry's brand
                // and model names.
                if (FinalResultList.listGroupedMapping.get(data.model.id)!!.size > 1 && FinalResultList.listGroupedMapping.get(data.model.id)!!.get(0).trim.quickMainFacts.brand != null && FinalResultList.listGroupedMapping.get(data.model.id)!!.get(0).trim.quickMainFacts.model != null) {
                    holder?.title?.text = Utility.getInstance().getValue(FinalResultList.listGroupedMapping.get(data.model.id)!!.get(0).trim.quickMainFacts.brand.name) + " " + Utility.getInstance().getValue(FinalResultList.listGroupedMapping.get(data.model.id)!!.get(0).trim.quickMainFacts.model.name)
                } else {
                    holder?.title?.text = Utility.getInstance().getValue(data.title)
                }
                // A group shows the first non-zero price as "Starting from". If every price is
                // 0.0, counter ends equal to the size and the bounds check clears the text.
                if (FinalResultList.listGroupedMapping.get(data.model.id)!!.size > 1) {
                    // index of the first grouped car with a non-zero price
                    var counter = 0
                    for (mit: CustomNewCarData in FinalResultList.listGroupedMapping.get(data.model.id)!!) {

                        if (FinalResultList.listGroupedMapping.get(data.model.id)!!.get(counter).price != 0.0) {
                            break;
                        }
                        counter++

                    }

                    // A negative price also stops the loop, but it fails the > 0 check and clears
                    // the text.
                    if (counter < FinalResultList.listGroupedMapping.get(data.model.id)!!.size && FinalResultList.listGroupedMapping.get(data.model.id)!!.get(counter).price > 0) {
                        // Prices above 1000 are divided by 1000 first; for example prices [0, 0,
                        // 12500] give counter 2, and 12.5 goes to getFormatedAmount with " KD"
                        // appended.
                        if (FinalResultList.listGroupedMapping.get(data.model.id)!!.get(counter).price > 1000) {
                            holder?.price?.text = if (Utility.getIsAr()) {
                                "إبتداءً من " + (Utility.getInstance().getFormatedAmount(FinalResultList.listGroupedMapping.get(data.model.id)!!.get(counter).price / 1000) + " دك").replace(".", ",")
                            } else {
                                "Starting from " + (Utility.getInstance().getFormatedAmount(FinalResultList.listGroupedMapping.get(data.model.id)!!.get(counter).price / 1000) + " KD").replace(".", ",")
                            }
                        } else {

                            // At 1000 or less the price is rounded to a whole number, so 850.6
                            // shows as "851 KD".
                            holder?.price?.text = if (Utility.getIsAr()) {
                                ("" + format.format(Math.round(FinalResultList.listGroupedMapping.get(data.model.id)!!.get(counter).price!!)) + " دك").replace(".", ",")
                            } else {
                                ("" + format.format(Math.round(FinalResultList.listGroupedMapping.get(data.model.id)!!.get(counter).price!!)) + " KD").replace(".", ",")
                            }
                        }
                    } else {
                        holder?.price?.text = ""
                    }
                } else {
                    // A price of zero or less clears the price text.
                    if (data.price > 0) {
                        // A single car follows the same rule as a group, but without the "Starting
                        // from" prefix.
                        if (data.price > 1000) {
                            holder?.price?.text = if (Utility.getIsAr()) {
                                (Utility.getInstance().getFormatedAmount(data.price!! / 1000) + " دك").replace(".", ",")
                            } else {
                                (Utility.getInstance().getFormatedAmount(data.price!! / 1000) + " KD").replace(".", ",")
                            }
                        } else {
                            holder?.price?.text = if (Utility.getIsAr()) {
                                (format.format(Math.round(data.price!!)) + " دك").replace(".", ",")
                            } else {
                                (format.format(Math.round(data.price!!)) + " KD").replace(".", ",")
                            }
                        }
                    } else {
                        holder?.price?.text = ""
                    }
                }
                val width = Utility.getInstance().getWidth(context as AppCompatActivity?)
                // When the model id is null or empty the URL stays empty, and the empty string
                // goes to the image loader.
                var imageUrl = ""
                if (data.model.id != null && data.model.id.length != 0) {
                    imageUrl = Utility.getInstance().getCarsImage(context, data.model.id)
                }
                ToolsLoadImages.displayImageViewWithBitmapResize(context, holder.image, null, width, 30, imageUrl)

                // Comparing with true treats a null isInOffer as not in offer.
                if (data.isInOffer == true) {
                    holder.offerFlags.visibility = View.VISIBLE
                } else {
                    holder.offerFlags.visibility = View.GONE
                }
                // A model with a single entry sends the "List" source to the details request; a
                // larger group sends "FinalResult".
                holder.cars.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {

                        if (FinalResultList.listGroupedMapping.get(data.model.id)!!.size == 1) {
                            newCarsPresenter.GetNewCarDetails(data.id, false, "List", "lifeStyle")
                        } else {
                            newCarsPresenter.GetNewCarDetails(data.id, false, "FinalResult", "lifeStyle")
                        }


                    }

                })
                holder.offerFlags.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {

                        // Sends the whole group when it has more than one car, otherwise just this
                        // car, as a JSON list under the "cars" extra.
                        val cars = FinalResultList.listGroupedMapping.get(data.model.id)!!
                        val intent = Intent(context, OwnOffersAcitivity::class.java)
                        val carsToSend: ArrayList<CustomNewCarData> = ArrayList()
                        if (cars != null) {
                            if (cars.size > 1) {
                                carsToSend.addAll(cars)
                            } else {

                                carsToSend.add(data)
                            }

                        } else {

                            carsToSend.add(data)
                        }
                        intent.putExtra("cars", Gson().toJson(carsToSend))
                        context.startActivity(intent)
                    }

                })


            } catch (e: NullPointerException) {

            }

        } else {

            // Clicks on the ad image and on the interAds text both run the same ad action.
            val data = data[position] as AdvertismentData
            loadAds(holder, data)
            holder!!.imageLoad!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToolsAdv.loadActions(data,context as AppCompatActivity)


                }
            })
            holder!!.interAds!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    ToolsAdv.loadActions(data,context as AppCompatActivity)
                }
            })


        }
        // Runs for car rows and ad rows alike.
        setAnimation(holder.itemView, position)

    }

    /**
     * When advOption is null or empty, the only change is the switch to the ad block. An option of
     * "IMAGE", in any case, shows the image if one is set; any other option shows the video if a
     * URL is set. Each shown image or video records a view through ToolsStats.trackAds.
     */
    fun loadAds(holder: ViewHolder, data: AdvertismentData) {
        holder.cars.visibility = View.GONE
        holder.adsLyt.visibility = View.VISIBLE

        if (!data.advOption.isNullOrEmpty()) {
            if (data.carMakeData != null) {
                if (data?.carMakeData?.image != null && data?.carMakeData?.image?.length != 0) {
                    val image = Utility.getInstance().getImage(context, data.carMakeData!!.image!!)
                    Tools.displayImageViewOriginal(context, holder.adsMake, image)
                }
                holder.BrandAdsName.text = Utility.getInstance().getValue(data.carMakeData!!.name)

            }

            if (data.advOption?.toUpperCase() == ("IMAGE")) {

                if (!data.advImage.isNullOrEmpty()) {
                    ToolsStats.trackAds(context,"Ads","AdView",data.id)
                    holder.customVideoPlayer!!.visibility = View.GONE
                    holder.imageLoad!!.visibility = View.VISIBLE

                    val imageUrl = Utility.getInstance().getImage(context, data.advImage!!)!!
                    val width = Utility.getInstance().getWidth(context as AppCompatActivity?)
                    ToolsLoadImages.displayImageViewWithBitmapResize(context, holder!!.imageLoad!!, null, width, 0, imageUrl)


                }

            } else if (!data.videoUrl.isNullOrEmpty()) {
                ToolsStats.trackAds(context,"Ads","AdView",data.id)
                holder.customVideoPlayer.visibility = View.VISIBLE
                holder.imageLoad!!.visibility = View.GONE
                val width = Utility.getInstance().getWidth(context as AppCompatActivity?)
                // Sets the ad container's height to the screen width, making the video area
                // square.
                holder!!.ads!!.layoutParams.height = width
                holder!!.ads!!.requestLayout()
                val trackSelector = DefaultTrackSelector()
                // A new player is created on every video bind. The row's earlier player is released
                // first.
                holder.customVideoPlayer.player?.release()
                // The new player replaces the shared one, so pausePlayer only reaches the most
                // recently bound video.
                mPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector)


                holder!!.customVideoPlayer!!.setPlayer(mPlayer)
                // Produces DataSource instances through which media data is loaded.
                val dataSourceFactory = DefaultDataSourceFactory(context,
                        Util.getUserAgent(context, "player"))


                // This is the MediaSource representing the media to be played.
                val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(data.videoUrl))

// Prepare the player with the source.
                mPlayer!!.prepare(videoSource, false, false)
                // The video is prepared but not started.
                mPlayer!!.setPlayWhenReady(false)

            }

        }
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The first scroll state change clears on_attach for good, so only rows bound before any
        // scrolling get their position passed to the animation; later rows pass -1.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        super.onAttachedToRecyclerView(recyclerView)
    }
    /**
     * Highest position animated so far; after positions 0 to 5 it is 5, so rebinding 3 while
     * scrolling back skips the animation.
     */
    private var lastPosition = -1
    private var on_attach = true
    private fun setAnimation(view: View, position: Int) {
        if (position > lastPosition) {
            ItemAnimation.animate(view, if (on_attach) position else -1, animation_type)
            lastPosition = position
        }
    }
    /**
     * This and the two toast methods below differ only in the MDToast type: success, error or
     * warning.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(context, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        // Shows the dialog built by the most recent bind.
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses only a dialog that is showing, so the presenter may call this more than once.
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(context, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(context, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }


    interface ItemListener

    /**
     * Looks up the views for both the car block and the ad block once per inflated row; each cast
     * fails if the layout lacks that id or holds another view type.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<View>(R.id.makeTxt) as TextView
        val image: ImageView = view.findViewById<View>(R.id.image) as ImageView
        val price: TextView = view.findViewById<View>(R.id.startingPrice) as TextView
        val offerFlags: ImageView = view.findViewById<View>(R.id.offerFlags) as ImageView
        val adsLyt: LinearLayout = view.findViewById<View>(R.id.adsLyt) as LinearLayout
        val cars: RelativeLayout = view.findViewById<View>(R.id.cars) as RelativeLayout
        val ads: RelativeLayout = view.findViewById<View>(R.id.ads) as RelativeLayout
        val adsMake: ImageView = view.findViewById<View>(R.id.adsMake) as ImageView
        val BrandAdsName: TextView = view.findViewById<View>(R.id.BrandAdsName) as TextView
        val interAds: TextView = view.findViewById<View>(R.id.interAds) as TextView
        val imageLoad: ImageView = view.findViewById<View>(R.id.imageLoad) as ImageView
        val customVideoPlayer: PlayerView = view.findViewById<View>(R.id.customVideoPlayer) as PlayerView

    }
}

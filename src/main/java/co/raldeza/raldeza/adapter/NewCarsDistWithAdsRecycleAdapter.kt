/*
 * Renders one RecyclerView list that mixes car-brand rows (CarMakeJsonData) and advertisement rows
 * (AdvertismentData) in a single inflated layout. The layout holds both a brands section and an
 * adsLyt section. onBindViewHolder picks the branch by the element's runtime type. Ad rows go
 * through loadAds, which shows either an image or a video ad. The companion holds one
 * SimpleExoPlayer, mPlayer, shared by all holders: binding a brand row pauses it, and binding a
 * video ad replaces it with a new instance. Entry animations depend on lastPosition and on_attach,
 * and on_attach is cleared by the scroll listener added in onAttachedToRecyclerView.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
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
import co.raldeza.raldeza.tools.ItemAnimation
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
import com.mikhaellopez.circularimageview.CircularImageView

import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CarMakeJsonData

/**
 * Elements of data must be CarMakeJsonData or AdvertismentData. Any other element reaches the
 * AdvertismentData cast in onBindViewHolder and throws ClassCastException. context must be an
 * AppCompatActivity, because several paths cast it to one.
 */
class NewCarsDistWithAdsRecycleAdapter(
    val context: Context,
    var data: List<Any>,
    val listener: ItemListener?,
    val animation_type: Int
) : RecyclerView.Adapter<NewCarsDistWithAdsRecycleAdapter.ViewHolder>() {
    interface ItemListener
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on the first bind.
     */
    private var lastPosition = -1
    /**
     * Stays true until the attached RecyclerView reports its first scroll state change.
     */
    private var on_attach = true
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val isAr  = Utility.getIsAr()

        // There is one view type, so every row gets the same layout with both the brand and the ad
        // views. Utility.getIsAr() must not return null here, because the !! throws otherwise.
        val view = inflater.inflate(if(isAr!!)  R.layout.row_new_car_dist_ar else R.layout.row_new_car_dist_en,
            parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (data[position] is CarMakeJsonData) {
            val obj = data[position] as CarMakeJsonData
            holder.brands.visibility = View.VISIBLE
            // Holders are recycled between brand and ad rows, so both section visibilities are set
            // on every bind.
            holder.adsLyt.visibility = View.GONE
            // Pauses the shared video player whenever a brand row is bound, so an ad video does
            // not keep playing.
            NewCarsDistWithAdsRecycleAdapter.pausePlayer()
            holder.title.text = Utility.getInstance().getValue( obj.name)
            val mWidth = Utility.getInstance().getWidth(context as AppCompatActivity?)
            if (!obj.id.isNullOrEmpty()) {
                var url = Utility.getInstance().getCarsImageWithBrands(context, obj.id)
                ToolsLoadImages.displayImageViewWithBitmapResize(context, holder.image, null, mWidth, 0, url)

            }

            // Both branches set visibility explicitly, so a recycled holder does not keep the
            // previous row's featured label.
            if(obj.isfeatured){
                holder.isFeatured.visibility = View.VISIBLE
            }
            else{
                holder.isFeatured.visibility = View.GONE
            }
            if (!obj.image.isNullOrEmpty()) {
                var url = Utility.getInstance().getImage(context, obj.image)
                Tools.displayImageViewOriginal(context, holder.makeImage, url)

            }

            // Ribbon precedence works in three steps. A ribbonImage shows that image. With no
            // ribbonImage, hasoffer = true shows the fixed offers image. Otherwise the ribbon is
            // hidden.
            if (!obj.ribbonImage.isNullOrEmpty()) {
                var url = Utility.getInstance().getImage(context, obj.ribbonImage)
                Tools.displayImageViewOriginalRibbon(context, holder.ribbonImage, url)
                holder.ribbonImage.visibility = View.VISIBLE

            }
            else{
                if(obj.hasoffer){
                    var url = "http://media.example/imgs/OffersAvailable.png"
                    Tools.displayImageViewOriginal(context, holder.ribbonImage, url)
                    holder.ribbonImage.visibility = View.VISIBLE
                }else{
                    holder.ribbonImage.visibility = View.GONE
                }

            }


        } else {
            val obj = data[position] as AdvertismentData
            loadAds(holder, obj)
            // Listeners are set again on each bind, so they act on the ad now bound to this holder
            // rather than an earlier one.
            holder.imageLoad.setOnClickListener {
                ToolsAdv.loadActions(obj, context as AppCompatActivity)
            }
            holder.interAds.setOnClickListener {
                ToolsAdv.loadActions(obj, context as AppCompatActivity)
            }
        }
        // Runs for both row types, after the content is filled in.
        setAnimation(holder.itemView, position)

    }

    /**
     * Shows the ad section and fills it, but only when advOption is non-empty. When carMakeData is
     * present, its image and name fill the ad's brand header. Media views are changed only when
     * the matching advImage or videoUrl is non-empty.
     */
    fun loadAds(
        holder: ViewHolder,
        obj: AdvertismentData
    ) {
        holder.brands.visibility = View.GONE
        holder.adsLyt.visibility = View.VISIBLE

        if (!obj.advOption.isNullOrEmpty()) {
           if(obj.carMakeData != null){
               var image =  obj.carMakeData.image
               if (!image.isNullOrEmpty()) {
                   var url = Utility.getInstance().getImage(context, obj.carMakeData.image)
                   Tools.displayImageViewOriginal(context, holder.adsMake, url)
               }
               holder.BrandAdsName.setText(Utility.getInstance().getValue(obj.carMakeData.name))
           }


            // Upper-casing makes "image" and "Image" match. Every other value is handled as a
            // video ad.
            when (obj.advOption.toUpperCase()) {
                "IMAGE"-> {
                    if (!obj.advImage.isNullOrEmpty()) {
                        Log.i("adsView****", obj.id)
                        // The ad view is reported on each bind, so a row that is rebound after
                        // scrolling is reported again.
                        ToolsStats.trackAds(context, "Ads", "AdView", obj.id)
                        holder.customVideoPlayer.visibility = View.GONE
                        holder.imageLoad.visibility = View.VISIBLE
                        var url = Utility.getInstance().getImage(context, obj.advImage)
                        val mWidth = Utility.getInstance().getWidth(context as AppCompatActivity?)
                        ToolsLoadImages.displayImageViewWithBitmapResize(context, holder.imageLoad, null, mWidth, 0, url)
                    }
                }

                else -> {
                    if (!obj.videoUrl.isNullOrEmpty()) {
                        ToolsStats.trackAds(context, "Ads", "AdView", obj.id)
                        holder.customVideoPlayer.visibility = View.VISIBLE
                        holder.imageLoad.visibility = View.GONE

                        val mWidth = Utility.getInstance().getWidth(context as AppCompatActivity?)

                        // Square video area sized to the screen width
                        var layoutParams = holder.ads.layoutParams
                        layoutParams.height = mWidth
                        holder.ads.requestLayout()
                        val trackSelector = DefaultTrackSelector()
                        // A recycled holder may still hold the player of an earlier video ad, so
                        // that player is released before a new one is attached.
                        holder.customVideoPlayer.player?.release()
                        // Storing the new player in the companion lets pausePlayer reach it. Only
                        // the most recently bound video ad's player is referenced there.
                        mPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelector)
                        holder.customVideoPlayer.player = mPlayer

                        val dataSourceFactory = DefaultDataSourceFactory(
                            context,
                            Util.getUserAgent(context, "player")
                        )
                        val videoSource =
                            ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(obj.videoUrl))

                        // Both false arguments tell ExoPlayer not to reset the position or state.
                        // With playWhenReady false, the video buffers but stays paused until
                        // playback is started through the PlayerView.
                        mPlayer?.prepare(videoSource, false, false)
                        mPlayer?.playWhenReady = false
                    }
                }
            }
        }

    }

    /**
     * Looks up every view once, per holder. Each cast throws if the layout gives an id a different
     * view type.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView
        val image: ImageView
        val isFeatured: TextView
        val makeImage: CircularImageView
        val ribbonImage:ImageView
        val brands: RelativeLayout
        val ads: RelativeLayout
        val adsLyt: LinearLayout
        val imageLoad: ImageView
        val customVideoPlayer: PlayerView
        val adsMake: ImageView
        val BrandAdsName: TextView
        val interAds: TextView

        init {
            title = view.findViewById<View>(R.id.makeTxt) as TextView
            image = view.findViewById<View>(R.id.image) as ImageView
            isFeatured = view.findViewById<View>(R.id.isFeatured) as TextView
            makeImage = view.findViewById<View>(R.id.makeImage) as CircularImageView
            ribbonImage = view.findViewById<View>(R.id.ribbonImage) as ImageView
            brands = view.findViewById<View>(R.id.brands) as RelativeLayout
            ads = view.findViewById<View>(R.id.ads) as RelativeLayout
            adsLyt = view.findViewById<View>(R.id.adsLyt) as LinearLayout
            imageLoad = view.findViewById<View>(R.id.imageLoad) as ImageView
            customVideoPlayer = view.findViewById<View>(R.id.customVideoPlayer) as PlayerView
            adsMake = view.findViewById<View>(R.id.adsMake) as ImageView
            BrandAdsName = view.findViewById<View>(R.id.BrandAdsName) as TextView
            interAds = view.findViewById<View>(R.id.interAds) as TextView
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances of this adapter, not just one
         * list.
         */
        var mPlayer: SimpleExoPlayer? = null
        fun pausePlayer() {
            if (mPlayer != null) {
                // Pausing happens only while the player is actually playing. Setting playWhenReady
                // to false pauses it and keeps the current position.
                if (mPlayer?.isPlaying!!) {
                    mPlayer?.playWhenReady = false
                    var playbackState = mPlayer?.playbackState
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Once the user scrolls, items are no longer animated with a position-based delay
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any state change counts, including the start of a drag.
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }


    /**
     * Only positions beyond lastPosition animate, so scrolling back up does not replay animations.
     * For example, with lastPosition 4, binding 5 animates and sets lastPosition to 5, while
     * rebinding 3 does nothing. Before the first scroll the position is passed to
     * ItemAnimation.animate, and -1 is passed after it.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        if (position > lastPosition) {
            val i = if (on_attach) position else -1
            ItemAnimation.animate(viewToAnimate, i, animation_type)
            lastPosition = position
        }
    }



}

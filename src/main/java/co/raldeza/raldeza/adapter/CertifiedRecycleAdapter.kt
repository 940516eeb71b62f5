/*
 * Binds a mixed list of certified-car listings and advertisements into RecyclerView rows, picking
 * an Arabic or English row layout from Utility.getIsAr(). onBindViewHolder checks each item's
 * runtime type: car items fill the car section with title, price, year, mileage, main image and
 * ribbon, while every other item is cast to AdvertismentData and handed to loadAds, which shows
 * either a resized image or an ExoPlayer video. One player reference lives in the companion
 * object's mPlayer, shared by all adapter instances, and binding any car row pauses it. Rows
 * animate the first time their position is reached, with position-based animation only until the
 * list first scrolls.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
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

import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CustomCertifiedCarData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class CertifiedRecycleAdapter(val context: Context, var data: List<Any>, val listener: CertifiedRecycleAdapter.ItemListener?
, val sessionsAdv: SessionsAdv, val animation_type: Int) : RecyclerView.Adapter<CertifiedRecycleAdapter.ViewHolder>() {
    val nf = NumberFormat.getNumberInstance(Locale.US)
    /**
     * The cast exposes applyPattern, which onBindViewHolder uses to set the pattern before each
     * car row is formatted.
     */
    val format = nf as DecimalFormat
    /**
     * Highest position already animated; starting at -1 lets position 0 animate.
     */
    private var lastPosition = -1
    /**
     * Stays true until the first scroll state change, after which setAnimation passes -1 instead
     * of the position.
     */
    private var on_attach = true
    companion object {
        /**
         * Holds only the most recently created player; the private setter means only this class
         * replaces it, so an older player stays attached to its own view but is no longer
         * reachable here.
         */
        var mPlayer: SimpleExoPlayer? = null
            private set
        /**
         * Does nothing when no player exists or it is not playing; otherwise it stops playback by
         * clearing playWhenReady.
         */
        fun pausePlayer() {
            if (mPlayer != null){
                if (mPlayer?.isPlaying!!) {
                    mPlayer?.playWhenReady = false
                    val state = mPlayer?.playbackState
                }
            }

        }
    }

    /**
     * Each row carries both the car views and the ad views, and binding toggles their visibility
     * so a recycled row shows only one section.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.makeTxt)
        val image = view.findViewById<ImageView>(R.id.image)
        val Price = view.findViewById<TextView>(R.id.Price)
        val Year = view.findViewById<TextView>(R.id.Year)
        val ribbonImage = view.findViewById<ImageView>(R.id.ribbonImage)
        val Mileage = view.findViewById<TextView>(R.id.Mileage)
        val cars = view.findViewById<ConstraintLayout>(R.id.cars)
        val ads = view.findViewById<RelativeLayout>(R.id.ads)
        val adsLyt = view.findViewById<LinearLayout>(R.id.adsLyt)
        val adsMake = view.findViewById<ImageView>(R.id.adsMake)
        val brandAdsName = view.findViewById<TextView>(R.id.BrandAdsName)
        val interAds = view.findViewById<TextView>(R.id.interAds)
        val imageLoad = view.findViewById<ImageView>(R.id.imageLoad)
        val customVideoPlayer = view.findViewById<PlayerView>(R.id.customVideoPlayer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertifiedRecycleAdapter.ViewHolder {
        val inflater = LayoutInflater.from(this.context)

        // viewType is ignored, so every row inflates the same layout and the item type is resolved
        // at bind time.
        val layout =
            if (Utility.getIsAr()!!) R.layout.row_certified_ar
            else R.layout.row_certified_en
        return CertifiedRecycleAdapter.ViewHolder(
            inflater.inflate(
                layout,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item change events.
     */
    fun setDataValue(dataValue: List<Any>) {
        this.data = dataValue
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CertifiedRecycleAdapter.ViewHolder, position: Int) {
        // Any item that is not CustomCertifiedCarData is cast to AdvertismentData, so a third type
        // would throw ClassCastException.
        if (data[position] is CustomCertifiedCarData) {
            holder.cars.visibility = View.VISIBLE
            holder.adsLyt.visibility = View.GONE
            CertifiedRecycleAdapter.pausePlayer()
            val data = data[position] as CustomCertifiedCarData
            // Up to three fractional digits and no grouping separators.
            format.applyPattern("0.###")
            holder.title.text = "${Utility.getInstance().getValue(data.title)} ${data.modelYear ?: ""}"
            // Zero or negative prices hide the label with INVISIBLE, which keeps its space in the
            // row.
            if (java.lang.Double.compare(data.price, 0.0) > 0) {
                holder.Price.visibility = View.VISIBLE
                // Amounts above 1000 are shown in thousands
                if (java.lang.Double.compare(data.price, 1000.0) > 0) {
                    // For example, 12500 is passed as 12.5 to getFormatedAmount, and any dot in
                    // its result becomes a comma before the currency suffix.
                    holder.Price.text = if (Utility.getIsAr()) (Utility.getInstance().getFormatedAmount(data.price / 1000).replace(".", ",") + " دك") else (Utility.getInstance().getFormatedAmount(data.price / 1000).replace(".", ",") + " KD")
                } else {
                    // For example, 850.4 rounds to 850 and shows as "850 KD" in English.
                    holder.Price.text = if (Utility.getIsAr()) (format.format(Math.round(data.price)).replace(".", ",") + " دك") else (format.format(Math.round(data.price)).replace(".", ",") + " KD")
                }
            } else {
                holder.Price.visibility = View.INVISIBLE
            }
            holder.Year.text = data.modelYear.toString()
            // Mileage has no zero check, so 0 km shows as "0 KM" rather than being hidden.
            if (java.lang.Double.compare(data.usedKM, 1000.0) > 0) {
                holder.Mileage.text = if (Utility.getIsAr()) (Utility.getInstance().getFormatedAmount(data.usedKM / 1000).replace(".", ",") + " كم") else (Utility.getInstance().getFormatedAmount(data.usedKM / 1000).replace(".", ",") + " KM")
            } else {
                holder.Mileage.text = if (Utility.getIsAr()) (format.format(Math.round(data.usedKM)).replace(".", ",") + " كم") else (format.format(Math.round(data.usedKM)).replace(".", ",") + " KM")
            }
            // The context must be an AppCompatActivity or this cast throws.
            val screenWidth = Utility.getInstance().getWidth(context as AppCompatActivity)
            var newURL = ""
            if (!(data.mainImage == null || data.mainImage.isEmpty())) {
                newURL = Utility.getInstance().getImage(this.context, data.mainImage)
            }
            ToolsLoadImages.displayImageViewWithBitmapResize(context, holder.image, null, screenWidth, 20, newURL)
            // The ribbon is set to GONE in the other branch so a recycled row does not keep a
            // previous item's ribbon.
            if (!(data.ribbonImage == null || data.ribbonImage.isEmpty())) {
                val ribbonURL = Utility.getInstance().getImage(this.context, data.ribbonImage)
                Tools.displayImageViewOriginalRibbon(this.context, holder.ribbonImage, ribbonURL)
                holder.ribbonImage.visibility = View.VISIBLE
            } else
                holder.ribbonImage.visibility = View.GONE
        } else {
            val datas = data[position] as AdvertismentData
            loadAds(holder, datas)
            // Tapping either the ad image or the ad text runs the same ToolsAdv action for this
            // item.
            holder.imageLoad.setOnClickListener {
                ToolsAdv.loadActions(datas, this.context as AppCompatActivity)
            }
            holder.interAds.setOnClickListener {
                ToolsAdv.loadActions(datas, this.context as AppCompatActivity)
            }
        }
        setAnimation(holder.itemView, position)

    }

    /**
     * Hides the car section first; when advOption is null or empty nothing else in the ad section
     * is set, so views keep whatever a previous bind left.
     */
    fun loadAds(holder: CertifiedRecycleAdapter.ViewHolder,datas : AdvertismentData) {
        holder.cars.visibility = View.GONE
        holder.adsLyt.visibility = View.VISIBLE
        if (datas.advOption != null && datas.advOption.isNotEmpty()) {
            // The make name is set whenever carMakeData exists, but the logo is loaded only when
            // its image is non-empty.
            if (datas.carMakeData != null) {
                if (datas.carMakeData.image != null && datas.carMakeData.image.isNotEmpty()) {
                    val dataImage = Utility.getInstance().getImage(this.context, datas.carMakeData.image)
                    Tools.displayImageViewOriginal(this.context, holder.adsMake, dataImage)
                }
                holder.brandAdsName.text = Utility.getInstance().getValue(datas.carMakeData.name)

            }
            // The match ignores case; any other non-empty option falls through to the video
            // branch.
            if (datas.advOption.toUpperCase() == "IMAGE" ) {
                if (datas.advImage != null && datas.advImage.isNotEmpty()) {
                    // trackAds runs on every bind, so scrolling an ad back into view records
                    // another view.
                    ToolsStats.trackAds(this.context,"Ads", "AdView",datas.id)
                    holder.customVideoPlayer!!.visibility = View.GONE
                    holder.imageLoad.visibility = View.VISIBLE
                    val newURL = Utility.getInstance().getImage(this.context, datas.advImage)
                    val dwidth = Utility.getInstance().getWidth(this.context as AppCompatActivity)
                    ToolsLoadImages.displayImageViewWithBitmapResize(
                        this.context,
                        holder.imageLoad,
                        null,
                        dwidth,
                        0,
                        newURL
                    )
                }
            } else {
                if (datas.videoUrl != null && datas.videoUrl.isNotEmpty()) {
                    ToolsStats.trackAds(this.context,"Ads", "AdView",datas.id)
                    holder.customVideoPlayer.visibility = View.VISIBLE
                    holder.imageLoad.visibility = View.GONE
                    val screenWidth = Utility.getInstance().getWidth(this.context as AppCompatActivity)
                    // Sets the ad container's height to the screen width, giving a square video
                    // area.
                    holder.ads!!.layoutParams.height = screenWidth
                    holder.ads!!.requestLayout()
                    // Releases the player left on this recycled view before creating a new one for
                    // it.
                    holder.customVideoPlayer.player?.release()
                    mPlayer = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
                    holder.customVideoPlayer.player = mPlayer
                    val dataSourceFactory =  DefaultDataSourceFactory(this.context, Util.getUserAgent(this.context, "player"))
                    val videoSource = ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(
                            Uri.parse(datas.videoUrl))
                    // The source is prepared without resetting position or state, and
                    // playWhenReady false leaves the video paused until started.
                    mPlayer!!.prepare(videoSource, false, false)
                    mPlayer!!.playWhenReady = false
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Any scroll state change clears on_attach for the rest of the adapter's life; a new
        // listener is added on each attach.
        recyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach=false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // Only positions beyond lastPosition animate, so scrolling back up never replays an
        // animation.
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, if (on_attach) position else -1, animation_type)
            lastPosition = position
        }
    }

    interface ItemListener

}

/*
 * Binds a mixed list in which each element is either a car make, shown as a brand row with picture
 * and logo, or an advertisement, shown as an image or a video. Both kinds share one row layout,
 * picked by app language, and binding shows one section and hides the other. Video ads play
 * through one SimpleExoPlayer held in the companion and shared by all adapter instances; binding a
 * brand row pauses it. Rows animate in only the first time their position is passed, staggered by
 * position until the user first scrolls.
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
import com.mikhaellopez.circularimageview.CircularImageView

import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CarMakeData

/**
 * Elements of data are expected to be CarMakeData or AdvertismentData, because the bind casts any
 * element that is not CarMakeData to AdvertismentData. context must be an AppCompatActivity, since
 * width lookups and ad actions cast it.
 */
class CertifCarsDistRecycleAdapter(
    val context: Context,
    var data: List<Any>,
    val listener: ItemListener?,
    val sessionsAdv: SessionsAdv,
    val animation_type: Int
) :
    RecyclerView.Adapter<CertifCarsDistRecycleAdapter.ViewHolder>() {
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    private var lastPosition = -1
    // True until the user first scrolls the list; drives the staggered entry animation
    private var on_attach = true

    interface ItemListener

    /**
     * Each row carries the views of both sections (brands and adsLyt), so a recycled holder can
     * show either kind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.makeTxt)
        val image: ImageView = itemView.findViewById(R.id.image)
        val makeImage: CircularImageView = itemView.findViewById(R.id.makeImage)
        val brands: RelativeLayout = itemView.findViewById(R.id.brands)
        val ads: RelativeLayout = itemView.findViewById(R.id.ads)
        val adsLyt: LinearLayout = itemView.findViewById(R.id.adsLyt)
        val imageLoad: ImageView = itemView.findViewById(R.id.imageLoad)
        val customVideoPlayer: PlayerView = itemView.findViewById(R.id.customVideoPlayer)
        val adsMake: ImageView = itemView.findViewById(R.id.adsMake)
        val brandAdsName: TextView = itemView.findViewById(R.id.BrandAdsName)
        val interAds: TextView = itemView.findViewById(R.id.interAds)

    }


    /**
     * viewType is ignored: both kinds use the same layout, chosen by Utility.getIsAr() as the
     * Arabic or English variant.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(
            if (Utility.getIsAr()!!)
                R.layout.row_new_car_dist_ar
            else
                R.layout.row_new_car_dist_en, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Picks the branch by the element's runtime type, then applies the entry animation to either
     * kind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (data[position] is CarMakeData) {
            holder.brands.visibility = View.VISIBLE
            holder.adsLyt.visibility = View.GONE
            // Pauses the shared player whenever a brand row binds, even if the player belongs to
            // another row.
            pausePlayer()
            val data: CarMakeData = this.data[position] as CarMakeData
            holder.title.text = Utility.getInstance().getValue(data.name)

            val width: Int = Utility.getInstance().getWidth(context as AppCompatActivity)
            var imagePath = ""
             // With no id, imagePath stays empty and is still passed to the loader.
             if (!data.id.isNullOrEmpty())
                 imagePath = Utility.getInstance().getCarsImageWithBrands(context, data.id)
            ToolsLoadImages.displayImageViewWithBitmapResize(
                context, holder.image, null
                , width, 24, imagePath
            )
            // The make logo is set only when an image exists, so a recycled holder keeps whatever
            // logo it showed before.
            if (!data?.image.isNullOrEmpty()){
                    val imageUrl: String = Utility.getInstance().getImage(
                        context,
                        data?.image
                    )!!
                Log.i("cc******",imageUrl)
                    Tools.displayImageViewOriginal(context,holder.makeImage,imageUrl)}
        } else {
            val datas: AdvertismentData = this.data[position] as AdvertismentData
            loadAds(holder, datas)
            // The ad image and the interAds text both trigger the same action for this ad.
            holder.imageLoad.setOnClickListener {
                ToolsAdv.loadActions(datas, context as AppCompatActivity)
            }
            holder.interAds.setOnClickListener{
                ToolsAdv.loadActions(datas, context as AppCompatActivity)
            }
        }
        setAnimation(holder.itemView, position)
    }


     /**
      * Shows the ad section first; if advOption is null or empty nothing else is filled in. The
      * advertised make's logo and name appear only when carMakeData is present.
      */
     fun loadAds(holder: ViewHolder, datas: AdvertismentData) {
        holder.brands.visibility = View.GONE
        holder.adsLyt.visibility = View.VISIBLE
        if (!datas.advOption.isNullOrEmpty()) {
            if (datas.carMakeData != null) {
                if (!datas.carMakeData.image.isNullOrEmpty()) {
                    val imageUrl: String = Utility.getInstance().getImage(
                        context,
                        datas.carMakeData.image
                    )!!
                    Tools.displayImageViewOriginal(context,holder.adsMake,imageUrl)
                }
                holder.brandAdsName.text = Utility.getInstance().getValue(datas.carMakeData.name)
            }
            // The comparison is case-insensitive: "image" or "Image" take the image branch, and
            // any other value, not just a video option, takes the video branch.
            when ((datas.advOption as String).toUpperCase()) {
                "IMAGE" -> {
                    if (!datas.advImage.isNullOrEmpty()) {
                        // A view is tracked only when the ad actually has media to show.
                        ToolsStats.trackAds(
                            context,
                            "Ads",
                            "AdView",
                            datas.id
                        )
                        holder.customVideoPlayer.visibility = View.GONE
                        holder.imageLoad.visibility = View.VISIBLE
                        var imageUrl = Utility.getInstance().getImage(
                            context,
                            datas.advImage
                        )
                        val width: Int = Utility.getInstance().getWidth(context as AppCompatActivity)
                        ToolsLoadImages.displayImageViewWithBitmapResize(
                            context, holder.imageLoad, null
                            , width, 10, imageUrl
                        )
                    }
                }
                else -> {
                    if (!datas.videoUrl.isNullOrEmpty()) {
                        ToolsStats.trackAds(
                            context,
                            "Ads",
                            "AdView",
                            datas.id
                        )
                        holder.customVideoPlayer.visibility = View.VISIBLE
                        holder.imageLoad.visibility = View.GONE

                        val width: Int = Utility.getInstance().getWidth(context as AppCompatActivity)
                        // Sets the ad container's height to the screen width, so a 1080-pixel-wide
                        // screen gives a 1080×1080 video area.
                        holder.ads.layoutParams.height = width
                        holder.ads.requestLayout()

                        // Releases the player left on this recycled view before a new one is made;
                        // mPlayer then points only at the newest player.
                        holder.customVideoPlayer.player?.release()
                        mPlayer = ExoPlayerFactory.newSimpleInstance(
                            context, DefaultTrackSelector()
                        )
                        holder.customVideoPlayer.player = mPlayer
                        val dataSourceFactory =
                            DefaultDataSourceFactory(
                                context,
                                Util.getUserAgent(context, "player")
                            )
                        val videoSource: ExtractorMediaSource =
                            ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(
                                Uri.parse(datas.videoUrl)
                            )

                        // Prepares without resetting position or state and keeps playWhenReady
                        // false, so the video loads but waits for the user to start it.
                        mPlayer!!.prepare(videoSource, false, false)
                        mPlayer!!.playWhenReady = false
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so one player reference is shared across all adapters; the
         * private setter leaves loadAds as the only place that replaces it.
         */
        var mPlayer: SimpleExoPlayer? = null
            private set

        /**
         * Acts only while the player is playing and does nothing when no video ad has been bound
         * yet.
         */
        fun pausePlayer() {
            if (mPlayer != null) {
                if (mPlayer!!.isPlaying) {
                    mPlayer!!.setPlayWhenReady(false)
                    mPlayer!!.playbackState
                }
            }
        }
    }


    /**
     * Any scroll-state change clears on_attach for good, ending the staggered animation.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Only positions beyond lastPosition animate. On first layout, positions 0, 1, 2 pass
     * themselves as the stagger value; after a scroll, binding 5 passes -1; scrolling back to 3
     * with lastPosition 5 skips the animation.
     */
    private fun setAnimation(view: View, position: Int) {
        if (position > lastPosition) {
            ItemAnimation.animate(
                view,
                if (on_attach) position else -1,
                animation_type
            )
            lastPosition = position
        }
    }

}

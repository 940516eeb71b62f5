/*
 * Shows a full-screen advertisement dialog at most once per stored session for each location, and
 * runs the ad's click action. prePareAdv decides whether an ad is due, records that decision in
 * stored "count#uid" data, picks a random ad for the location from the language-specific list and
 * passes it to loadAds. loadAds renders either an image or a video and sends clicks to
 * loadActions, which chooses the follow-up by actionType. Car, brand and model actions call
 * MobileApi through GetCarDetails and GetAllNewCars. Those calls use the shared progress dialog,
 * so prePareAdv must have run first because it assigns that dialog.
 */
package co.raldeza.raldeza.tools

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.ActivityDisplayImage
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity

import com.android.volley.Response
import com.google.android.exoplayer.util.Util
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.api.MobileApi
import io.swagger.client.model.AdvertismentData

import java.util.Collections

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Holds only companion members, so every function and field here is shared through the class
 * rather than through an instance.
 */
class ToolsAdv {
    companion object {
        /**
         * Assigned in prePareAdv and used by showProgressBar and hideProgressBar; because it is
         * lateinit, reading it before prePareAdv has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var progress: Utility.TransparentProgressDialog
        /**
         * Shows an ad only when no count is recorded for this location in the current session, and
         * records the showing before the ad is chosen.
         */
        fun prePareAdv(context: AppCompatActivity, locationID: String) {
            Log.i("Ads****Inter", "-----------------------------")
            // The stored "Sessions" value is JSON for a SessionsAdv, whose uid identifies the
            // current session; an empty or missing value leaves session null.
            val strSession: String? =
                Utility.getInstance().getDataByKey(context, "Sessions", "")
            //get how many session
            var count = 0
            var session: SessionsAdv? = null

            if (!strSession.isNullOrEmpty()) {
                session = Gson().fromJson(strSession, SessionsAdv::class.java)
            }
            Log.i("Ads****Inter", Gson().toJson(session))

            // Each location keeps its own stored value under "AdvShow_<locationID>", in the form
            // "<count>#<session uid>".
            var key = "AdvShow_$locationID"
            val strCount = Utility.getInstance().getDataByKey(context, key, "")
            Log.i("Ads****Inter", strCount)
            if (!strCount.isNullOrEmpty()) {
                // Example: a stored "1#abc" splits into ["1", "abc"].
                val data = strCount.split("#")
                // A value that does not split into exactly two parts leaves count at 0, so the ad
                // is treated as due.
                if (data.size == 2) {
                    count = data[0].toInt()
                    //last session
                    val old = data[1]
                    // A uid from an earlier session resets the count. Example: "1#abc" with
                    // current uid "abc" keeps count 1 and no ad is shown, while current uid "xyz"
                    // gives count 0.
                    if (old != session!!.uid) {
                        count = 0
                    }
                }
                // Writes "1#<uid>" when the ad is due, so a later call in the same session reads
                // count 1 and skips it.
                if (count == 0) {
                    val newCount = count + 1
                    val new = "$newCount#${session!!.uid}"
                    Utility.getInstance().setDataBykeyValue(context, key, new)
                    Log.i("Ads****Inter", new)
                }
            } else {
                // First visit to this location: the value is stored as "1#<uid>", but the local
                // count stays 0, so the ad is shown on this call.
                val newCount = 1
                val new = "$newCount#${session!!.uid}"
                Utility.getInstance().setDataBykeyValue(context, key, new)
                Log.i("Ads****Inter", new)
            }

            // The alert dialog is stored in progress even when no ad is shown, which makes the
            // progress helpers usable for later action calls.
            val dialog = Utility.getInstance().ShowAlert(context)
            progress = dialog
            // Only the count read from storage matters here, not the value just written.
            if (count == 0) {
                var advertismentDataList: List<AdvertismentData>?
                val isAr = Utility.getIsAr()
                // Utility.getIsAr picks between the Arabic and English ad lists; either list may
                // be null.
                advertismentDataList = if (isAr) {
                    Utility.getAdvertismentDataListAr()
                } else {
                    Utility.getAdvertismentDataListEn()
                }
                if (advertismentDataList != null && advertismentDataList.size > 0) {
                    // Keeps only ads whose location id equals locationID; an empty result shows
                    // nothing.
                    val ads = StreamSupport.stream(advertismentDataList)
                        .filter { x -> x.location.id.equals(locationID) }
                        .collect(Collectors.toList())
                    Log.i("Ads****Inter", Gson().toJson(ads))
                    if (ads.size > 0) {
                        // Shuffling and taking the first element picks one matching ad at random.
                        Collections.shuffle(ads)
                        loadAds(context, ads[0])
                    }
                }
            }
        }

        /**
         * Builds and shows a dialog for one ad, filled by advOption: "IMAGE" in any letter case
         * shows advImage, and any other non-empty value plays videoUrl. When the needed field is
         * empty, the dialog is dismissed right after it is shown.
         */
        fun loadAds(
            context: AppCompatActivity,
            advertismentData: AdvertismentData
        ) {
            var player: SimpleExoPlayer
            var currentVideoPosition = 0L
            player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
            val mDialog = Dialog(context)

            // The layout is chosen by language, and both layouts are expected to contain
            // skip_output, imageCancel, imgView and customVideoPlayer.
            mDialog.setContentView(if (Utility.getIsAr()) R.layout.final_dialog_adv_ar else R.layout.final_dialog_adv_en)

            mDialog.setCancelable(true)
            mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wmlp = WindowManager.LayoutParams()
            wmlp.copyFrom(mDialog.window!!.attributes)


            val displayMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels

            wmlp.width = width
            wmlp.height = WindowManager.LayoutParams.MATCH_PARENT // height

            val textView = mDialog.findViewById<TextView>(R.id.skip_output)
            val imgCancel = mDialog.findViewById<ImageView>(R.id.imageCancel)
            imgCancel.setOnClickListener { mDialog.dismiss() }
            // The dialog is shown before the content checks, so an ad with no usable content
            // appears briefly and is then dismissed.
            mDialog.show()
            val imageView = mDialog.findViewById<ImageView>(R.id.imgView)
            val playerView = mDialog.findViewById<PlayerView>(R.id.customVideoPlayer)
            // An empty advOption dismisses at once, and no AdView is tracked.
            if (advertismentData.advOption.isNullOrEmpty()) {
                mDialog.dismiss()
            } else if (advertismentData.advOption.toUpperCase() == "IMAGE") {
                textView.visibility = View.GONE
                // An AdView is tracked only when the image field is non-empty, that is, when the
                // image is actually displayed.
                if (advertismentData.advImage.isNullOrEmpty()) {
                    mDialog.dismiss()
                } else {
                    //get tracking
                    ToolsStats.trackAds(context, "Ads", "AdView", advertismentData.id)
                    playerView.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    Tools.displayImageViewOriginal(
                        context,
                        imageView,
                        Utility.getInstance().getImage(context, advertismentData.advImage)
                    )
                }
            } else {
                // Anything other than "IMAGE" is handled as a video, and the skip text is made
                // visible as a second click target.
                if (advertismentData.videoUrl.isNullOrEmpty()) {
                    mDialog.dismiss()
                } else {
                    textView.visibility = View.VISIBLE
                    //get tracking
                    ToolsStats.trackAds(context, "Ads", "AdView", advertismentData.id)
                    playerView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
                    player = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
                    playerView.player = player

                    // Builds an ExtractorMediaSource for the ad's videoUrl, using a default data
                    // source whose user agent is made from the "player" label.
                    val dataSourceFactory =
                        DefaultDataSourceFactory(context, Util.getUserAgent(context, "player"))
                    val productGifSource = ExtractorMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(advertismentData.videoUrl))
                    val haveStartPosition = currentVideoPosition != 0L
                    // Preparing with playWhenReady false loads the video without starting
                    // playback.
                    player.prepare(productGifSource, haveStartPosition, false)
                    player.playWhenReady = false
                    if (haveStartPosition) {
                        player.seekTo(currentVideoPosition)
                    }
                }
            }
            // Both the image and the skip text open the ad's action, and the dialog stays open
            // behind whatever that action starts.
            imageView.setOnClickListener { loadActions(advertismentData, context) }
            textView.setOnClickListener { loadActions(advertismentData, context) }
            // The player is released when the dialog is dismissed, whether by the cancel image, a
            // back press (the dialog is cancelable) or an empty-content dismiss.
            mDialog.setOnDismissListener {
                if (player != null) {
                    currentVideoPosition = player.currentPosition
                    player.release()
                }
            }
        }

        /**
         * Sends the ad click to a handler chosen by actionType: CAR, BRAND, MODEL, URL and IMAGE
         * are compared in upper case, and "leadform" in lower case. Any other type, or a required
         * field that is empty, does nothing and tracks no click.
         */
        fun loadActions(
            advertismentData: AdvertismentData,
            context: AppCompatActivity
        ) {
            if (!advertismentData.actionType.isNullOrEmpty()) {
                val mobileApi = MobileApi()
                // params is created as a HashMap, and GetAllNewCars relies on that when it adds
                // result keys to the map.
                val params = HashMap<String, String>()
                //get tracking
                if (advertismentData.actionType.toUpperCase() == "CAR") {
                    if (!advertismentData.action.isNullOrEmpty()) {
                        ToolsStats.trackAds(context, "Ads", "AdClick", advertismentData.id)
                        GetCarDetails(context, mobileApi, advertismentData.action)
                    }
                } else if (advertismentData.actionType.toUpperCase() == "BRAND") {
                    // BRAND and MODEL both open the new-car list, filtered by the "Make" key or
                    // the "Model" key respectively.
                    if (!advertismentData.action.isNullOrEmpty()) {
                        params["Make"] = advertismentData.action
                        ToolsStats.trackAds(context, "Ads", "AdClick", advertismentData.id)
                        GetAllNewCars(context, mobileApi, params)
                    }
                } else if (advertismentData.actionType.toUpperCase() == "MODEL") {
                    if (!advertismentData.action.isNullOrEmpty()) {
                        params["Model"] = advertismentData.action
                        ToolsStats.trackAds(context, "Ads", "AdClick", advertismentData.id)
                        GetAllNewCars(context, mobileApi, params)

                    }
                } else if (advertismentData.actionType.toUpperCase() == "URL") {
                    // URL actions are checked with URLUtil.isValidUrl; an invalid string shows the
                    // localized error toast and tracks no click.
                    val url = advertismentData.action
                    Log.i("cc**", Gson().toJson(advertismentData))
                    if (!url.isNullOrEmpty()) {
                        try {
                            if (!URLUtil.isValidUrl(url)) {
                                var message: String = if (Utility.getIsAr()) {
                                    context.getString(R.string.wrong_ar)
                                } else {
                                    context.getString(R.string.wrong_en)
                                }
                                displayError(context, message)
                            } else {
                                ToolsStats.trackAds(context, "Ads", "AdClick", advertismentData.id)
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse(url)
                                context.startActivity(intent)
                            }

                        } catch (v: ActivityNotFoundException) {
                            // No app could handle the ACTION_VIEW intent, so the same localized
                            // error is shown; the click has already been tracked at this point.
                            lateinit var message: String
                            message = if (Utility.getIsAr()) {
                                context.getString(R.string.wrong_ar)
                            } else {
                                context.getString(R.string.wrong_en)
                            }
                            displayError(context, message)
                        }
                    }
                } else if (advertismentData.actionType.toUpperCase() == "IMAGE") {
                    // IMAGE actions read actionImage rather than action and open
                    // ActivityDisplayImage with it as "imageUrl".
                    if (!advertismentData.actionImage.isNullOrEmpty()) {
                        ToolsStats.trackAds(context, "Ads", "AdClick", advertismentData.id)
                        val intent = Intent(context, ActivityDisplayImage::class.java)
                        intent.putExtra("imageUrl", advertismentData.actionImage)
                        context.startActivity(intent)
                    }
                } else if (advertismentData.actionType.toLowerCase() == "leadform") {
                    // Lead-form actions open a contact bottom sheet that is given the whole ad and
                    // the activity.
                    if (!advertismentData.action.isNullOrEmpty()) {
                        ToolsStats.trackAds(context, "Ads", "AdClick", advertismentData.id)
                        val bottomSheetBlog = FragmentBottomSheetContactDealerAds()
                        bottomSheetBlog.setData(advertismentData)
                        bottomSheetBlog.setActivity(context)
                        bottomSheetBlog.show(context.supportFragmentManager, bottomSheetBlog.tag)
                    }
                }
            }
        }


        /**
         * Fetches one new car by id and opens NewCarsDetails with the car serialized to JSON, plus
         * extras that mark it as a non-offer, list-style screen reached from an ad.
         */
        fun GetCarDetails(
            context: AppCompatActivity,
            mobileApi: MobileApi,
            carID: String
        ) {
            showProgressBar()
            // The progress dialog is shown before the request and hidden in both the success and
            // the error listener.
            mobileApi.carGetNewCarDetails(carID,
                Response.Listener { customNewCarData ->
                    hideProgressBar()
                    // A null response, or a car without an id, shows the same localized error as a
                    // network failure.
                    if (customNewCarData != null) {
                        if (customNewCarData.id != null) {
                            val intent = Intent(
                                context,
                                NewCarsDetails::class.java
                            )
                            intent.putExtra(
                                "customNewCarData",
                                Gson().toJson(customNewCarData)
                            )
                            intent.putExtra("isOffer", "false")
                            intent.putExtra("from", "list")
                            intent.putExtra("origin", "adv")
                            context.startActivity(intent)
                        } else {
                            var message: String = if (Utility.getIsAr()) {
                                context.getString(R.string.wrong_ar)
                            } else {
                                context.getString(R.string.wrong_en)
                            }
                            displayError(context, message)

                        }
                    } else {
                        var message: String = if (Utility.getIsAr()) {
                            context.getString(R.string.wrong_ar)
                        } else {
                            context.getString(R.string.wrong_en)
                        }
                        displayError(context, message)

                    }
                }, Response.ErrorListener { error ->
                    var message: String = if (Utility.getIsAr()) {
                        context.getString(R.string.wrong_ar)
                    } else {
                        context.getString(R.string.wrong_en)
                    }
                    displayError(context, message)
                    hideProgressBar()

                })
        }

        /**
         * Holds the most recent toast created by displayError.
         */
        lateinit var mdToast: MDToast

        /**
         * Loads up to 1000 new cars matching params, stores them with
         * Utility.setCustomNewCarDataList, tracks the search and opens NewCarsListActivity. An
         * empty or null result shows the warning dialog instead.
         */
        fun GetAllNewCars(
            context: AppCompatActivity,
            mobileApi: MobileApi,
            params: Map<String, String>
        ) {
            showProgressBar()
            // There may be no saved user, in which case a null customer id is passed to the
            // request.
            val customer = Utility.getInstance().getSavedUser(context)

            mobileApi.carGetAllNewCars(params, customer?.id, 0, 1000, "", "",
                Response.Listener { newCars ->
                    hideProgressBar()
                    if (newCars != null) {
                        if (newCars.size > 0) {
                            Utility.setCustomNewCarDataList(newCars)
                            //localy save filter
                            val makes: MutableList<String> = ArrayList()
                            val models: MutableList<String> = ArrayList()
                            val carIDs: MutableList<String> = ArrayList()

                            // Collects distinct make ids and model ids, plus every car id, into
                            // comma-joined strings stored under RMakes, RModels and RCars.
                            // Example: cars (m1,x1,c1), (m1,x2,c2) give "m1", "x1,x2" and "c1,c2".
                            // Writing these keys casts params to HashMap, so callers must pass a
                            // HashMap.
                            for (car in newCars) {
                                //add makeID
                                if (!makes.contains(car.make.id))
                                    makes.add(car.make.id)
                                //add ModelID
                                if (!models.contains(car.model.id))
                                    models.add(car.model.id)
                                //add carID
                                carIDs.add(car.id)
                            }
                            (params as HashMap<String, String>)["RMakes"] = makes.joinToString(",");
                            (params as HashMap<String, String>)["RModels"] = models.joinToString(",");
                            (params as HashMap<String, String>)["RCars"] = carIDs.joinToString(",");
                            //track search
                            ToolsStats.trackSearch(
                                context,
                                params as HashMap<String, String>,
                                "AdvSearch",
                                newCars.size
                            )
                            // No extras are attached, so the list screen is opened without the
                            // cars being passed in the intent.
                            val intent = Intent(
                                context,
                                NewCarsListActivity::class.java
                            )
                            context.startActivity(intent)
                        } else {
                            // A null result and an empty list both lead to the same warning
                            // dialog.
                            showEmptyList(context)
                        }
                    } else {
                        showEmptyList(context)
                    }
                }, Response.ErrorListener { error ->
                    hideProgressBar()
                    var message: String = if (Utility.getIsAr()) {
                        context.getString(R.string.wrong_ar)
                    } else {
                        context.getString(R.string.wrong_en)
                    }
                    displayError(context, message)
                })
        }

        /**
         * Shows the language-specific warning dialog with an OK button that dismisses it.
         */
        fun showEmptyList(context: AppCompatActivity) {

            val dialog: Dialog = Utility.getInstance()
                .showCustomDialog(
                    context,
                    if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning
                )
            val btnOk: AppCompatButton = dialog.findViewById<View>(R.id.btnOk) as AppCompatButton
            btnOk.setOnClickListener { view: View? -> dialog.dismiss() }
            dialog.show()
            // Copying the current window attributes keeps the other attribute values, and only the
            // width and height are changed to WRAP_CONTENT.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = layoutParams
        }

        /**
         * Shows msg as a long error-style MDToast and keeps a reference to it in mdToast.
         */
        fun displayError(context: AppCompatActivity, msg: String) {
            mdToast = MDToast.makeText(
                context, msg,
                MDToast.LENGTH_LONG, MDToast.TYPE_ERROR
            )
            mdToast.show()
        }


        /**
         * The isShowing check keeps repeated calls from showing the dialog twice; like
         * hideProgressBar, it needs progress to have been assigned by prePareAdv.
         */
        fun showProgressBar() {
            if (!progress.isShowing) progress.show()
        }

        /**
         * The isShowing check makes a second call, such as one from another listener, do nothing.
         */
        fun hideProgressBar() {
            if (progress.isShowing) progress.dismiss()
        }


    }

}

package co.raldeza.raldeza.activity.splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.showCases.ShowCasesActivity
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.swagger.client.model.CustomNewCarData

import org.json.JSONObject

import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

/**
 * Passes itself to SplashPresenter as both context and SplashViewInterface, so navigation happens
 * through the passMainActivity override below.
 */
class SplashScreen : AppCompatActivity(), SplashViewInterface {

    lateinit var copyright: TextView
    lateinit var splashPresenter: SplashPresenter
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * Deep-link car id from the Branch callback; empty means no link, and when set it takes
     * priority over every push id in passMainActivity.
     */
    var path: String = ""
    /**
     * Filled from intent extras whose keys match case-insensitively; an empty value means that
     * kind of push id was absent.
     */
    var fromPushCid = ""
    var fromPushmID = ""
    var fromPushbID = ""
    /**
     * Forwarded to MainActivity only together with cidPush.
     */
    var isNew = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.splash_layout)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, "SplashScreens", "SplashScreens")

        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            // Every extra is read as a String; extras of another type yield null and are skipped.
            for (key in intent.extras!!.keySet()) {
                val value = intent.extras!!.getString(key)
                if (key != null && value != null) {
                    // Keys are upper-cased before comparing, so "cid", "Cid" and "CID" all match.
                    if (key.toUpperCase() == "CID") {
                        this.fromPushCid = value
                    }

                    if (key.toUpperCase() == "ISNEW") {
                        isNew = value
                    }

                    if (key.toUpperCase() == "MID") {
                        this.fromPushmID = value
                    }

                    if (key.toUpperCase() == "BID") {
                        this.fromPushbID = value
                    }

                    // Tracking runs inside the loop, once per string extra, using the ids found so
                    // far, with priority cid, then mid, then bid. For example, extras visited as
                    // {x=y, cid=5} log "generic" first and then "car" with "5".
                    if (fromPushCid.isEmpty() && fromPushbID.isEmpty() && fromPushmID.isEmpty()) {
                        ToolsStats.trackPush(this, "openNotification", "generic", "")
                    } else if (!fromPushCid.isEmpty()) {
                        ToolsStats.trackPush(this, "openNotification", "car", this.fromPushCid)
                    } else if (!fromPushmID.isEmpty()) {
                        ToolsStats.trackPush(this, "openNotification", "model", this.fromPushmID)
                    } else if (!fromPushbID.isEmpty()) {
                        ToolsStats.trackPush(this, "openNotification", "brand", this.fromPushbID)
                    }

                }
            }
        }

        // The callback runs asynchronously, so path may still be empty when the navigation timer
        // fires.
        Branch.sessionBuilder(this).withCallback(object : Branch.BranchReferralInitListener {
            // When error is null, referringParams is dereferenced with !! and assumed present.
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                if (error == null) {
                    Log.i("deepLink", referringParams!!.toString())
                    // optString returns an empty string for a missing key, so path keeps its
                    // previous value when the link carries no cid.
                    if (!referringParams.optString("cid").isNullOrEmpty()) {
                        this@SplashScreen.path = referringParams.getString("cid")
                        Log.i("deepLinkCC", referringParams.getString("cid"))
                    }
                } else {
                    Log.e("cc",error.message)
                }

            }
        }).withData(this.intent.data).init()
        FirebaseMessaging.getInstance().subscribeToTopic("Android")
        FirebaseMessaging.getInstance().subscribeToTopic("All")

        copyright = findViewById<View>(R.id.copyright) as TextView
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Appends a space, the current calendar year and a fixed notice to whatever text the
        // layout supplies.
        copyright.text = copyright.text.toString() + ' ' + year.toString() + " Motorexa all rights reserved"

        // check lang
        val AppLangCheck = Utility.getInstance().getDataByKey(this@SplashScreen, "AppLang", "")



        // Both a null and an empty stored language default to Arabic and persist "Ar", so later
        // launches take the else branch.
        if (AppLangCheck == null) {
            Utility.setIsAr(true)
            Utility.getInstance().setDataBykeyValue(this@SplashScreen, "AppLang", "Ar")
        } else if (AppLangCheck == "") {
            Utility.setIsAr(true)
            Utility.getInstance().setDataBykeyValue(this@SplashScreen, "AppLang", "Ar")
        } else {
            // Any stored value, such as "Ar", is passed through unchanged.
            Utility.setAPP_LANGr(AppLangCheck)
        }

        // remote config
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Developer mode is disabled, so fetches follow the normal throttling rules.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build()
        mFirebaseRemoteConfig.setConfigSettings(configSettings)
        fetchData()


        // Built only after fetchData has been started; the fetch completes asynchronously and may
        // finish before or after the adverts request.
        splashPresenter = SplashPresenter(this, this)
        Log.i("Ads******1stFrag", "SplashGetAds")
        splashPresenter.getAllAdv()

        val data = Utility.getInstance().getDataByKey(this@SplashScreen, "favoriteList", "")
        // An empty string means no favorites were ever saved, so an empty list is installed
        // instead of parsing.
        if (data.length == 0) {
            Utility.setFavoriteList(ArrayList<CustomNewCarData>())
        } else {
            val gson = Gson()
            // TypeToken keeps the generic element type, so Gson builds CustomNewCarData objects
            // rather than maps.
            val type = object : TypeToken<List<CustomNewCarData>>() {}.type
            Utility.setFavoriteList(gson.fromJson(data, type))
        }
    }


    private fun fetchData() {
        // An expiration of 0 treats any cached values as stale, so each launch asks the server.
        val cacheExpiration = 0L
        if (mFirebaseRemoteConfig.info.configSettings.isDeveloperModeEnabled) {
        }
        mFirebaseRemoteConfig!!.fetch(cacheExpiration)
                .addOnCompleteListener(this, object : OnCompleteListener<Void> {
                    override fun onComplete(task: Task<Void>) {

                        // Values are activated only on success; otherwise the getters below return
                        // the previously activated or default values.
                        if (task.isSuccessful) {
                            mFirebaseRemoteConfig!!.activateFetched()
                        }
                        // Reset to "false" on every completion; it becomes "true" only when the
                        // remote DisplayOffers flag is true.
                        Utility.getInstance().setDataBykeyValue(this@SplashScreen,"DisplayOffers","false")
                        try {
                            mFirebaseRemoteConfig!!.getBoolean("isAdvEnabled")
                            Utility.setIsAdvEnabled(mFirebaseRemoteConfig.getBoolean("isAdvEnabled"))
                            Utility.setShowEditorials(mFirebaseRemoteConfig.getBoolean("showEditorials"))
                            Utility.setIsOfferTipsImage(mFirebaseRemoteConfig.getBoolean("IsOfferTipsImage"))
                            Utility.setAndroidForceUpdate(mFirebaseRemoteConfig.getBoolean("AndroidForceUpdate"))
                            Utility.setAndroidVersion(mFirebaseRemoteConfig.getDouble("AndroidVersion"))
                            Utility.setAdvImageURL(mFirebaseRemoteConfig.getString("advImageURL"))
                            Utility.setOfferTipsVideoUrl(mFirebaseRemoteConfig.getString("OfferTipsVideoUrl"))
                            Utility.setOfferTipsImageUrl(mFirebaseRemoteConfig.getString("OfferTipsImageUrl"))
                            Utility.setAdvActionUrl(mFirebaseRemoteConfig.getString("advActionUrl"))
                            Utility.setCompainID(mFirebaseRemoteConfig.getString("compainID"))
                            // Parsed only when non-empty; for example, "3" becomes 3 and an empty
                            // value leaves the current setting untouched.
                            if (!mFirebaseRemoteConfig.getString("AdvPlacedAfter").isNullOrEmpty()) {
                                Utility.setAdvPlacedAfter(mFirebaseRemoteConfig.getString("AdvPlacedAfter").toInt())
                            }
                            // Matomo settings are persisted through Utility's key-value store as
                            // strings, not held in memory.
                            Utility.getInstance().setDataBykeyValue(this@SplashScreen,"MatomoLink",mFirebaseRemoteConfig.getString("MatomoLink"))
                            Utility.getInstance().setDataBykeyValue(this@SplashScreen,"MatomoMobileSiteID",mFirebaseRemoteConfig.getString("MatomoMobileSiteID"))

                            if (mFirebaseRemoteConfig.getBoolean("DisplayOffers")){
                                Utility.getInstance().setDataBykeyValue(this@SplashScreen,"DisplayOffers","true")
                            }

                        } catch (e: NullPointerException) {
                        }
                    }
                })
    }


    /**
     * Runs the navigation on a Timer thread after a delay of 1000 ms, not on the UI thread.
     */
    override fun passMainActivity() {
        val t = Timer()
        t.schedule(object : TimerTask() {
            override fun run() {
                // Reads the stored appIntro flag at the moment the timer fires.
                val appIntro = Utility.getInstance().getDataByKey(this@SplashScreen,"appIntro","")


                // Only the exact string "true" counts as having seen the intro; an empty or any
                // other value opens ShowCasesActivity.
                if (appIntro == "true"){
                    val Intent = Intent(this@SplashScreen, MainActivity::class.java)
                    // Exactly one extra is attached, by priority: deep link, then car, model and
                    // brand push ids. For example, path "12" with fromPushCid "7" sends only
                    // id=12.
                    if (path.isNotEmpty()) {
                        Intent.putExtra("id", this@SplashScreen.path)
                    } else if (fromPushCid.isNotEmpty()) {
                        Intent.putExtra("cidPush", this@SplashScreen.fromPushCid)
                        Intent.putExtra("isNew", this@SplashScreen.isNew)

                    } else if (fromPushmID.isNotEmpty()) {
                        Intent.putExtra("mIDPush", this@SplashScreen.fromPushmID)
                    } else if (fromPushbID.isNotEmpty()) {
                        Intent.putExtra("bIDPush", this@SplashScreen.fromPushbID)
                    }
                    startActivity(Intent)
                    // Finishing removes the splash from the back stack, so Back does not return to
                    // it.
                    finish()
                } else {
                    val Intent = Intent(this@SplashScreen, ShowCasesActivity::class.java)
                    startActivity(Intent)
                    finish()
                }

            }
        }, 1000)
    }

}

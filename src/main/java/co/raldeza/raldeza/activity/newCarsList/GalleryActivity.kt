/*
 * Shows a gallery screen for one new car passed in as JSON: exterior and interior snapshot images,
 * an optional editorial video preview, and entry points to 360-degree views and a video player.
 * onCreate decodes the car, logs page views, builds media URLs from the mediaUrl string resource
 * plus the car's model year and media reference ID, and wires the click handlers. The video
 * preview runs in two stages: a background HEAD request checks the video URL, then on the main
 * thread either someTask pulls one frame into imageVideo or the play layout is hidden. The
 * lateinit view and car fields are all set in onCreate before any listener can use them.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import io.swagger.client.model.CustomNewCarData

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashMap


class GalleryActivity : AppCompatActivity() {

    lateinit var imageExterior: ImageView
    lateinit var imageInterior: ImageView
    var width: Int = 0
    lateinit var customNewCarData: CustomNewCarData
    lateinit var imageVideo: ImageView
    lateinit var lytVideoPlay: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Picks the Arabic or English layout from Utility.getIsAr(); every view ID looked up below
        // is expected in both layouts.
        val isAr = Utility.getIsAr()
        setContentView(if (isAr) R.layout.gallery_layout_ar else R.layout.gallery_layout_en)


    // Reports this screen to Firebase Analytics as "Editorial" for both the screen name and the
    // class override.
    val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, "Editorial", "Editorial")

        // Allows network calls on the main thread for this screen.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        // The imageShare button opens MainActivity with its intent flags set to 0; it does not
        // open a share sheet.
        val imageShare = findViewById<ImageView>(R.id.imageShare)
        imageShare.setOnClickListener {
            val intent = Intent(this@GalleryActivity, MainActivity::class.java)
            intent.flags = 0
            startActivity(intent)
        }




        // The "cars" extra must hold a CustomNewCarData in Gson JSON form; the same form is
        // re-serialised and forwarded to View360Activity below.
        val cars = intent.getStringExtra("cars")
        customNewCarData = Gson().fromJson(cars, CustomNewCarData::class.java)

        // The page-view area path is ["Gallery", car id]; the last argument to trackPageView is
        // null here and in both 360 handlers.
        val area = ArrayList<String>()
        area.add("Gallery")
        area.add(customNewCarData.id)

        ToolsStats.trackPageView(this, area, customNewCarData.id, customNewCarData.dealer.id, "https://share.showroom.example/Gallery/" + customNewCarData.id, null)


        // Screen width, used as the target width when resizing both snapshot images.
        width = Utility.getInstance().getWidth(this)
        imageInterior = findViewById<View>(R.id.imageInterior) as ImageView
        imageExterior = findViewById<View>(R.id.imageExterior) as ImageView
        lytVideoPlay =findViewById<ConstraintLayout>(R.id.lytVideoPlay)
        imageVideo = findViewById<ImageView>(R.id.imageVideo)

        var editorialPath: String

        // Images and video are only attempted when the media reference ID is non-empty and, once
        // trimmed, does not start with "#"; otherwise the image views and the play layout keep
        // whatever the layout gives them.
        if (!customNewCarData?.trim?.quickMainFacts?.mediaReferenceID?.toString().isNullOrEmpty()
                && (!customNewCarData.trim.quickMainFacts.mediaReferenceID.toString().trim()
                        .startsWith("#") || customNewCarData.trim.quickMainFacts.mediaReferenceID == "")) {
            // With media reference R, the exterior URL is mediaUrl + "/ExtSnap/R_sp0640_025.jpg"
            // and the interior URL is mediaUrl + "/IntSnap/R_pa0480_019.jpg".
            val imgUrlExtSnap = getString(R.string.mediaUrl) + "/ExtSnap/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_sp0640_025.jpg"
            val imgUrlIntSnap = getString(R.string.mediaUrl) + "/IntSnap/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_pa0480_019.jpg"
            //Exterior & Interior Images
            ToolsLoadImages.displayImageViewWithBitmapResize(this, imageExterior, null, width, 0, imgUrlExtSnap)
            ToolsLoadImages.displayImageViewWithBitmapResize(this, imageInterior, null, width, 0, imgUrlIntSnap)

            // The check is on modelYear's string form; if that string is empty, the video layout
            // is hidden.
            if (customNewCarData.modelYear.toString().isNotEmpty()) {
                // Trace with model year N and reference R: the folder is "/editorial/MYN", and the
                // final URL is mediaUrl + "/editorial/MYN/R_editorial_0640.mp4".
                val myFolder = "/editorial/MY" + customNewCarData.modelYear.toString()
                editorialPath = myFolder + '/' + "${customNewCarData.trim.quickMainFacts.mediaReferenceID}_editorial_0640.mp4"
                editorialPath = getString(R.string.mediaUrl) + editorialPath

                // Only load a preview frame if the editorial video exists
                val videoPath = editorialPath
                // The HEAD request runs on its own thread and never touches views; only the
                // runOnUiThread block does. Redirects are disabled, so only a direct 200 counts as
                // found; any 3xx, error status or IOException hides the play layout.
                Thread {
                    val found = try {
                        val connection = URL(videoPath).openConnection() as HttpURLConnection
                        connection.instanceFollowRedirects = false
                        connection.requestMethod = "HEAD"
                        connection.responseCode == HttpURLConnection.HTTP_OK
                    } catch (e: IOException) {
                        e.printStackTrace()
                        false
                    }
                    // Back on the main thread, where the visibility change and AsyncTask.execute()
                    // must happen.
                    runOnUiThread {
                        if (found) {
                            someTask(imageVideo, videoPath).execute()
                        } else {
                            lytVideoPlay.visibility = View.GONE
                        }
                    }
                }.start()

                // Registered right away, before the HEAD check finishes, so a tap can open the
                // player while the preview is still loading. It passes the full editorialPath URL
                // plus the media reference, car and dealer IDs.
                imageVideo.setOnClickListener {
                    val intent = Intent(this, VideoPlayerActivity::class.java)
                    intent.putExtra("evox", customNewCarData.trim.quickMainFacts.mediaReferenceID)
                    intent.putExtra("carID", customNewCarData.id)
                    intent.putExtra("dID", customNewCarData.dealer.id)
                    intent.putExtra("videoURL", editorialPath)
                    startActivity(intent)
                }
            } else {
                lytVideoPlay.visibility = View.GONE
            }
        }

        // An exterior tap logs ["NewCar", "Gallery", "360Exterior", "N/R"] with the config XML URL
        // as the tracked URL, then opens View360Activity. This handler is set even when the media
        // check at the top failed.
        imageExterior.setOnClickListener {

            val areaEx = ArrayList<String>()
            areaEx.add("NewCar")
            areaEx.add("Gallery")
            areaEx.add("360Exterior")
            areaEx.add(customNewCarData.modelYear.toString() + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID)
            val insixty_path: String = "MY" + customNewCarData.modelYear
            // Trace with year N and reference R: pathURLExterior is mediaUrl + "/exterior/MYN/R/",
            // and config appends "/R_ex1024_config.xml", giving ".../MYN/R//R_ex1024_config.xml".
            var pathURLExterior: String = getString(R.string.mediaUrl) + "/exterior/" + insixty_path + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "/"
            val config: String = pathURLExterior.toString() + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_ex1024_config.xml"

            ToolsStats.trackPageView(this, areaEx, customNewCarData.id, customNewCarData.dealer.id,
                    config,
                    null)

            // The car is re-serialised with Gson and "value" selects the view; the strings are
            // sent exactly as written here and in the interior handler.
            startActivity(Intent(this, View360Activity::class.java).apply {
                putExtra("value", "exterior")
                putExtra("cars", Gson().toJson(customNewCarData))
            })
        }
        // Mirrors the exterior handler with "360Interior", the "/interior/" folder and the
        // "_in1024_config.xml" suffix.
        imageInterior.setOnClickListener {
            val areaEx = ArrayList<String>()
            areaEx.add("NewCar")
            areaEx.add("Gallery")
            areaEx.add("360Interior")
            areaEx.add(customNewCarData.modelYear.toString()+"/"+customNewCarData.trim.quickMainFacts.mediaReferenceID)
            val insTIXTY_path: String = "MY" + customNewCarData.modelYear
            var pathURLInterior: String = getString(R.string.mediaUrl) + "/interior/" + insTIXTY_path + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "/"
            var config: String = pathURLInterior.toString() + "/" + customNewCarData.trim.quickMainFacts.mediaReferenceID + "_in1024_config.xml"

            ToolsStats.trackPageView(this,areaEx,customNewCarData.id,customNewCarData.dealer.id,
                    config,
                    null)


            startActivity(Intent(this, View360Activity::class.java).apply {
                putExtra("value", "Interior")
                putExtra("cars", Gson().toJson(customNewCarData))
            })

        }

        // supportActionBar is non-null only after setSupportActionBar has run, so the !! calls
        // depend on this line coming first. The title is cleared and the up arrow is replaced with
        // the drawable tinted by colorIconsTints via SRC_ATOP.
        setSupportActionBar(findViewById(R.id.toolbat2))
        supportActionBar!!.setTitle(null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId


        // Up closes this screen instead of navigating to a parent activity; super still runs and
        // its result is returned.
        if (id == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Reads one frame of the editorial video on a background thread and shows it in the given
     * image view on the main thread. Used by this screen and by NewCarsDetails.
     */
    class someTask(imageView: ImageView, editorialPath: String) : AsyncTask<Void, Void, Bitmap>() {

        /**
         * Path or URL handed to MediaMetadataRetriever, kept for doInBackground.
         */
        val editorialPath: String = editorialPath
        val innerImageView: ImageView? = imageView

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Runs off the main thread; a null return means no frame could be read.
         */
        override fun doInBackground(vararg params: Void?): Bitmap? {
            return retriveVideoFrameFromVideo(editorialPath)
        }

        /**
         * A null result leaves the image view unchanged, so a failed read keeps whatever the view
         * already shows.
         */
        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            if (result != null) innerImageView!!.setImageBitmap(result)
        }

        /**
         * Any exception is printed and yields null; release() in finally frees the retriever on
         * both success and failure.
         */
        fun retriveVideoFrameFromVideo(videoPath: String): Bitmap? {
            var bitmap: Bitmap? = null
            var mediaMetadataRetriever: MediaMetadataRetriever? = null
            try {
                mediaMetadataRetriever = MediaMetadataRetriever()
                // On API 14 and up, the header-map overload is used with an empty map, so no extra
                // request headers are sent.
                if (Build.VERSION.SDK_INT >= 14)
                    mediaMetadataRetriever.setDataSource(videoPath, HashMap<String, String>())
                else
                    mediaMetadataRetriever.setDataSource(videoPath)
                // The time argument is in microseconds, so this asks for the frame closest to 3 ms
                // in; OPTION_CLOSEST may return a frame that is not a key frame.
                bitmap = mediaMetadataRetriever.getFrameAtTime(3000, MediaMetadataRetriever.OPTION_CLOSEST)

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mediaMetadataRetriever?.release()
            }
            return bitmap

        }
    }


}

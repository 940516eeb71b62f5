/*
 * Shows a car's exterior or interior 360-degree view in a full-screen WebView. The launching
 * intent supplies two extras: "value", which picks interior or exterior, and "cars", the car as
 * JSON, which Gson parses into CustomNewCarData. The car's model year and media reference ID are
 * used to build config XML URLs under the mediaUrl string resource. The matching bundled HTML
 * player asset is read into memory, its ###2### token is replaced with the chosen config URL, and
 * the result is loaded into the WebView. myWebViewClient keeps all navigation inside the WebView
 * and shows the progress dialog while a page loads. The close icon finishes the activity.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import io.swagger.client.model.CustomNewCarData
import java.io.InputStream
import kotlin.text.Charsets

class View360Activity : AppCompatActivity() {

    lateinit var mWebView: WebView
    lateinit var newCar: CustomNewCarData
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var close:ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_web_view_360)
        // Only the exact string "Interior" selects the interior view; any other value falls
        // through to the exterior branch.
        val value = intent.getStringExtra("value")!!
        newCar = Gson().fromJson(intent.getStringExtra("cars"), CustomNewCarData::class.java)
        mWebView = findViewById(R.id.webView)
        // The dialog must exist before the page loads, because the client's onPageStarted and
        // onPageFinished use it.
        progress = Utility.getInstance().ShowAlert(this)
        close=findViewById(R.id.close)
        mWebView.settings.javaScriptEnabled = true


        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.settings.pluginState = WebSettings.PluginState.ON
        mWebView.settings.loadsImagesAutomatically = true
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.useWideViewPort = true
        mWebView.settings.allowFileAccess = true
        mWebView.settings.allowFileAccessFromFileURLs = true
        mWebView.settings.allowUniversalAccessFromFileURLs = true
        mWebView.settings.mediaPlaybackRequiresUserGesture = true


        mWebView.webViewClient = myWebViewClient()

        // For example, a modelYear of 2020 gives "MY2020".
        val modelYearCode = Uri.encode("MY"+newCar.modelYear)
        val mediaReferenceID = Uri.encode(newCar.trim.quickMainFacts.mediaReferenceID.toString())
        // For example, a mediaReferenceID of 1234 gives the exterior config URL mediaUrl +
        // "/exterior/MY2020/1234//1234_ex1024_config.xml" once the file name is appended below.
        var url360 = (getString(R.string.mediaUrl)+"/exterior/"+modelYearCode+"/"+mediaReferenceID+"/")

        var int360 = (getString(R.string.mediaUrl)+"/interior/"+modelYearCode+"/"+mediaReferenceID+"/")

        val url=(url360+"/"+mediaReferenceID+"_ex1024_config.xml")
        val url2=(int360+"/"+mediaReferenceID+"_in1024_config.xml")

        if(value.equals("Interior")) {
            FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"360Interior","360Interior")
            var inputStream: InputStream =getApplicationContext().getAssets()
                .open("InPlayer.html")

            // The whole asset is read into one buffer sized by available() and then decoded as
            // UTF-8.
            var size = inputStream.available()
            var buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            var contents = String(buffer, Charsets.UTF_8);
            // String.replace substitutes every occurrence of the token in the HTML with the
            // interior config URL.
            contents=contents.replace("###2###",url2)
            // The tracking label tells interior views apart from exterior ones; the IDs come from
            // the parsed car.
            ToolsStats.trackMedia(this,"E360Interior",newCar.trim.quickMainFacts.mediaReferenceID,newCar.id,newCar.dealer.id)
            // The asset URL is used as the base so that relative paths inside the HTML resolve
            // against the bundled asset folder.
            mWebView.loadDataWithBaseURL("file:///android_asset/InPlayer.html",contents,"text/html", "UTF-8",null);


        }
        else
        {
            FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"360Exterior","360Exterior")
            var inputStream: InputStream = getApplicationContext().getAssets().open("ExPlayer.html");
            var size = inputStream.available()
            var buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            var contents = String(buffer, Charsets.UTF_8);
            contents=contents.replace("###2###",url)
            ToolsStats.trackMedia(this,"E360Exterior",newCar.trim.quickMainFacts.mediaReferenceID,newCar.id,newCar.dealer.id)
            mWebView.loadDataWithBaseURL("file:///android_asset/ExPlayer.html",contents,"text/html", "UTF-8",null);

        }



        close.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    // this is Web View Client
    inner class myWebViewClient : WebViewClient() {
        /**
         * Every navigation is loaded again into this same WebView. Returning true tells the
         * WebView that the app has handled the request.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.getUrl().toString())
            return true
        }

        /**
         * Shown at the start of every page load, including loads started by the navigation
         * override above.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            progress.show()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The check makes a finish event with no visible dialog do nothing.
            if (progress.isShowing()) {
                progress.dismiss()
            }
        }
    }

}

/*
 * Shows one of several static pages in a WebView, chosen by the "value" string extra, and records
 * the screen with Firebase Analytics and, for asset pages, a page view through ToolsStats.
 * onCreate sets up the toolbar and the progress dialog, then picks the page from value and
 * Utility.getIsAr(). The inner client keeps link navigation inside the WebView and ties the
 * progress dialog to page loading. The close button opens MainActivity, and the up button finishes
 * this activity.
 */
package co.raldeza.raldeza.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics

class WebViewActivity : AppCompatActivity() {
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mWebView: WebView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<ImageView>(R.id.closeDialog).setOnClickListener {
            val ToActivity = Intent(this, MainActivity::class.java)
            // No intent flags are set, so MainActivity starts under its declared launch mode and
            // this activity is not finished here.
            ToActivity.flags = 0
            startActivity(ToActivity)
        }
        // The !! throws if the caller omitted the "value" extra, so every launching intent must
        // carry it.
        val value: String = intent.getStringExtra("value")!!
        mWebView = findViewById(R.id.webView)
        // The progress dialog must exist before the web view client is attached and a page is
        // loaded, because onPageStarted reads the lateinit progress and would throw if it were
        // still unset.
        progress = Utility.getInstance().ShowAlert(this)
        val mToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mToolbar)
        // The !! calls rely on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setTitle(null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The back arrow drawable is tinted with colorIconsTints before it becomes the up
        // indicator.
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(
            resources.getColor(R.color.colorIconsTints),
            PorterDuff.Mode.SRC_ATOP
        )

        supportActionBar!!.setHomeAsUpIndicator(upArrow)

        mWebView.settings.setSupportZoom(true)
        mWebView.settings.javaScriptEnabled = true
        mWebView.webViewClient = myWebViewClient()
        // Each asset branch adds exactly one file name here before calling trackPageView; the faq
        // branch adds none and tracks no page view.
        val lstTags = java.util.ArrayList<String>()
        // The comparisons are case-sensitive, and anything unmatched falls to the AboutUs branch:
        // "Terms" loads a Terms page, but "terms" or "xyz" loads AboutUs.
        if (value.equals("Terms")) {
            FirebaseAnalytics.getInstance(this@WebViewActivity).setCurrentScreen(this@WebViewActivity, "TermsAndConditions", "TermsAndConditions")
            // When getIsAr() returns true the _Ar asset is used; otherwise the _En asset is used.
            // The same choice repeats in every branch.
            val isAr: Boolean = Utility.getIsAr()
            if (isAr) {
                mWebView.loadUrl("file:///android_asset/Terms_Ar.html")
                lstTags.add("Terms_Ar.html")
                ToolsStats.trackPageView(
                    this,
                    lstTags,
                    null,
                    null,
                    "https://share.app.example/Static/Terms_Ar.html",
                    null
                )
            } else {
                mWebView.loadUrl("file:///android_asset/Terms_En.html")
                lstTags.add("Terms_En.html")
                ToolsStats.trackPageView(
                    this,
                    lstTags,
                    null,
                    null,
                    "https://share.app.example/Static/Terms_En.html",
                    null
                )
            }
        } else if (value.equals("usage")) {
            FirebaseAnalytics.getInstance(this@WebViewActivity).setCurrentScreen(this@WebViewActivity, "UserPrivacy", "UserPrivacy")
            val isAr: Boolean = Utility.getIsAr()
            if (isAr) {
                mWebView.loadUrl("file:///android_asset/UserAgr_Ar.html")
                lstTags.add("UserAgr_Ar.html")
                ToolsStats.trackPageView(
                    this,
                    lstTags,
                    null,
                    null,
                    "https://share.app.example/Static/UserAgr_Ar.html",
                    null
                )
            } else {
                mWebView.loadUrl("file:///android_asset/UserAgr_En.html")
                lstTags.add("UserAgr_En.html")
                ToolsStats.trackPageView(
                    this,
                    lstTags,
                    null,
                    null,
                    "https://share.app.example/Static/UserAgr_En.html",
                    null
                )
            }

        } else if (value.equals("faq")) {
            FirebaseAnalytics.getInstance(this@WebViewActivity).setCurrentScreen(this@WebViewActivity, "FAQ", "FAQ")
            val isAr: Boolean = Utility.getIsAr()
            if (isAr) {
                // FAQ is fetched over https instead of from assets.
                mWebView.loadUrl("https://media.app.example/faq/faqar.html")
            } else {
                mWebView.loadUrl("https://media.app.example/faq/faqen.html")
            }
        } else {
            FirebaseAnalytics.getInstance(this@WebViewActivity).setCurrentScreen(this@WebViewActivity, "AboutUs", "AboutUs")
            val isAr: Boolean = Utility.getIsAr()
            if (isAr) {
                mWebView.loadUrl("file:///android_asset/AboutUs_Ar.html")
                lstTags.add("AboutUs_Ar.html")
                ToolsStats.trackPageView(
                    this,
                    lstTags,
                    null,
                    null,
                    "https://share.app.example/Static/AboutUs_Ar.html",
                    null
                )
            } else {
                mWebView.loadUrl("file:///android_asset/AboutUs_En.html")
                lstTags.add("AboutUs_En.html")
                ToolsStats.trackPageView(
                    this,
                    lstTags,
                    null,
                    null,
                    "https://share.app.example/Static/AboutUs_En.html",
                    null
                )
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu_basic items visible.
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Finishing still lets super handle the item, and super's result is what gets
            // returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // Keeps navigation inside the web view and shows the progress dialog while a page loads
    inner class myWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Every link, including redirects, is loaded in this same WebView; returning true
            // marks the request as handled, so no external app is asked to open it.
            view?.loadUrl(request?.url.toString())
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // This runs on each page start, so each navigation reopens the dialog.
            progress.show()
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The isShowing check avoids dismissing a dialog that is not showing, for example when
            // onPageFinished is reported more than once for a load.
            if (progress.isShowing) {
                progress.dismiss()
            }
        }
    }

}

/*
 * Shows a payment page in a WebView. onCreate uses Gson to parse the JSON intent extra "response"
 * into a HesabeResponse and loads its paymenturl. The inner WebViewClient keeps navigation inside
 * the WebView and shows the progress dialog while a page loads. When a finished page's URL
 * contains the MobileAPI FinalResult path, it opens InsurancePaymentResult with the "dataFrom"
 * extra and closes this screen. findView must run before the page loads, because it assigns
 * mWebView and progress, which the client uses.
 */
package co.raldeza.raldeza.activity.deal

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.insurance.InsurancePaymentResult
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson

import io.swagger.client.model.HesabeResponse

class PayementActivity : AppCompatActivity() {
    lateinit var hesabeResponse: HesabeResponse
    lateinit var mWebView: WebView
    lateinit var progress: Utility.TransparentProgressDialog
    var urlPage: String? = null
    private var response: String = ""
    var responseData: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.payement_activity)
        initToolbar()
        findView()
         // Both extras must be present: a missing one comes back null and fails on assignment to
         // these non-null properties.
         response = intent.getStringExtra("response")
         responseData = intent.getStringExtra("dataFrom")

         hesabeResponse = Gson().fromJson(response, HesabeResponse::class.java)
         mWebView.settings.javaScriptEnabled = true
         mWebView.webViewClient = myWebViewClient()
           mWebView.loadUrl(hesabeResponse.paymenturl)
          mWebView.settings.javaScriptEnabled = true

    }

      override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Declared inner so it can reach progress, responseData, isFinishing and finish of the
     * enclosing activity.
     */
    inner class myWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            urlPage = request?.url.toString()
             // Both branches load the URL in this same WebView. Returning true tells WebView the
             // app handled the request, so links never leave for an outside browser.
             if (!urlPage!!.contains("api/Mobile/FinalResult?PaymentId=")) {
                 view?.loadUrl(request?.url.toString())
             } else {
                 view?.loadUrl(request?.url.toString())
              }



            return true
        }


        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // A finishing activity skips the progress dialog, so no dialog is shown on a screen
            // that is closing.
            if (!isFinishing) {
                progress.show()
            }
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            if (progress.isShowing()) {
                progress.dismiss()
            }
            // This check matches api/MobileAPI/, while shouldOverrideUrlLoading tests for
            // api/Mobile/.
            if (url!!.contains("api/MobileAPI/FinalResult?PaymentId")) {
                // With an empty dataFrom, the screen stays open on the result page.
                if (responseData.isNotEmpty() ) {
                    val intent = Intent(this@PayementActivity, InsurancePaymentResult::class.java)
                    intent.putExtra("dataFrom", responseData)
                    startActivity(intent)
                    finish()

                }

            } else if (url!!.contains("api/Mobile/ErrorResult?PaymentId=")) {
             }

        }


    }

    fun findView() {
        progress = Utility.getInstance().ShowAlert(this)
        mWebView = findViewById(R.id.webview)
        // LOAD_NO_CACHE fetches each page from the network, so a revisited payment page is never
        // served from cache.
        mWebView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
    }

    fun initToolbar() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The back arrow is tinted with colorIconsTints before it becomes the up indicator.
        val upArrow: Drawable = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_basic, menu);
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up arrow closes this screen with no result set, and the call still falls through to
        // super.
        if (item.itemId == android.R.id.home) {
            finish()
        }


        return super.onOptionsItemSelected(item)
    }
}

/*
 * Drives the deal screens end to end under Robolectric against a BackendStub on a local port. Each
 * test starts screens through AppSteps, waits for asynchronous MobileApi calls with settle and
 * waitUntil, then checks views, toasts, dialogs and the intents the screens start. startBackend
 * must run before any screen opens, because it points MobileApi at the stub, fixes the language to
 * English and seeds the preferences the screens read. stop finishes the screens through steps
 * before stopping the stub. A booking is checked on screen and in the purchase body the stub
 * recorded.
 */
package co.raldeza.raldeza.activity.deal

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.Screens
import co.raldeza.raldeza.application
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.answer
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.settle
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.waitUntil
import co.raldeza.raldeza.activity.login.LoginActivity
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.DealsDetailsRecycleAdapter
import co.raldeza.raldeza.adapter.DealsRecycleAdapter
import co.raldeza.raldeza.tools.Utility
import co.raldeza.stub.BackendStub
import com.google.gson.Gson
import com.mindorks.paracamera.Camera
import io.swagger.client.api.MobileApi
import io.swagger.client.model.OffersType
import io.swagger.client.model.PerformPurshaseData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The deals tab, a deal's cars, offers and colours, and its booking, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DealsTest {

    /**
     * A new stub is made for each test in startBackend; it is lateinit because its port is only
     * known once it has started.
     */
    private lateinit var backend: BackendStub
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Used by the tests to read the same data the screens fetch; its calls are made only after
     * startBackend has set the base property.
     */
    private val api = MobileApi()
    /**
     * Shared by start, next and takePhoto in every test; stop calls its finish before the stub
     * goes away.
     */
    private val steps = AppSteps()

    @Before
    fun startBackend() {
        // Port 0 lets the stub pick a free port, which port() reads back on the next line to build
        // the base URL.
        backend = BackendStub.start(0)
        System.setProperty(MobileApi.BASE_PROPERTY, "http://127.0.0.1:" + backend.port())
        // The language is set both in the stored preferences and in Utility's static value before
        // any screen starts, and the English texts asserted below depend on it.
        Utility.getInstance().setDataBykeyValue(context, "AppLang", "En")
        Utility.setAPP_LANGr("En")
        // The app comes to the foreground: the application starts its advert session.
        (context as application).onAppForegrounded()
        // The offer types the splash keeps for these screens
        Utility.getInstance().setDataBykeyValue(context, "all_offers", Gson().toJson(answer<List<OffersType>> { ok, error -> api.offersTypeGetAll(ok, error) }))
        // A fixed ANDROID_ID for any screen that reads the device identifier.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-test")
        // Granted up front so the photo steps of the booking form run with the camera permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stop() {
        // The screens are closed first, while the stub is still up, and the stub is stopped after
        // them.
        steps.finish()
        backend.stop()
    }

    @Test
    fun aDealIsBookedAndItsPaymentStaysUnpaid() {
        // Signing in only writes a saved user; the purchase below is sent with its id, user-1.
        signIn()
        val details = openCamryDeal()
        val row = dealRow(details)
        assertEquals(listOf("Toyota Camry GL", "7,400 KD"), listOf(row.title, row.price).map { it.text.toString() })
        // The offers list holds one item, but its child view exists only after settle lets the
        // RecyclerView lay out, hence settle before getChildAt(0).
        assertEquals(1, row.recycleOffers.adapter!!.itemCount)
        settle()
        assertEquals("Cash discount", row.recycleOffers.getChildAt(0).findViewById<TextView>(R.id.offersTitle).text.toString())
        // Its cars: one swatch a car, of their colours
        assertEquals(3, row.recycleVins.adapter!!.itemCount)

        // Booking needs a colour
        row.confirm_button.performClick()
        assertEquals("Please select color", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(details).nextStartedActivity)
        // The second swatch, index 1; its colour #212121 is the one the purchase later carries.
        AppSteps.tapRow(row.recycleVins, 1)
        row.confirm_button.performClick()
        // next returns the screen of the given class that the details screen started; it shows the
        // deal's price as its starting price.
        val book = steps.next(details, BookDealsActivity::class.java)
        assertEquals("7,400 KD", book.startingPrice.text.toString())

        book.editTextFullName.setText("Sara Ahmad")
        book.editTextUser.setText("sara@example.com")
        book.editTextPhone.setText("50000001")
        book.editTextCivil.setText("290051212345")
        // Both sides of the card need a photo, or the form refuses, as the next test shows.
        steps.takePhoto(book, book.imageFront)
        steps.takePhoto(book, book.imageBack)
        // The terms switch is the last check; without it a dialog asks for it and nothing is sent.
        book.switchBtn.isChecked = true
        book.confirm_button.performClick()

        // The booking reaches the backend's purchase, whose payment page answers unpaid
        val pay = steps.next(book, PayementActivity::class.java)
        // The last body the stub recorded under purchases, decoded into the app's request model;
        // single() below fails unless exactly one item was sent.
        val sent = Gson().fromJson(backend.created("purchases").last(), PerformPurshaseData::class.java)
        val item = sent.purchaseItems.single()
        assertEquals(listOf("deal-camry", "#212121", "Deal", 1), listOf(item.dealID, item.color, item.type, item.quantity))
        assertEquals(listOf("user-1", "Sara Ahmad", "290051212345"), listOf(sent.userID, sent.customerDetailsData.fullName, sent.customerDetailsData.civilID))
        val url = shadowOf(pay.mWebView).lastLoadedUrl
        // The payment page loaded is the stub's error result for this purchase's transId, and
        // fetching that URL returns the unpaid text.
        assertTrue(url, url.contains("/api/Mobile/ErrorResult?PaymentId=" + sent.transId))
        assertTrue(URL(url).readText().contains("Payment not completed"))
        // onPageFinished is called by hand because Robolectric's WebView does not load pages; for
        // this unpaid URL the screen starts no further activity.
        shadowOf(pay.mWebView).webViewClient.onPageFinished(pay.mWebView, url)
        assertNull(shadowOf(pay).nextStartedActivity)
    }

    @Test
    fun signedOutBookingAsksToLogIn() {
        // There is no signIn here, so with no saved user the booking click shows a login dialog
        // instead of opening the form.
        val details = openCamryDeal()
        val row = dealRow(details)
        AppSteps.tapRow(row.recycleVins, 0)
        row.confirm_button.performClick()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.log_in_plz_finance_req_en), prompt.findViewById<TextView>(android.R.id.message).text.toString())
        // The positive button leads to LoginActivity, started from the details screen once settle
        // has run.
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
    }

    @Test
    fun aBookingWithAWrongFieldIsRefused() {
        signIn()
        // The form is started directly with the extras the details screen passes: a colour, and
        // the deal as JSON fetched from the stub.
        val book = steps.start(BookDealsActivity::class.java, Intent(context, BookDealsActivity::class.java)
            .putExtra("color", "#FFFFFF").putExtra("deals", Gson().toJson(backendDeal("deal-camry"))))
        // Each click reports only one problem, so each correction below brings up the next: the
        // one-word name, the phone starting with 8, the 11-digit civil ID, the missing back photo,
        // then the terms.
        book.editTextFullName.setText("Sara")
        book.editTextUser.setText("sara@example.com")
        book.editTextPhone.setText("50000001")
        book.editTextCivil.setText("290051212345")
        book.confirm_button.performClick()
        assertEquals(context.getString(R.string.enter_your_firstName_en), book.editTextFullName.error)

        book.editTextFullName.setText("Sara Ahmad")
        book.editTextPhone.setText("80000001")
        book.confirm_button.performClick()
        assertEquals("Mobile Number should start with 9, 6, or 5", ShadowToast.getTextOfLatestToast())

        book.editTextPhone.setText("50000001")
        // One digit short of the 12 needed.
        book.editTextCivil.setText("29005121234")
        book.confirm_button.performClick()
        assertEquals("Civil ID number must be 12 digits", book.editTextCivil.error)

        book.editTextCivil.setText("290051212345")
        steps.takePhoto(book, book.imageFront)
        book.confirm_button.performClick()
        assertEquals(context.getString(R.string.add_civil_back_en), ShadowToast.getTextOfLatestToast())
        steps.takePhoto(book, book.imageBack)
        // The terms not accepted: asked to, and nothing is sent
        book.confirm_button.performClick()
        assertEquals(context.getString(R.string.check_accept_terms_en),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        settle()
        assertNull(shadowOf(book).nextStartedActivity)

        // Recreated while the camera is in front (the system took back its memory), the screen takes
        // the camera's answer without a photo.
        book.imageFront.performClick()
        // Confirming the camera dialog sends the form to the camera; recreate then rebuilds the
        // activity, as the system does after reclaiming memory.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        val again = Screens.recreate(book) as BookDealsActivity
        // A RESULT_OK with a null Intent is the camera's answer after recreation; the front image
        // must stay unset instead of failing.
        shadowOf(again).callOnActivityResult(Camera.REQUEST_TAKE_PHOTO, Activity.RESULT_OK, null)
        assertNull(again.tempBase64imageFront)
    }

    // ---- the app's steps

    private fun signIn() {
        // The saved user is what the screens treat as signed in; the id and names are all this
        // test needs.
        Utility.getInstance().setDataBykeyValue(context, "save_user", "{\"id\":\"user-1\",\"firstName\":\"Sara\",\"lastName\":\"Ahmad\"}")
    }

    /** MainActivity's deals tab lists the deals, the cheapest first; a tap opens the Camry's. */
    private fun openCamryDeal(): DealsDetails {
        val main = steps.start(MainActivity::class.java, Intent(context, MainActivity::class.java))
        // Tab index 4 is the deals tab.
        main.bottomTabs.getTabAt(4)!!.select()
        settle()
        val list = main.findViewById<RecyclerView>(R.id.recycle)
        // The list fills only after the deals call returns, so the test waits for items before
        // reading rows.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        settle()
        // Each position is bound after settle, so every view holder can be read; a missing holder
        // fails the cast.
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it) as DealsRecycleAdapter.ViewHolder }
        // Cheapest first: 7,400 KD before 8,500 KD.
        assertEquals(listOf("Camry GL summer deal" to "7,400 KD", "Sportage GT-Line deal" to "8,500 KD"),
            rows.map { it.title.text.toString() to it.price.text.toString() })
        AppSteps.tapRow(list, 0)
        return steps.next(main, DealsDetails::class.java)
    }

    private fun dealRow(details: DealsDetails): DealsDetailsRecycleAdapter.ViewHolder {
        settle()
        // The details screen shows only the one deal it was opened with.
        assertEquals(1, details.recyclerView.adapter!!.itemCount)
        return details.recyclerView.findViewHolderForAdapterPosition(0) as DealsDetailsRecycleAdapter.ViewHolder
    }

    /**
     * Fetches page 1 of up to 100 deals with empty filters and keeps the one with the given id;
     * single throws if none or several match.
     */
    private fun backendDeal(id: String) =
        answer<List<io.swagger.client.model.RaldezaDealData>> { ok, error -> api.getAllRaldezaDeal("", "", "", 1, 100, "", "", ok, error) }.single { it.id == id }
}

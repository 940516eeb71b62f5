/*
 * Robolectric tests that drive the app's insurance screens end to end against a BackendStub
 * listening on a local port. Each test signs in by storing a saved user through Utility, or seeds
 * the backend directly through MobileApi, then follows the app screen by screen. next() checks the
 * class each started intent targets and starts that activity through start(). start() records
 * every controller so stop() can tear them down before the backend stops. Assertions compare what
 * the screens show with what the backend recorded, read either through MobileApi queries or
 * through the stub's created() lists. CreateInsuranceAcitivity exposes its step fragments and
 * result views statically, so the helpers reach them without holding the activity.
 */
package co.raldeza.raldeza.activity.insurance

import co.raldeza.raldeza.activity.deal.AppSteps.Companion.answer
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.row
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.tapRow
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.settle
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.waitUntil
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.Screens
import co.raldeza.raldeza.application
import co.raldeza.raldeza.activity.deal.PayementActivity
import co.raldeza.raldeza.activity.login.LoginActivity
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.requests.InsuranceResponseListActivity
import co.raldeza.raldeza.activity.requests.InsuranceSelectedForPaidActivity
import co.raldeza.raldeza.activity.requests.OwnOffersDetailsRequest
import co.raldeza.raldeza.activity.requests.RequestListActivity
import co.raldeza.raldeza.adapter.InsuranceResponseDetailsListRecycleAdapter
import co.raldeza.raldeza.adapter.PaidItemRecycleAdapter
import co.raldeza.raldeza.adapter.RequestRecycleAdapter
import co.raldeza.raldeza.tools.Utility
import co.raldeza.stub.BackendStub
import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.swagger.client.api.MobileApi
import io.swagger.client.model.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Calendar

/** Insurance requests and the user's requests, as the app runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InsuranceTest {

    /**
     * Created anew for each test in startBackend, since its port is only known once it is running.
     */
    private lateinit var backend: BackendStub
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Talks to the backend directly, outside the app's screens, to seed requests and read back
     * what the screens sent.
     */
    private val api = MobileApi()
    /**
     * Each controller started through start(), so stop() can pause, stop and destroy every screen
     * a test opened.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * The current calendar year. fillCar taps model-year row 4, and the assertions expect that tap
     * to send this value.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    @Before
    fun startBackend() {
        // Port 0 lets the system choose a free port, which port() then reports to the app's base
        // address property.
        backend = BackendStub.start(0)
        System.setProperty(MobileApi.BASE_PROPERTY, "http://127.0.0.1:" + backend.port())
        // English is stored and also set statically, so the toasts and dialogs show the _en
        // strings that the assertions compare against.
        Utility.getInstance().setDataBykeyValue(context, "AppLang", "En")
        Utility.setAPP_LANGr("En")
        // The app comes to the foreground: the application starts its advert session.
        (context as application).onAppForegrounded()
        // The lists the splash keeps for these screens
        Utility.getInstance().setDataBykeyValue(context, "all_gov", Gson().toJson(answer<List<AddressesData>> { ok, error -> api.addressGetAllGovernorates(ok, error) }))
        // Both lists are stored as JSON under the keys the screens read. answer turns each API
        // call's ok/error callback pair into a returned value.
        Utility.getInstance().setDataBykeyValue(context, "all_offers", Gson().toJson(answer<List<OffersType>> { ok, error -> api.offersTypeGetAll(ok, error) }))
        // Granted before any screen starts, for the civil ID photos taken in takePhoto.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stop() {
        // Screens close newest first, and the backend stops only after all of them.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        backend.stop()
    }

    @Test
    fun insuranceRequestFromTheMenuReachesTheBackend() {
        signIn()
        val screen = openInsurance()
        fillCar()
        val step2 = CreateInsuranceAcitivity.step2Fragment
        fillUser(screen, step2)
        step2.confirm_button.performClick()
        // The result card only becomes visible once the request has gone through. Its shown code
        // is then checked against the backend's copy.
        waitUntil { CreateInsuranceAcitivity.cardResult.visibility == View.VISIBLE }

        // single() requires exactly one insurance request for user-1 in the first page of up to
        // 100, so a duplicate send fails here.
        val sent = answer<RequestData> { ok, error -> api.requestGetAllRequest(mapOf("UserID" to "user-1"), 0, 100, "", "", ok, error) }.insuranceRequest.single()
        assertEquals(sent.requestcode, CreateInsuranceAcitivity.requestID.text.toString())
        // regYear comes from model-year row 4, and the typed mileage "15000" arrives as the Double
        // 15000.0.
        assertEquals(listOf("Toyota", "Camry", "GL", year, "12/34567", 15000.0),
            listOf(sent.brand, sent.model, sent.trim, sent.regYear, sent.regNumber, sent.mileage))
        // The "other" modification goes last, named by what was typed
        assertEquals(listOf("paintwork", "other"), sent.carModification.map { it.key })
        assertEquals("Spoiler", sent.carModification[1].englishName)
        val requester = sent.requesterDetails
        assertEquals(listOf("Sara Ahmad", "female", "1990-05-12"), listOf(requester.fullName, requester.gender, requester.birthDate))
        // Block and street stay the strings "3" and "12", while the building number arrives as the
        // Int 7.
        assertEquals(listOf("Hawalli", "Salmiya", "3", "12", 7),
            listOf(requester.adresse.goverment, requester.adresse.area, requester.adresse.block, requester.adresse.street, requester.adresse.builingNumber))
        // Both images are present only because fillUser took the front and the back photo.
        assertTrue(requester.civilIDFront.isNotEmpty() && requester.civilIDBack.isNotEmpty())
        assertEquals("user-1", sent.customer.id)
    }

    @Test
    fun emptyRequiredFieldsAreRefused() {
        signIn()
        val screen = openInsurance()
        val step1 = CreateInsuranceAcitivity.step1Fragment
        step1.makeEdit.setText("Toyota")
        // Only the make is filled in, so confirming is refused with the model toast and the step
        // position stays at 0, the first step.
        step1.confirm_button.performClick()
        assertEquals("Please type a model", ShadowToast.getTextOfLatestToast())
        assertEquals(0, CreateInsuranceAcitivity.StepPosition)

        fillCar()
        val step2 = CreateInsuranceAcitivity.step2Fragment
        // Everything but the back of the civil ID
        fillUser(screen, step2, back = false)
        // Everything else is valid, so the missing back photo is what the toast reports.
        step2.confirm_button.performClick()
        assertEquals(context.getString(R.string.add_civil_back_en), ShadowToast.getTextOfLatestToast())
        // Under eighteen: the birth date is refused
        step2.editDateOfBirth.setText("")
        pickBirthDate(screen, year - 17)
        assertEquals("", step2.editDateOfBirth.text.toString())
        // No date was kept, and the card stayed hidden because nothing was sent.
        assertNull(step2.bornDate)
        assertEquals(View.GONE, CreateInsuranceAcitivity.cardResult.visibility)

        // The governorate and area sheets, open when the screen is recreated (a rotation, say), close.
        step2.govLyt.performClick()
        // areaLyt is static on CreateInsuranceStep2, unlike govLyt, which is read from the
        // fragment instance.
        CreateInsuranceStep2.areaLyt.performClick()
        // sheet() throws if no area sheet is attached, so this call also checks that the sheet
        // opened.
        sheet<co.garvino.garvino.activity.adresses.FragmentBottomSheetSelectArea>(screen)
        assertTrue(Screens.sheetsOnceRecreated(screen).isEmpty())
    }

    @Test
    fun signedOutTheMenuAsksToLogIn() {
        // No signIn here, so no saved user exists when the menu is used.
        val main = start(MainActivity::class.java, Intent(context, MainActivity::class.java))
        main.findViewById<View>(R.id.more).performClick()
        main.findViewById<View>(R.id.insuranceLyt).performClick()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.log_in_plz_contact_dealer_en), message(prompt))
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // nextStartedActivity removes the intent it returns, so a second null read shows the login
        // screen was started exactly once.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun myRequestsListEachKindAndNoneShowsTheEmptyState() {
        signIn()
        val screen = openInsurance()
        screen.findViewById<View>(R.id.RequestLyt).performClick()
        // Before any request exists, the button shows an empty-state dialog with a close button
        // and starts no activity.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.bt_close) != null }
        assertNull(shadowOf(screen).nextStartedActivity)

        // Four requests of four kinds exist for user-1 before the list opens.
        val insurance = insuranceRequest()
        val offer = offerRequest()
        userRequest("requestloan")
        userRequest("callmebackrequest")
        val list = openRequests(screen)
        val rows = list.findViewById<RecyclerView>(R.id.recycle)
        assertEquals(4, rows.adapter!!.itemCount)
        // The first two rows are the insurance request and the offer, in the order they were
        // created. Each row is cast by its kind to read its code.
        assertEquals(listOf(insurance, offer), (rows.adapter as RequestRecycleAdapter).data.take(2).map {
            (it as? InsuranceRequestData)?.requestcode ?: (it as OfferRequestData).requestcode })
        // One chip a kind; a tap on one keeps its requests only, a second tap all of them
        val types = list.findViewById<RecyclerView>(R.id.recycleResultType)
        // The chip positions are taken in typeMapEn's value order, so indexOf gives the row to tap
        // only if the chips are laid out in that order.
        val labels = list.typeMapEn.values.toList()
        assertEquals(setOf("Insurance Request", "Make Your Own Offer", "Auto Financing", "Call Me Back"), labels.toSet())
        val financing = labels.indexOf("Auto Financing")
        tapRow(types, financing)
        val shown = (rows.adapter as RequestRecycleAdapter).data
        assertEquals(listOf("requestloan"), shown.map { (it as UserRequestData).neededAction })
        // A second tap on the same chip clears the filter and brings back all four rows.
        tapRow(types, financing)
        assertEquals(4, rows.adapter!!.itemCount)
    }

    @Test
    fun insurersResponsesArePickedAndThePaymentStaysUnpaid() {
        val (code, responses) = responsesToOwnRequest()
        assertEquals("Toyota Camry $year GL", responses.carName.text.toString())
        // The cheapest first: Warba's 2% of the Camry's 8850 KD
        val quotes = responses.recyclerView
        // Lets the recycler lay out, so findViewHolderForAdapterPosition can find row 0.
        settle()
        val warba = quotes.findViewHolderForAdapterPosition(0) as InsuranceResponseDetailsListRecycleAdapter.ViewHolder
        assertEquals(listOf("Warba Insurance", "177"), listOf(warba.companyName.text.toString(), warba.cotation.text.toString()))
        // Expanding the row shows the quote's paid items, which the nested recycler needs laid out
        // before row 0 is read.
        warba.lyt_expand_group.performClick()
        settle()
        val agency = warba.recyclePaid.findViewHolderForAdapterPosition(0) as PaidItemRecycleAdapter.ViewHolder
        assertEquals("Agency repair", agency.title.text.toString())
        // With agency repair checked, the total comes to 237 KD. The next test checks nothing and
        // gets the bare quote of 177 KD.
        agency.radio.isChecked = true
        warba.proceed.performClick()

        val selected = next(responses, InsuranceSelectedForPaidActivity::class.java)
        assertEquals("237 KD", selected.totalValue.text.toString())
        assertEquals("Sara Ahmad", selected.userName.text.toString())
        // Terms not accepted: refused
        selected.confirm_button.performClick()
        assertEquals(context.getString(R.string.check_accept_terms_en), message(ShadowDialog.getLatestDialog()))
        selected.switchBtn.isChecked = true
        selected.confirm_button.performClick()
        val pay = next(selected, PayementActivity::class.java)
        // The last purchase the backend recorded is parsed from its JSON. It holds the chosen
        // offer, typed Insurance, followed by the checked paid item, typed policyItems.
        val sent = Gson().fromJson(backend.created("purchases").last(), PerformPurshaseData::class.java)
        assertEquals(listOf("$code-ins-warba" to "Insurance", "agency" to "policyItems"), sent.purchaseItems.map { it.dealID to it.type })

        // The payment page opens on the gateway's error result: nothing was paid, and the app stays there
        val url = shadowOf(pay.mWebView).lastLoadedUrl
        assertTrue(url, url.contains("/api/Mobile/ErrorResult?PaymentId=" + sent.transId))
        // Robolectric's WebView loads nothing and calls no client callbacks itself, so
        // onPageFinished is invoked by hand with the loaded URL.
        shadowOf(pay.mWebView).webViewClient.onPageFinished(pay.mWebView, url)
        assertNull(shadowOf(pay).nextStartedActivity)
    }

    @Test
    fun proceedSendsItsOwnRowsInsurerWhenAnotherRowWasExpandedLater() {
        val (code, responses) = responsesToOwnRequest()
        val quotes = responses.recyclerView
        settle()
        // Warba's row expanded, then Gulf's below it, then Warba's proceed
        row(quotes, 0).findViewById<View>(R.id.lyt_expand_group).performClick()
        settle()
        row(quotes, 1).findViewById<View>(R.id.lyt_expand_group).performClick()
        settle()
        // Row 1 was expanded last, yet proceed is pressed on row 0, so the offer sent must be row
        // 0's own.
        row(quotes, 0).findViewById<View>(R.id.proceed).performClick()

        val selected = next(responses, InsuranceSelectedForPaidActivity::class.java)
        // The chosen offer travels to the next screen as JSON in the "insuranceSelected" extra.
        val offer = Gson().fromJson(selected.intent.getStringExtra("insuranceSelected"), InsuranceResponseModelData::class.java)
        assertEquals(listOf("$code-ins-warba", "Warba Insurance"), listOf(offer.id, offer.nameCompany))
        // No paid item was checked, so the total equals the first quote alone.
        assertEquals("177 KD", selected.totalValue.text.toString())
    }

    @Test
    fun offerRequestOpensWithItsDetails() {
        signIn()
        val code = offerRequest()
        val list = openRequests(openInsurance())
        // The seeded offer is the user's only request, so it sits at row 0.
        tapRow(list.findViewById(R.id.recycle), 0)
        val details = next(list, OwnOffersDetailsRequest::class.java)
        // The price 7600.0 is shown with a thousands separator as "7,600 KD".
        assertEquals(listOf(code, "Toyota Camry GL", "7,600 KD"),
            listOf(details.reqID.text.toString(), details.titleCar.text.toString(), details.price.text.toString()))
        assertEquals(2, details.recycleOffers.adapter!!.itemCount)
        // These come from the seeded trade-in car: make, model, year 2018 and condition.
        assertEquals(listOf("Kia", "Sportage", "2018", "Good"),
            listOf(details.make, details.model, details.modelYear, details.conditions).map { it.text.toString() })
    }

    // ---- the app's steps

    private fun signIn() {
        // The screens read the signed-in user from the "save_user" JSON. Its id, user-1, is the id
        // every seeded request uses.
        Utility.getInstance().setDataBykeyValue(context, "save_user", "{\"id\":\"user-1\",\"firstName\":\"Sara\",\"lastName\":\"Ahmad\"}")
    }

    /** The insurance item of MainActivity's menu. */
    private fun openInsurance(): CreateInsuranceAcitivity {
        val main = start(MainActivity::class.java, Intent(context, MainActivity::class.java))
        main.findViewById<View>(R.id.more).performClick()
        main.findViewById<View>(R.id.insuranceLyt).performClick()
        // The menu starts the insurance screen from MainActivity, and next() checks that it is
        // CreateInsuranceAcitivity.
        return next(main, CreateInsuranceAcitivity::class.java)
    }

    /** Signed in, a new insurance request of the user's own, and the insurers' responses to it opened from My requests. */
    private fun responsesToOwnRequest(): Pair<String, InsuranceResponseListActivity> {
        signIn()
        // With requester details attached, the selected-offer screen has a requester name to show.
        val code = insuranceRequest(requester = true)
        val list = openRequests(openInsurance())
        // The user's only request is at row 0, and a tap on it opens the insurers' responses.
        tapRow(list.findViewById(R.id.recycle), 0)
        return code to next(list, InsuranceResponseListActivity::class.java)
    }

    private fun openRequests(screen: CreateInsuranceAcitivity): RequestListActivity {
        screen.findViewById<View>(R.id.RequestLyt).performClick()
        return next(screen, RequestListActivity::class.java)
    }

    private fun fillCar() {
        val step1 = CreateInsuranceAcitivity.step1Fragment
        step1.makeEdit.setText("Toyota")
        step1.modelEdit.setText("Camry")
        step1.TrimEdit.setText("GL")
        // Row 4 of the model-year list is the row the assertions expect to send the current year.
        tapRow(step1.recycleModelYear, 4)
        step1.RegistrationNumberEdit.setText("12/34567")
        step1.mileageEdit.setText("15000")
        // Rows 1 and 5 arrive as "paintwork" and "other", and row 5's name is taken from
        // otherEdit.
        tapRow(step1.recycleModification, 1)
        tapRow(step1.recycleModification, 5)
        step1.otherEdit.setText("Spoiler")
        // The confirm moves to step 2, and settle lets the fragment switch finish before
        // step2Fragment is read.
        step1.confirm_button.performClick()
        settle()
    }

    /**
     * back = false leaves out the back photo, so emptyRequiredFieldsAreRefused can check that
     * refusal.
     */
    private fun fillUser(screen: CreateInsuranceAcitivity, step2: CreateInsuranceStep2, back: Boolean = true) {
        step2.editTextFullName.setText("Sara Ahmad")
        pickBirthDate(screen, 1990)
        step2.femaleLyt.performClick()
        step2.govLyt.performClick()
        // Picks the second governorate in the sheet.
        tapRow(sheet<FragmentBottomSheetSelectGov>(screen).recycleGov, 1)
        // The area field only appears once a governorate is chosen, so the test waits for it
        // before tapping.
        waitUntil { CreateInsuranceStep2.areaLyt.visibility == View.VISIBLE }
        CreateInsuranceStep2.areaLyt.performClick()
        tapRow(sheet<co.garvino.garvino.activity.adresses.FragmentBottomSheetSelectArea>(screen).recycleGov, 0)
        step2.editTextBlock.setText("3")
        step2.editTextStreet.setText("12")
        step2.editTextBuilding.setText("7")
        takePhoto(screen, step2.imageFront)
        if (back) takePhoto(screen, step2.imageBack)
    }

    /** A tap on the field opens the date picker; the user picks 12 May of that year. */
    private fun pickBirthDate(screen: AppCompatActivity, year: Int) {
        val field = CreateInsuranceAcitivity.step2Fragment.editDateOfBirth
        val time = SystemClock.uptimeMillis()
        // A single ACTION_UP at (1, 1) is the touch the field reacts to by showing the picker the
        // next lines look up.
        field.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 1f, 1f, 0))
        settle()
        val picker = screen.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog
        // The listener is called directly. Months count from 0, so 4 with day 12 selects the May
        // date.
        picker.onDateSetListener.onDateSet(picker, year, 4, 12)
        // Calling the listener does not close the dialog, so it is dismissed by hand.
        picker.dismiss()
        settle()
    }

    /** The civil ID popup, then the camera (the stand-in asks the system camera) takes a photo. */
    private fun takePhoto(screen: Activity, image: View) {
        image.performClick()
        // The civil ID popup's confirm button leads on to the camera request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The app reads the photo from the file it named in EXTRA_OUTPUT. An 8x8 JPEG is written
        // there before the result comes back.
        val file = File(camera.intent.getStringExtra(MediaStore.EXTRA_OUTPUT)!!)
        FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // RESULT_OK with null data, since the image is already in the output file.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null)
        settle()
    }

    // ---- what the backend already holds for user-1

    private fun insuranceRequest(requester: Boolean = false): String {
        // Creates an insurance request for user-1 on the backend and returns the code the backend
        // gives it.
        val request = InsuranceRequestData()
        request.brand = "Toyota"
        request.model = "Camry"
        request.trim = "GL"
        request.regYear = year
        request.regNumber = "12/34567"
        request.customer = LightUserData().apply { id = "user-1" }
        // Requester details are attached only when asked for; the name and address are the parts
        // the response screens read.
        if (requester) request.requesterDetails = RequesterDetailsData().apply {
            fullName = "Sara Ahmad"
            adresse = AddressData().apply { goverment = "Hawalli"; area = "Salmiya"; builingNumber = 7 }
        }
        return answer { ok, error -> api.insuranceRequestCreateInsuranceRequest(request, ok, error) }
    }

    private fun offerRequest(): String {
        val request = OfferRequestData()
        request.user = LightUserData().apply { id = "user-1" }
        // Titles are maps keyed by language, and the screens in English read the "En" entry.
        request.car = LightCarData().apply { title = mapOf("En" to "Toyota Camry GL"); price = 7600.0; modelID = "camry" }
        request.offerDetails = mapOf("cash" to "500", "insurance" to "1 year")
        request.financeCompanies = listOf()
        request.tradeInCar = TradeInCarData().apply {
            brand = CarMakeData().apply { name = mapOf("En" to "Kia") }
            model = CarModelData().apply { name = mapOf("En" to "Sportage") }
            modelYear = 2018
            mileage = 90000.0
            carCondition = CarConditionData().apply { englishName = "Good" }
        }
        return answer { ok, error -> api.offerRequestCreateOfferRequest(request, ok, error) }
    }

    private fun userRequest(action: String) {
        val request = CustomUserRequestData()
        request.userID = "user-1"
        request.neededAction = action
        // Only the side effect matters here; the returned value is discarded.
        answer<String> { ok, error -> api.apiMobileAPIUserRequestCreatePost(request, ok, error) }
    }

    // ---- helpers

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        // setup() takes the activity through create, start and resume. settle then runs what that
        // work queued.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        settle()
        return controller.get()
    }

    /** The activity that the screen started last, started. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Waits first, because the start can come from queued work. nextStartedActivity then
        // removes the intent, so each started screen is taken once.
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return start(type, intent)
    }

    private inline fun <reified T> sheet(screen: AppCompatActivity): T {
        settle()
        // The most recently added fragment of that type is the sheet just opened. last() throws if
        // none is attached.
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Reads the dialog's message text through the platform's android.R.id.message view.
     */
    private fun message(dialog: android.app.Dialog) = dialog.findViewById<TextView>(android.R.id.message).text.toString()
}

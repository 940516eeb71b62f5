/*
 * Drives the two own-offer request wizards and the offers tab under Robolectric against a
 * BackendStub. As in the deal tests, AppSteps starts the screens and settle and waitUntil wait out
 * the asynchronous calls. The test reads the static fields of the step fragments, OwnDealsFragment
 * and OwnOffersAcitivity instead of going through screen instances. startBackend seeds the brands,
 * offer types, finance providers and a saved user, which the wizards read when they start. Each
 * request that goes through is then read back from the stub with requestGetAllRequest for user-1
 * and compared field by field with the choices made and the wizard's success step.
 */
package co.raldeza.raldeza.activity.deal

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.Screens
import co.raldeza.raldeza.application
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.answer
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.settle
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.waitUntil
import co.raldeza.raldeza.activity.deal.OwnOffers.FragmentBottomTradeCars
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnDealsStep1
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.deal.fragment.OwnDealsFragment
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.FragmentBottomSheetTradeCars
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.FragmentBottomSheetUser
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep1
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep2
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep3
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.adapter.OfferFinanceConfirmRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListSuccessRecycleAdapter
import co.raldeza.raldeza.adapter.OffersRecycleAdapter
import co.raldeza.raldeza.tools.Utility
import co.raldeza.raldeza.tools.carouselview.CarouselView
import co.raldeza.stub.BackendStub
import com.google.gson.Gson
import io.swagger.client.api.MobileApi
import io.swagger.client.model.CarMakeJsonData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.FinanceProviderData
import io.swagger.client.model.OfferRequestData
import io.swagger.client.model.OffersType
import io.swagger.client.model.RequestData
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
import java.util.Calendar

/**
 * The own offer request, made in the wizard that MainActivity's menu opens and in the one a new
 * car opens, and the offers tab, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class OwnOfferTest {

    private lateinit var backend: BackendStub
    private val context: Context = RuntimeEnvironment.getApplication()
    private val api = MobileApi()
    private val steps = AppSteps()
    /**
     * The current year, so the expected trade-in year year - 5, the first row of the year list,
     * holds whatever year the tests run.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)

    @Before
    fun startBackend() {
        // A new stub on a free port for each test; stop shuts it after the screens are finished.
        backend = BackendStub.start(0)
        System.setProperty(MobileApi.BASE_PROPERTY, "http://127.0.0.1:" + backend.port())
        Utility.getInstance().setDataBykeyValue(context, "AppLang", "En")
        Utility.setAPP_LANGr("En")
        // The app comes to the foreground: the application starts its advert session.
        (context as application).onAppForegrounded()
        // The lists the splash keeps for these screens
        Utility.getInstance().setDataBykeyValue(context, "all_dist_brands", Gson().toJson(answer<List<CarMakeJsonData>> { ok, error -> api.carGetAllDistBrands(ok, error) }))
        // Offer types and finance providers are fetched from the stub and stored as JSON, the form
        // the wizards read back.
        Utility.getInstance().setDataBykeyValue(context, "all_offers", Gson().toJson(answer<List<OffersType>> { ok, error -> api.offersTypeGetAll(ok, error) }))
        Utility.getInstance().setDataBykeyValue(context, "all_finance_provider", Gson().toJson(answer<List<FinanceProviderData>> { ok, error -> api.financeProviderGetAll(ok, error) }))
        // The saved user carries an email and a phone as well, since the user sheet is prefilled
        // from it.
        Utility.getInstance().setDataBykeyValue(context, "save_user",
            "{\"id\":\"user-1\",\"firstName\":\"Sara\",\"lastName\":\"Ahmad\",\"email\":\"sara@example.com\",\"phone\":\"50000001\"}")
    }

    @After
    fun stop() {
        // The screens are finished before the stub stops.
        steps.finish()
        backend.stop()
    }

    @Test
    fun anOfferRequestFromTheMenuReachesTheBackend() {
        val screen = openWizard()
        val step2 = searchToyota()
        // The cheapest Toyota, the cash discount and the 0% interest with Gulf Finance
        chooseCar(step2.carouselView, 0)
        chooseOffer(step2.recycleOffers, 0)
        // Row 3 is 0_interest, the offer that brings up the finance provider list checked next.
        chooseOffer(step2.recycleOffers, 3)
        assertEquals(View.VISIBLE, step2.recycleFinance.visibility)
        // Provider row 0, which the request later carries as fp-gulf.
        AppSteps.tapRow(step2.recycleFinance, 0)
        // next is a static view of OwnDealsFragment, so it is clicked without a reference to the
        // screen.
        OwnDealsFragment.next.performClick()
        settle()
        // With a trade-in car: a Kia Sportage, the oldest year offered, 90000 km, good
        sheet<FragmentBottomSheetTradeCars>(screen).dialog!!.findViewById<View>(R.id.btnHomeTrade).performClick()
        settle()
        val step3 = OwnDealsFragmentStep3.fragment
        // Step 3 loads its makes asynchronously; the wait ends once the fragment is resumed and
        // its make list has an adapter.
        waitUntil { step3.isResumed && step3.recycleMake.adapter != null }
        // Rows are found by id in the fragment's own lists, so the taps do not depend on the order
        // of makes or models.
        AppSteps.tapRow(step3.recycleMake, step3.carMakes.indexOfFirst { it.id == "kia" })
        // The model list becomes visible only once a make is chosen.
        waitUntil { step3.recycleModel.visibility == View.VISIBLE }
        AppSteps.tapRow(step3.recycleModel, step3.carModel.indexOfFirst { it.id == "sportage" })
        AppSteps.tapRow(step3.recycleModelYear, 0)
        OwnDealsFragmentStep3.mileageEdit.setText("90000")
        // Condition row 1 is sent with the key good and shown as Good.
        AppSteps.tapRow(step3.recycleCarCondition, 1)
        OwnDealsFragment.confirm_button.performClick()
        settle()
        // After confirming the trade-in the wizard is at position 3, ready for the user's details.
        assertEquals(3, OwnDealsFragment.StepPosition)

        OwnDealsFragment.next.performClick()
        sendUserDetails(screen)
        // The result card becomes visible only once the request has been answered, so the test
        // waits for it.
        waitUntil { OwnDealsFragment.cardResult.visibility == View.VISIBLE }

        val sent = sentRequest()
        // The request code shown on the success step equals the code the stub stored.
        assertEquals(sent.requestcode, OwnDealsFragment.requestID.text.toString())
        assertEquals(listOf("camry-gl", "toyota", "dealer-toyota"), listOf(sent.car.id, sent.car.brandID, sent.dealerID))
        // Only the chosen offers appear as keys of offerDetails.
        assertEquals(setOf("cash", "0_interest"), sent.offerDetails.keys)
        assertEquals(listOf("fp-gulf"), sent.financeCompanies)
        val trade = sent.tradeInCar
        // The mileage comes back as the Double 90000.0 although it was typed as 90000.
        assertEquals(listOf("kia", "sportage", year - 5, 90000.0, "good"),
            listOf(trade.brand.id, trade.model.id, trade.modelYear, trade.mileage, trade.carCondition.key))
        assertEquals(listOf("user-1", "Sara Ahmad", "sara@example.com", "50000001"), listOf(sent.user.id, sent.user.name, sent.user.mail, sent.user.phone))
        // The success step lists it, the 0% interest last, with its finance provider
        assertEquals(listOf("cash", "0_interest"), (OwnDealsFragment.recycleOffers.adapter as OffersListSuccessRecycleAdapter).data.map { it.key })
        // Each chosen provider is listed on the success step by id.
        assertEquals(listOf("fp-gulf"), (OwnDealsFragment.recycleFinance.adapter as OfferFinanceConfirmRecycleAdapter).data.map { it.id })
        assertEquals(listOf("Kia", "Sportage", "Good"), listOf(OwnDealsFragment.make, OwnDealsFragment.model, OwnDealsFragment.conditions).map { it.text.toString() })
    }

    @Test
    fun aMissingChoiceIsRefused() {
        val screen = openWizard()
        val step2 = searchToyota()
        // With no car chosen, next only toasts.
        OwnDealsFragment.next.performClick()
        assertEquals("Please select a car", ShadowToast.getTextOfLatestToast())
        chooseCar(step2.carouselView, 1)
        OwnDealsFragment.next.performClick()
        assertEquals("Select at Least One Offer", ShadowToast.getTextOfLatestToast())
        // Three offers at most
        (0..3).forEach { chooseOffer(step2.recycleOffers, it) }
        // The fourth tap, on row 3, is refused; the three earlier keys stay in the order they were
        // chosen.
        assertEquals("Please select at max 3", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("cash", "service", "insurance"), OwnDealsFragmentStep2.listOffersSelectedkEY)
        // Being refused does not move the wizard; it is still at position 1.
        assertEquals(1, OwnDealsFragment.StepPosition)

        OwnDealsFragment.next.performClick()
        settle()
        sheet<FragmentBottomSheetTradeCars>(screen).dialog!!.findViewById<View>(R.id.btnHomeTrade).performClick()
        settle()
        // Confirming step 3 without a make toasts and leaves the position at 2.
        OwnDealsFragment.confirm_button.performClick()
        assertEquals("Please Select Your Car Make", ShadowToast.getTextOfLatestToast())
        assertEquals(2, OwnDealsFragment.StepPosition)

        // Without a trade-in car, straight to the confirmation; a phone of the wrong form is refused
        OwnDealsFragment.back.performClick()
        settle()
        OwnDealsFragment.next.performClick()
        settle()
        // btnCarTrade skips step 3 and goes on without a trade-in car.
        sheet<FragmentBottomSheetTradeCars>(screen).dialog!!.findViewById<View>(R.id.btnCarTrade).performClick()
        settle()
        OwnDealsFragment.next.performClick()
        settle()
        val user = sheet<FragmentBottomSheetUser>(screen).dialog!!
        // A phone starting with 8, with the terms accepted, so the phone check is the one that
        // fails.
        user.findViewById<EditText>(R.id.tit_edit_phone_user).setText("80000001")
        user.findViewById<SwitchCompat>(R.id.switchBtn).isChecked = true
        user.findViewById<View>(R.id.done).performClick()
        assertEquals("Mobile Number should start with 9, 6, or 5", ShadowToast.getTextOfLatestToast())
        settle()
        // The stub holds no request for user-1, so nothing was sent.
        assertEquals(0, answer<RequestData> { ok, error -> api.requestGetAllRequest(mapOf("UserID" to "user-1"), 0, 100, "", "", ok, error) }.offerRequest.size)
        // The sheet, open when the screen is recreated (a rotation, say), closes.
        assertTrue(Screens.sheetsOnceRecreated(screen).isEmpty())
    }

    @Test
    fun anOfferRequestForANewCarsVariants() {
        // The Camry variants from the stub, passed as JSON in the cars extra, the way a new car
        // screen opens this wizard.
        val camrys = answer<List<CustomNewCarData>> { ok, error -> api.carGetNewCarByModel("camry", ok, error) }
        val screen = steps.start(OwnOffersAcitivity::class.java, Intent(context, OwnOffersAcitivity::class.java).putExtra("cars", Gson().toJson(camrys)))
        val step1 = OwnDealsStep1.fragment
        // This wizard keeps its own static views and step on OwnOffersAcitivity.
        OwnOffersAcitivity.next.performClick()
        assertEquals("Please select a car", ShadowToast.getTextOfLatestToast())
        // The dearer Camry, the free service, no trade-in car
        chooseCar(step1.carouselView, 1, R.id.lyt)
        OwnOffersAcitivity.next.performClick()
        assertEquals("Please select at max 3", ShadowToast.getTextOfLatestToast())
        chooseOffer(step1.recycleOffers, 1)
        OwnOffersAcitivity.next.performClick()
        settle()
        // fragment_bottom_cancel closes the trade-in sheet with no trade-in car, leaving the
        // wizard at position 1.
        sheet<FragmentBottomTradeCars>(screen).dialog!!.findViewById<View>(R.id.fragment_bottom_cancel).performClick()
        settle()
        assertEquals(1, OwnOffersAcitivity.StepPosition)
        OwnOffersAcitivity.next.performClick()
        sendUserDetails(screen)
        waitUntil { OwnOffersAcitivity.cardResult.visibility == View.VISIBLE }

        val sent = sentRequest()
        // Here the request code is read from the screen's requestID view.
        assertEquals(sent.requestcode, screen.findViewById<TextView>(R.id.requestID).text.toString())
        // With no trade-in chosen, tradeInCar is sent as null, and the success step hides its
        // trade-in view.
        assertEquals(listOf("camry-hybrid", setOf("service"), null), listOf(sent.car.id, sent.offerDetails.keys, sent.tradeInCar))
        assertEquals(View.GONE, OwnOffersAcitivity.tradeInCar.visibility)
    }

    @Test
    fun theWizardForANewCarOpensWithNoFinanceProvidersKept() {
        // An empty finance provider preference, as when none were kept; the screen must still
        // open.
        Utility.getInstance().setDataBykeyValue(context, "all_finance_provider", "")
        val camrys = answer<List<CustomNewCarData>> { ok, error -> api.carGetNewCarByModel("camry", ok, error) }
        steps.start(OwnOffersAcitivity::class.java, Intent(context, OwnOffersAcitivity::class.java).putExtra("cars", Gson().toJson(camrys)))
        val step1 = OwnDealsStep1.fragment
        // The offers to choose from, and no finance provider list
        assertEquals(listOf("cash", "service", "insurance", "0_interest"), step1.listOffers.map { it.key })
        // The finance list gets no adapter when no providers are kept.
        assertNull(step1.recycleFinance.adapter)
    }

    @Test
    fun theOffersTabListsTheCarsOnOfferAndOpensOne() {
        val main = steps.start(MainActivity::class.java, Intent(context, MainActivity::class.java))
        // Tab index 3 is the offers tab.
        main.bottomTabs.getTabAt(3)!!.select()
        settle()
        val list = main.findViewById<RecyclerView>(R.id.recycle)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val cars = (list.adapter as OffersRecycleAdapter).data
        // Compared as a set, so the order in which the cars are listed does not matter.
        assertEquals(setOf("camry-gl", "landcruiser-gxr", "sunny-sv", "sportage-lx"), cars.map { it.id }.toSet())
        settle()
        // Each car with the offers it carries
        val row = list.findViewHolderForAdapterPosition(0) as OffersRecycleAdapter.ViewHolder
        // One offer view for each entry of the first car's offerDetails.
        assertEquals(cars[0].offerDetails.size, row.offersLyt.adapter!!.itemCount)
        AppSteps.tapRow(list, 0)
        // The tap starts the details screen asynchronously, so the test waits for the intent
        // before taking it.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val details = shadowOf(main).nextStartedActivity
        assertEquals(NewCarsDetails::class.java.name, details.component!!.className)
        // isOffer is passed as the string "true", and the car as JSON under customNewCarData.
        assertEquals("true", details.getStringExtra("isOffer"))
        assertEquals(cars[0].id, Gson().fromJson(details.getStringExtra("customNewCarData"), CustomNewCarData::class.java).id)
    }

    // ---- the app's steps

    /** The "make your own offer" item of MainActivity's menu; its tips are put aside for good. */
    private fun openWizard(): AppCompatActivity {
        val main = steps.start(MainActivity::class.java, Intent(context, MainActivity::class.java))
        // more opens the menu, and dealsLyt is its own-offer item.
        main.findViewById<View>(R.id.more).performClick()
        main.findViewById<View>(R.id.dealsLyt).performClick()
        val screen = steps.next(main, DealActivity::class.java)
        // got_it dismisses the tips dialog and stores gotItOffers as "true" so it is not shown
        // again.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.got_it).performClick()
        assertEquals("true", Utility.getInstance().getDataByKey(context, "gotItOffers", ""))
        return screen
    }

    /** Step 1: a tap on Toyota searches its new cars, and step 2 shows them. */
    private fun searchToyota(): OwnDealsFragmentStep2 {
        val step1 = OwnDealsFragmentStep1.fragment
        // Its items are not typed as makes, hence the cast before the ids are compared.
        AppSteps.tapRow(step1.recycleMake, step1.dist_brandsWithAds!!.indexOfFirst { (it as CarMakeJsonData).id == "toyota" })
        // The search finishes by moving the wizard to position 1.
        waitUntil { OwnDealsFragment.StepPosition == 1 }
        settle()
        val step2 = OwnDealsFragmentStep2.fragment
        // The order here fixes the car indexes the tests use: 0 is camry-gl and 1 is camry-hybrid.
        assertEquals(listOf("camry-gl", "camry-hybrid", "landcruiser-gxr"), OwnDealsFragmentStep2.carResultList!!.map { it.id })
        return step2
    }

    /**
     * card defaults to mainLyt, the view that takes the tap on the menu wizard's cards.
     */
    private fun chooseCar(carousel: CarouselView, position: Int, card: Int = R.id.mainLyt) {
        // The carousel's first child is its RecyclerView; scrolling and settling make sure a
        // holder exists for the position before the click.
        val cars = carousel.getChildAt(0) as RecyclerView
        cars.scrollToPosition(position)
        settle()
        cars.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(card).performClick()
    }

    private fun chooseOffer(offers: RecyclerView, position: Int) {
        // Scrolling brings the row into view, so findViewHolderForAdapterPosition finds a bound
        // holder.
        offers.scrollToPosition(position)
        settle()
        (offers.findViewHolderForAdapterPosition(position) as OffersListRecycleAdapter.ViewHolder).lyn.performClick()
    }

    /** The user's details, filled from the signed-in user; the terms accepted, and sent. */
    private fun sendUserDetails(screen: AppCompatActivity) {
        // Settling first lets the user sheet be added before it is looked up.
        settle()
        val user = sheet<FragmentBottomSheetUser>(screen).dialog!!
        // The sheet is prefilled with the saved user's first name.
        assertEquals("Sara", user.findViewById<EditText>(R.id.tit_edit_name_user).text.toString())
        user.findViewById<SwitchCompat>(R.id.switchBtn).isChecked = true
        user.findViewById<View>(R.id.done).performClick()
    }

    private fun sentRequest(): OfferRequestData =
        answer<RequestData> { ok, error -> api.requestGetAllRequest(mapOf("UserID" to "user-1"), 0, 100, "", "", ok, error) }.offerRequest.single()

    /**
     * reified T lets the filter keep only sheets of that type, and last picks the most recently
     * added one when several are present.
     */
    private inline fun <reified T : DialogFragment> sheet(screen: AppCompatActivity): T {
        settle()
        return screen.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }
}

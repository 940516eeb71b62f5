/*
 * A bottom sheet that sends a car buyer's contact request to that car's dealer. Callers set the
 * activity and car with setActivity and setData before showing it, and may also call setShowOffer
 * and setOfferID. onCreateDialog builds the sheet from these fields: it shows the dealer logo from
 * the cached dealer list, prefills name, email and phone from the saved user, and wires four
 * choice buttons. Each choice button raises one of four flags and clears the rest. Submit
 * validates the form, builds a CustomUserRequestData, hands it to CarsPresenter, which reports
 * back through the progress and toast methods, and closes the sheet.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mikhaellopez.circularimageview.CircularImageView
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CustomUserRequestData
import io.swagger.client.model.CusttomDealerData

import java8.util.function.Predicate
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class FragmentBottomSheetContactDealer : BottomSheetDialogFragment(),
    BasicsViewInterface {
    /**
     * Host activity used for the progress dialog, the presenter, string lookups and toasts;
     * onCreateDialog dismisses the sheet when this was never set.
     */
    internal lateinit var activity : FragmentActivity
    /**
     * Car the request is about; onCreateDialog reads it without checking, so setData must run
     * before the sheet is shown.
     */
    lateinit var customNewCarData: CustomNewCarData
    /**
     * When true, the offer choice button stays visible; otherwise onCreateDialog hides it.
     */
    var isShowCurrentOffer: Boolean = false
    /**
     * Filled from the cached dealer JSON only when the car has a dealer and the cache holds text.
     */
    lateinit var dealerList : List<CusttomDealerData>;
    fun setActivity(activity : FragmentActivity){
        this.activity = activity
    }
    fun setData(customNewCarData: CustomNewCarData){
        this.customNewCarData = customNewCarData
    }
    fun setShowOffer(data :Boolean){
        isShowCurrentOffer = data
    }
    /**
     * Sent as extraParams["OfferId"] only when the offer choice is selected and this is non-empty.
     */
    var carOfferID: String= ""
    fun setOfferID(data :String){
        carOfferID = data
    }
    /**
     * Behavior of the sheet container that holds the inflated layout; its callback dismisses the
     * fragment once the sheet is hidden.
     */
    lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * Created in onCreateDialog from the activity and shown and hidden on the presenter's behalf.
     */
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mdToast: MDToast
    /**
     * Built with this fragment as its view, so its progress and error calls land on the overrides
     * below.
     */
    lateinit var newCarsPresenter: CarsPresenter
    /**
     * Request-type flags; the choice buttons keep at most one of them true, and while none has
     * been tapped submit sends no neededAction.
     */
    var isCallMe: Boolean = false;
    var isTestDrive: Boolean = false;
    var isOffer: Boolean = false;
    var isOther: Boolean = false;
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        // The parent creates a BottomSheetDialog, which is what allows the cast and the later
        // lookup of design_bottom_sheet.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val context = context
        // The Arabic or English layout is chosen per Utility.getIsAr; both must define the view
        // ids used below.
        val contentView = View.inflate(
            context, if (Utility.getIsAr()!!)  R.layout.fragment_bottom_sheet_contact_dealer_ar else R.layout.fragment_bottom_sheet_contact_dealer_en, null)
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.setContentView(contentView)

        // The content view's parent is the sheet container, so the behavior taken from it controls
        // sliding and hiding.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        setupFullHeight(bottomSheetDialog)
        progress = Utility.getInstance().ShowAlert(activity)
        newCarsPresenter = CarsPresenter(this, activity)
        var image = contentView.findViewById<CircularImageView>(R.id.image)
        // Show the logo of this car's dealer, looked up in the cached dealer list
        if(customNewCarData!!.dealer != null){
            // The "all_dealer" entry holds the dealer list as JSON text; the logo step runs only
            // when that text is non-empty.
            var dealer = Utility.getInstance().getDataByKey(context,"all_dealer","") as? String
            if(dealer != "" && dealer!!.isNotEmpty()){
                var listyoType = object : TypeToken<List<CusttomDealerData?>?>() {}.type
                dealerList =  Gson().fromJson(dealer,listyoType)
                if(dealerList.size > 0){
                   // Keeps dealers whose id equals the car's dealer id; the first match supplies
                   // the logo.
                   var dealerFiltred : List<CusttomDealerData>  = StreamSupport.stream(dealerList).filter(
                        object : Predicate<CusttomDealerData>{
                            override fun test(data: CusttomDealerData) : Boolean {
                                return data.id.equals(customNewCarData.dealer.id)}
                        }).collect(Collectors.toList())
                    if(dealerFiltred.size > 0){
                        // getImage may yield null, and the image view is left as laid out in that
                        // case.
                        var image2 = Utility.getInstance().getImage(context,dealerFiltred[0].image)
                        if(image2 != null){
                            Tools.displayImageViewOriginal(context,image,image2)
                        }
                    }
                }

            }
        }
        // The saved user fills the form; a null first or last name becomes empty text, so
        // firstName "Sara" with no last name shows "Sara ".
        val sharedString = Utility.getInstance().getSavedUser(activity)
        if(sharedString != null){
            contentView.findViewById<EditText>(R.id.userName).setText((sharedString.firstName ?:"").toString() + " "+(sharedString.lastName ?:"").toString() )
            contentView.findViewById<EditText>(R.id.emailAdd).setText((sharedString.email))
            if(sharedString.phone != null){
                contentView.findViewById<EditText>(R.id.mobileNumber).setText(sharedString.phone)
            }

        }
        // Hidden first so the offer choice appears only when isShowCurrentOffer was set to true.
        contentView.findViewById<Button>(R.id.mSendOffer).visibility = View.GONE
        if(isShowCurrentOffer == true){
            contentView!!.findViewById<Button>(R.id.mSendOffer).visibility = View.VISIBLE
        }
        // Each choice button sets its own flag and clears the other three, then marks itself with
        // the pressed background and white text and resets the others to the plain background and
        // grey #545454.
        contentView.findViewById<Button>(R.id.mOther).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isOther = true
                isCallMe = false
                isTestDrive = false
                isOffer = false
                contentView!!.findViewById<Button>(R.id.mOther).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice_pressed)
                contentView!!.findViewById<Button>(R.id.mCallMe).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mTestDrive).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mSendOffer).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mOther).setTextColor(Color.parseColor("#ffffff"))
                contentView!!.findViewById<Button>(R.id.mCallMe).setTextColor(Color.parseColor("#545454"))
                contentView!!.findViewById<Button>(R.id.mTestDrive).setTextColor(Color.parseColor("#545454"))
                contentView!!.findViewById<Button>(R.id.mSendOffer).setTextColor(Color.parseColor("#545454"))
            }
        })
        // Same pattern as the other choice buttons, selecting the call-back request.
        contentView.findViewById<Button>(R.id.mCallMe).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isOther = false
                isCallMe = true
                isTestDrive = false
                isOffer = false
                contentView!!.findViewById<Button>(R.id.mOther).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mCallMe).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice_pressed)
                contentView!!.findViewById<Button>(R.id.mTestDrive).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mSendOffer).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mOther).setTextColor(Color.parseColor("#545454"))
                contentView!!.findViewById<Button>(R.id.mCallMe).setTextColor(Color.parseColor("#ffffff"))
                contentView!!.findViewById<Button>(R.id.mTestDrive).setTextColor(Color.parseColor("#545454"))
                contentView!!.findViewById<Button>(R.id.mSendOffer).setTextColor(Color.parseColor("#545454"))
            }
        })
        // Same pattern, selecting the test-drive request.
        contentView.findViewById<Button>(R.id.mTestDrive).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isOther = false
                isCallMe = false
                isTestDrive = true
                isOffer = false
                contentView!!.findViewById<Button>(R.id.mOther).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mCallMe).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mTestDrive).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice_pressed)
                contentView!!.findViewById<Button>(R.id.mSendOffer).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mOther).setTextColor(Color.parseColor("#545454"))
                contentView!!.findViewById<Button>(R.id.mCallMe).setTextColor(Color.parseColor("#545454"))
                contentView!!.findViewById<Button>(R.id.mTestDrive).setTextColor(Color.parseColor("#ffffff"))
                contentView!!.findViewById<Button>(R.id.mSendOffer).setTextColor(Color.parseColor("#545454"))
            }
        })
        // Same pattern, selecting the offer request; only reachable when the offer button was made
        // visible.
        contentView.findViewById<Button>(R.id.mSendOffer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isOther = false
                isCallMe = false
                isTestDrive = false
                isOffer = true
                contentView!!.findViewById<Button>(R.id.mOther).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mCallMe).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mTestDrive).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice)
                contentView!!.findViewById<Button>(R.id.mSendOffer).setBackgroundResource(R.drawable.bg_button_contact_dealer_choice_pressed)
                contentView!!.findViewById<Button>(R.id.mOther).setTextColor(Color.parseColor("#545454"))
                contentView!!.findViewById<Button>(R.id.mCallMe).setTextColor(Color.parseColor("#545454"))
                contentView!!.findViewById<Button>(R.id.mTestDrive).setTextColor(Color.parseColor("#545454"))
                contentView!!.findViewById<Button>(R.id.mSendOffer).setTextColor(Color.parseColor("#ffffff"))
            }
        })
        // Checks run in order and each failure returns early, so at most one error shows per tap.
        contentView.findViewById<Button>(R.id.mSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var name = contentView.findViewById<EditText>(R.id.userName).text.toString()
                var email = contentView.findViewById<EditText>(R.id.emailAdd).text.toString()
                var mobile = contentView.findViewById<EditText>(R.id.mobileNumber).text.toString()
                var note = contentView.findViewById<EditText>(R.id.note).text.toString()
                // The alert appears only when name and mobile are both empty; when just one is
                // empty, the later checks report it.
                if(name.isEmpty() && mobile.isEmpty()){
                    Utility.getInstance().alertAndFinish(activity, null,
                        activity.getString(if(Utility.getIsAr()!!)R.string.fill_user_requ_ar else R.string.fill_user_requ_en),
                        activity.getString(if(Utility.getIsAr()!!)R.string.ok_ar else R.string.ok_en))
                    return
                }
                // Splitting on single spaces needs at least two parts: "Ali Hassan" passes, "Ali"
                // gets the field error, and "Sara " passes with an empty second part. Only the
                // full text is sent as requesterName.
                var nameArray = name.split(" ").toList()
                var firstname = ""
                var lastname = ""
                if(nameArray.size < 2){
                    contentView.findViewById<EditText>(R.id.userName).error = activity.getString(if(Utility.getIsAr()!!)R.string.enter_your_firstName_ar else R.string.enter_your_firstName_en)
                    return
                }else{
                    firstname = nameArray[0]
                    lastname = nameArray[1]
                }
                // Email is optional and is checked with checkemail only when something was typed.
                if(email.isNotEmpty()){
                    if(!Utility.getInstance().checkemail(email)){
                        contentView.findViewById<EditText>(R.id.emailAdd).error = activity.getString(if(Utility.getIsAr()!!)R.string.invalid_email_ar else R.string.invalid_email_en)
                        return
                    }
                }
                // Mobile checks run empty, then length, then first digit: "5123456" (7 chars)
                // fails on length, and "41234567" fails the prefix test with a toast rather than a
                // field error. Numbers longer than 8 characters pass.
                if(mobile.isEmpty()){
                    contentView.findViewById<EditText>(R.id.mobileNumber).error = activity.getString(if(Utility.getIsAr()!!)R.string.enter_your_phone_number_ar else R.string.enter_your_phone_number_en)
                    return
                }
                else if(mobile.length < 8 ){
                    contentView.findViewById<EditText>(R.id.mobileNumber).error = if(Utility.getIsAr()!!) "رقم الموبايل يجب أن يتكون من 8 أرقام " else "Mobile Number must be 8 digits"
                    return
                }else if(!mobile.startsWith("9") && !mobile.startsWith("6") && !mobile.startsWith("5")){
                    mdToast = MDToast.makeText(activity, if (Utility.getIsAr()!!) "رقم الموبايل يجب أن يبدأ ب 9 ، 6 أو 5 " else "Mobile Number should start with 9, 6, or 5", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                    mdToast.show()
                    return
                }
                // Builds the request payload from the car, the chosen flag, the saved user and the
                // form fields.
                val data = CustomUserRequestData()
                data.carID = customNewCarData!!.id
                // Because the flags are exclusive, at most one of these assignments runs.
                if(isCallMe){
                    data.neededAction = "callmebackrequest"
                }
                if(isOther){
                    data.neededAction = "generalinquiries"

                }
                if(isTestDrive){
                    data.neededAction = "driverequest"
                }
                if(isOffer){
                    data.neededAction = "offer_interest"
                    // The offer id goes in a fresh extraParams map only when one was supplied
                    // through setOfferID.
                    if(carOfferID.isNotEmpty()){

                        data.extraParams = HashMap<String, String>()
                        data.extraParams.put("OfferId",carOfferID)
                    }

                }
                // userID is attached only when a saved user exists; guests send contact details
                // alone.
                if(sharedString != null) {
                    data.userID = sharedString!!.id
                }
                // The safe call leaves dealerID null when the car has no dealer.
                data.dealerID = customNewCarData!!.dealer?.id
                data.requesterName = name
                 if(email.isNotEmpty()){
                       data.requesterMail = email
                    }
                data.requesterPhone = mobile
                // The note is stored under a language key, "Ar" or "En", matching the current UI
                // language.
                if(note.isNotEmpty()){
                  data.notes = HashMap<String, String>()
                   data.notes.put(if(Utility.getIsAr()!!) "Ar" else "En" , note)
                }
                // dismiss follows the presenter call directly; nothing here waits for the
                // request's outcome.
                newCarsPresenter.CreateUserRequest(data)
                dismiss()
            }
        })

        // Dragging the sheet fully down hides it, and this dismisses the fragment along with it.
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        return bottomSheetDialog
    }
    /**
     * Success toast built on the host activity.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    /**
     * Shows the progress dialog created in onCreateDialog.
     */
    override fun showProgressBar() {
        progress.show();
    }

    /**
     * Dismisses only while showing, so extra hide calls do nothing.
     */
    override fun hideProgressBar() {
        if (progress.isShowing) progress.dismiss()
    }

    /**
     * Error toast for messages the presenter reports.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    /**
     * Warning-style toast, between success and error.
     */
    fun showWrongToast(msg: String){
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()

    }
    fun displayAlertDialog(msg: String) {

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets the Material sheet container's height to the full window height and expands it, so the
     * sheet opens at full height rather than at its peek height.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet: FrameLayout =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        var layoutParams = bottomSheet.getLayoutParams()
        val windowHeight: Int = getWindowHeight()
        if (layoutParams != null) {
            layoutParams!!.height = windowHeight
        }
        bottomSheet.setLayoutParams(layoutParams)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Reads the default display's height in pixels through the window manager of the context,
     * which is cast to AppCompatActivity.
     */
    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        ((context as AppCompatActivity?)!!).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

}

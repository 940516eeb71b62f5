/*
 * Builds a bottom sheet where a user asks the dealer of a certified car to contact them, prefilled
 * from the saved user profile. The caller must pass the car and the host activity through setData
 * and setActivity before the dialog is created. Tapping send validates the name, email and phone,
 * then builds a CustomUserRequestData with the chosen action and hands it to CarsPresenter before
 * dismissing. The presenter reports back through the BasicsViewInterface methods, which show the
 * progress dialog or toasts on the host activity.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikhaellopez.circularimageview.CircularImageView
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.CustomCertifiedCarData
import io.swagger.client.model.CustomUserRequestData
import io.swagger.client.model.UsersData

class FragmentBottomSheetContactDealerCertified : BottomSheetDialogFragment(),BasicsViewInterface {

    /**
     * Created anew in each onCreateDialog with this fragment as its view, so its progress and
     * toast callbacks land in the methods below.
     */
    lateinit var newCarsPresenter: CarsPresenter
    lateinit var progress: Utility.TransparentProgressDialog
    internal lateinit var activity: FragmentActivity
    lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * Reassigned by every toast method, so it holds only the latest toast.
     */
    lateinit var mdToast: MDToast
    lateinit var customNewCarData: CustomCertifiedCarData
    /**
     * The two flags stay mutually exclusive because each radio listener sets one and clears the
     * other; "call me back" is the default when no radio is tapped.
     */
    var isCallMe = true
    var isOther = false


    /**
     * Must run before the dialog is created, since onCreateDialog and the send handler read this
     * lateinit field.
     */
    fun setData(customNewCarData: CustomCertifiedCarData) {
        this.customNewCarData = customNewCarData
    }

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }


    /**
     * Inflates the Arabic or English layout, wires the form, and returns the dialog; it also sets
     * up the presenter and progress dialog that the interface callbacks depend on.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        var dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        var contentView: View

        contentView = if (Utility.getIsAr()) {
            View.inflate(context, R.layout.fragment_bottom_sheet_certif_contact_dealer_ar, null)
        } else {
            View.inflate(context, R.layout.fragment_bottom_sheet_certif_contact_dealer_en, null)
        }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(contentView)
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        // A peek height of -1 is the library's automatic peek height.
        mBehavior.peekHeight = -1

        //Init
        progress = Utility.getInstance().ShowAlert(activity)
        newCarsPresenter = CarsPresenter(this, activity)

        //set Image
        val brandImage = contentView.findViewById<CircularImageView>(R.id.image)
        if (customNewCarData != null) {
            // The brand logo comes from the car's technical specifications; nothing is drawn if no
            // URL is resolved.
            val imageUrl = Utility.getInstance().getImage(context, customNewCarData.technicalSpcifications.quickMainFacts.brand.image)
            if (imageUrl != null) {
                Tools.displayImageViewOriginal(context, brandImage, imageUrl)
            }
        }

        //init user data
        var usersData: UsersData?
        usersData = Utility.getInstance().getSavedUser(activity)
        if (usersData != null) {
            // Prefills one field with first and last name joined by a space, using an empty part
            // for any missing one.
            contentView.findViewById<EditText>(R.id.user_name).setText("${if (usersData.firstName.isNullOrEmpty()) "" else usersData.firstName.toString()} ${if (usersData.lastName.isNullOrEmpty()) "" else usersData.lastName.toString()}")
            contentView.findViewById<EditText>(R.id.user_email).setText(usersData.email)
            if (usersData.phone != null)
                contentView.findViewById<EditText>(R.id.user_phone).setText(usersData.phone)
        }



        contentView.findViewById<RadioButton>(R.id.call_me_back)!!.setOnClickListener {
            isCallMe = true
            isOther = false
        }
        contentView.findViewById<RadioButton>(R.id.other)!!.setOnClickListener {
            isOther = true
            isCallMe = false
        }

        contentView.findViewById<Button>(R.id.send).setOnClickListener {

            val userName = contentView.findViewById<EditText>(R.id.user_name).text.toString()
            val userEmail = contentView.findViewById<EditText>(R.id.user_email).text.toString()
            val phone = contentView.findViewById<EditText>(R.id.user_phone).text.toString()
            val notes = contentView.findViewById<EditText>(R.id.user_other).text.toString()

            // Only rejects when both name and phone are blank; a name-only entry still fails the
            // phone check further down.
            if (userName.isNullOrEmpty() && phone.isNullOrEmpty()) {
                Utility.getInstance().alertAndFinish(activity,null, if (Utility.getIsAr()) activity.getString(R.string.fill_user_requ_ar) else activity.getString(R.string.fill_user_requ_en), if (Utility.getIsAr()) activity.getString(R.string.ok_ar) else activity.getString(R.string.ok_en))
                return@setOnClickListener
            }

            var userFirstName: String

            var userLastName: String

            // Splits on single spaces and uses the first two pieces, so "Ali Hassan Saleh" gives
            // first "Ali" and last "Hassan", while requesterName below keeps the full text; a
            // single word such as "Ali" gives one piece and is rejected.
            val splits = userName.split(Regex(" ")).toList()
            if (splits.size < 2) {
                contentView.findViewById<EditText>(R.id.user_name).error = if (Utility.getIsAr()) activity.getString(R.string.enter_your_firstName_ar) else activity.getString(R.string.enter_your_firstName_en)
                return@setOnClickListener
            } else {
                userFirstName = splits[0]
                userLastName = splits[1]
            }


            // Email is optional and is checked for format only when something was typed.
            if (userEmail.isNullOrEmpty()) {
                //Do nothing
            } else {
                if (!Utility.getInstance().checkemail(userEmail)) {
                    contentView.findViewById<EditText>(R.id.user_email).error = if (Utility.getIsAr()) activity.getString(R.string.invalid_email_ar) else activity.getString(R.string.invalid_email_en)
                    return@setOnClickListener
                }
            }

            if (phone.isNullOrEmpty()) {
                contentView.findViewById<EditText>(R.id.user_phone).error = if (Utility.getIsAr()) activity.getString(R.string.enter_your_phone_number_ar) else activity.getString(R.string.enter_your_phone_number_en)
                return@setOnClickListener
            } else {
                // Phone needs at least eight characters and must begin with 9, 6 or 5: "91234567"
                // passes, "8123456" fails on length, and "81234567" fails on the first digit with
                // a toast instead of a field error.
                if (phone.length < 8) {
                    contentView.findViewById<EditText>(R.id.user_phone).error = if (Utility.getIsAr()) "رقم الموبايل يجب أن يتكون من 8 أرقام " else "Mobile Number must be 8 digits"
                    return@setOnClickListener
                } else if (!phone.startsWith("9") && !phone.startsWith("6") && !phone.startsWith("5")) {
                    mdToast = MDToast.makeText(
                            activity,
                            if (Utility.getIsAr()) "رقم الموبايل يجب أن يبدأ ب 9 ، 6 أو 5 " else "Mobile Number should start with 9, 6, or 5", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                    mdToast.show()
                    return@setOnClickListener
                }
            }

            var userRequestData = CustomUserRequestData()
            userRequestData.carID = customNewCarData.id
            // Maps the radio choice to the action string the request carries.
            if (isCallMe) {
                userRequestData.neededAction = "callmebackrequest"
            }
            if (isOther) {
                userRequestData.neededAction = "generalinquiries"
            }
            // A user ID is attached only when a saved user exists, so guests send name, mail and
            // phone alone.
            if (usersData != null)
                userRequestData.userID = usersData.id
            userRequestData.dealerID = customNewCarData.dealer.id
            userRequestData.requesterName = userName
            userRequestData.requesterMail = userEmail
            if (!phone.isNullOrEmpty())
                userRequestData.requesterPhone = phone

            if (!notes.isNullOrEmpty()) {
                // Notes go in a map keyed "Ar" or "En" by the current UI language, holding one
                // entry.
                userRequestData.notes = HashMap()
                userRequestData.notes["${if (Utility.getIsAr()) "Ar" else "En"}"] = notes
            }


            newCarsPresenter.CreateUserRequest(userRequestData)
            // The sheet closes right after the request is handed off, so the presenter's result is
            // shown through the activity-bound progress dialog and toasts.
            dismiss()

        }


        // Swiping the sheet fully down hides it, and this turns that hidden state into a dismissal
        // of the fragment.
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        return dialog
    }

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    /**
     * progress is created in onCreateDialog, so the presenter must not call this before the dialog
     * exists.
     */
    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Guarded so a hide that arrives when nothing is showing does no harm.
        if (progress.isShowing)
            progress.dismiss()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }

    public override fun onStart() {
        super.onStart()
        // The guard covers the early-dismiss path in onCreateDialog, where mBehavior is never
        // assigned; otherwise each start returns the sheet to its collapsed state.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Same as displayError but with the warning style.
     */
    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }


}

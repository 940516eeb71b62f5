/*
 * Shows a bottom sheet form for requesting a test drive of one new car. It is prefilled from the
 * saved user, and on a valid submit it hands a "driverequest" CustomUserRequestData to a
 * CarsPresenter and closes. The caller must call setData and setActivity before the sheet is
 * shown, because onCreateDialog reads both. The layout, the messages and the notes key all follow
 * Utility.getIsAr(). onCreateDialog builds the view, the presenter, the progress dialog and the
 * behavior; the later methods form the view side that the presenter is given, and they show
 * progress and toasts on the host activity.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CustomUserRequestData
import java.util.HashMap

class FragmentBottomSheetTestDrive : BottomSheetDialogFragment(), BasicsViewInterface {


    /**
     * The host activity, set through setActivity, serves the presenter, the progress dialog, the
     * saved-user lookup and every toast and string.
     */
    internal lateinit var activity: FragmentActivity
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var newCarsPresenter: CarsPresenter
    lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var mdToast: MDToast
    lateinit var customNewCarData: CustomNewCarData
    fun setData(customNewCarData: CustomNewCarData) {
        this.customNewCarData = customNewCarData
    }


    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The Arabic layout is used when getIsAr() is true and the English one otherwise; both
        // must carry the same view ids that are looked up below.
        val contentView = View.inflate(context, if (Utility.getIsAr()) R.layout.fragment_bottom_sheet_test_drive_ar else R.layout.fragment_bottom_sheet_test_drive_en, null)

        bottomSheetDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        bottomSheetDialog.setContentView(contentView)
        // setContentView wraps the view in the dialog's sheet container, so the behavior is taken
        // from the parent rather than from contentView itself.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the peek height is computed by the
        // behavior and not fixed in pixels.
        mBehavior.peekHeight = -1
        progress = Utility.getInstance().ShowAlert(activity)
        newCarsPresenter = CarsPresenter(this, activity)
        val testCar = contentView.findViewById<ImageView>(R.id.image)
        // The brand image replaces the layout's default only when getImage resolves a non-null
        // value for the trim's brand.
        if (customNewCarData != null && customNewCarData.trim != null) {
            var brandImage = Utility.getInstance().getImage(context, customNewCarData.trim?.quickMainFacts?.brand?.image)
            if (brandImage != null) {
                Tools.displayImageViewOriginal(context, testCar, brandImage)

            }

        }

        // Prefill the form from the saved user, if any
        val usersData = Utility.getInstance().getSavedUser(activity)
        if (usersData != null) {
            val nameInput: EditText = contentView.findViewById(R.id.et_name)
            // Missing name parts become empty strings around one space, so a first name "Sara"
            // with no last name fills the field with "Sara ".
            nameInput.setText((if (usersData.firstName != null && usersData.firstName.isNotEmpty()) usersData.firstName.toString() else "") + " " + (if (usersData.lastName != null && usersData.lastName.isNotEmpty()) usersData.lastName.toString() else ""))
            val emailInput: EditText = contentView.findViewById(R.id.et_email)
            emailInput.setText(usersData.email)
            if (usersData.phone != null) {
                val phoneInput: EditText = contentView.findViewById(R.id.et_number)
                phoneInput.setText(usersData.phone)
            }
        }
        // The checks run in order, and the first failing one ends the click with a field error, an
        // alert or a toast, so nothing is sent until all of them pass.
        contentView.findViewById<Button>(R.id.btn_request).setOnClickListener {
            val name: String = contentView.findViewById<EditText>(R.id.et_name).text.toString()
            val mail: String = contentView.findViewById<EditText>(R.id.et_email).text.toString()
            val phone: String = contentView.findViewById<EditText>(R.id.et_number).text.toString()
            val notes: String = contentView.findViewById<EditText>(R.id.et_notes).text.toString()



            // The alert appears only when both fields are empty; a name with no phone falls
            // through to the per-field checks below.
            if (name.isEmpty() && phone.isEmpty()) {
                Utility.getInstance().alertAndFinish(activity, null, if (Utility.getIsAr()) activity.getString(R.string.fill_user_requ_ar) else activity.getString(R.string.fill_user_requ_en), if (Utility.getIsAr()) activity.getString(R.string.ok_ar) else activity.getString(R.string.ok_en))
                return@setOnClickListener
            }
            // The name has to contain at least two space-separated parts
            if (name.split(" ".toRegex()).toList().size < 2) {
                contentView.findViewById<EditText>(R.id.et_name).error = if (Utility.getIsAr()) activity.getString(R.string.enter_your_firstName_ar) else activity.getString(R.string.enter_your_firstName_en)
                return@setOnClickListener
            }
            // Email is optional and is checked only when something was typed.
            if (mail.isNotEmpty() && !Utility.getInstance().checkemail(mail)) {
                contentView.findViewById<EditText>(R.id.et_email).error = if (Utility.getIsAr()) activity.getString(R.string.invalid_email_ar) else activity.getString(R.string.invalid_email_en)
                return@setOnClickListener
            }
            if (phone.isEmpty()) {
                contentView.findViewById<EditText>(R.id.et_number).error = if (Utility.getIsAr()) activity.getString(R.string.enter_your_phone_number_ar) else activity.getString(R.string.enter_your_phone_number_en)
                return@setOnClickListener
            }
            // This is only a lower bound: "12345678" passes, "1234567" fails, and longer numbers
            // are not rejected here.
            if (phone.length < 8) {
                contentView.findViewById<EditText>(R.id.et_number).error =  if (Utility.getIsAr()) "\u0631\u0642\u0645 \u0627\u0644\u0645\u0648\u0628\u0627\u064a\u0644 \u064a\u062c\u0628 \u0623\u0646 \u064a\u062a\u0643\u0648\u0646 \u0645\u0646 8 \u0623\u0631\u0642\u0627\u0645 " else "Mobile Number must be 8 digits"
                return@setOnClickListener
            }
            // Once the length check passes, the first digit must be 9, 6 or 5, so "51234567"
            // passes and "81234567" fails; this failure shows a toast instead of a field error.
            if (!(phone.startsWith("9")||phone.startsWith("6")||phone.startsWith("5"))) {
                mdToast = MDToast.makeText(activity, if (Utility.getIsAr()) "\u0631\u0642\u0645 \u0627\u0644\u0645\u0648\u0628\u0627\u064a\u0644 \u064a\u062c\u0628 \u0623\u0646 \u064a\u0628\u062f\u0623 \u0628 9 \u060c 6 \u0623\u0648 5 " else "Mobile Number should start with 9, 6, or 5", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                mdToast.show()

             return@setOnClickListener
            }

            val userRequestData = CustomUserRequestData()
            userRequestData.carID = customNewCarData.id
            userRequestData.neededAction = "driverequest"

            // userID is set only for a saved user, so a guest request is identified by the typed
            // name and phone alone.
            if (usersData != null) {
                userRequestData.userID = usersData.id
            }
            userRequestData.dealerID = customNewCarData.dealer?.id
            userRequestData.requesterName = name
            if (mail.isNotEmpty()) {
                userRequestData.requesterMail = mail
            }
            userRequestData.requesterPhone = phone
            if (notes.isNotEmpty()) {
                // Notes are keyed by the current UI language
                userRequestData.notes = HashMap()
                userRequestData.notes[if (Utility.getIsAr()) "Ar" else "En"] = notes
            }
            // The sheet dismisses right after this hand-off, so the presenter's callbacks can
            // arrive after it is gone; they draw on the host activity rather than the sheet.
            newCarsPresenter.CreateUserRequest(userRequestData)
            dismiss()
        }

        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {


            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Dragging the sheet fully down also removes the fragment, so no empty dialog
                // stays behind.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }
        })

        return bottomSheetDialog
    }


    /**
     * These three toast helpers differ only in MDToast type (success, warning, error), and each
     * one replaces the shared mdToast reference.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }



    override fun showProgressBar() {
        progress.show()
    }

    /**
     * The isShowing guard makes a hide without an earlier show, or a repeated hide, a no-op.
     */
    override fun hideProgressBar() {

        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
        // mBehavior is unset when onCreateDialog took the early dismiss path; otherwise each start
        // resets the sheet to collapsed.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED


    }
}

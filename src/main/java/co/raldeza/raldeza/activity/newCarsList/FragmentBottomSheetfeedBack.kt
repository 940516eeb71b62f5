/*
 * A bottom sheet that collects a name, email, phone and notes, checks them, and sends a
 * "UserFeedback" request through CarsPresenter. The caller must pass the host activity with
 * setActivity before showing it, since onCreateDialog builds the progress dialog and presenter
 * from that activity and closes the sheet if it is missing. onCreateDialog inflates the Arabic or
 * English layout, fills the fields from the saved user and wires the submit button. The remaining
 * overrides show progress and toasts for the presenter through BasicsViewInterface.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CustomUserRequestData
import io.swagger.client.model.UsersData

class FragmentBottomSheetfeedBack: BottomSheetDialogFragment(), BasicsViewInterface {

    internal lateinit var activity: FragmentActivity
    lateinit var customNewCarData: CustomNewCarData

    /**
     * Set only in onCreateDialog, so a sheet that closed early leaves it uninitialized, which
     * onStart checks for.
     */
    lateinit var mBehavior: BottomSheetBehavior<*>

    /**
     * Like the presenter, this is created only after the activity check in onCreateDialog, so
     * showProgressBar before that throws.
     */
    lateinit var progress: Utility.TransparentProgressDialog

    lateinit var mdToast: MDToast

    lateinit var newCarsPresenter: CarsPresenter

    fun setData(customNewCarData: CustomNewCarData) {
        this.customNewCarData = customNewCarData
    }

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }

        // get the bottom sheet view
        val dialog = super.onCreateDialog(savedInstanceState)
        // BottomSheetDialogFragment's default dialog is a BottomSheetDialog, so this cast holds
        // unless that method is overridden.
        val modalBottomSheet = dialog as BottomSheetDialog

        // getIsAr returns a nullable value and every use forces it with !!, so a null language
        // flag throws here and in the click handler.
        val isAr = Utility.getIsAr()

        // to set the language of the view
        val sheetView = View.inflate(context, if (isAr!!) R.layout.fragment_bottom_sheet_feedback_ar else R.layout.fragment_bottom_sheet_feedback_en, null)
        // A transparent window background lets the inflated layout's own background show through.
        modalBottomSheet.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        modalBottomSheet.setContentView(sheetView)

        // setContentView wraps the view in the sheet container that carries the
        // BottomSheetBehavior, so the behavior is looked up on the parent, not on sheetView.
        val parent = sheetView.parent as View
        mBehavior = BottomSheetBehavior.from<View>(parent)
        mBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        // The progress dialog and presenter are built from the activity, so setActivity must be
        // called before the sheet is shown. A sheet without it closed at the top of this method.
        progress = Utility.getInstance().ShowAlert(activity)

        newCarsPresenter =  CarsPresenter(this, activity)

        // Prefill joins the names with one space, so first name "A" and an empty last name give "A
        // ", which still splits into two parts on submit.
        val user: UsersData? = Utility.getInstance().getSavedUser(activity)
        if (user != null){
            sheetView.findViewById<EditText>(R.id.userNameFlet).setText((if (!user.firstName.isNullOrEmpty()) user.firstName.toString() else "") + " " + if (!user.lastName.isNullOrEmpty()) user.lastName.toString() else "")
            sheetView.findViewById<EditText>(R.id.userEmailFlet).setText((user.email))
            if (user.phone != null)
                sheetView.findViewById<EditText>(R.id.userMobileFlet).setText(user.phone)
        }

        sheetView.findViewById<Button>(R.id.btnFletSubmit).setOnClickListener {

            val mName: String = sheetView.findViewById<EditText>(R.id.userNameFlet).text.toString()
            val mMail: String = sheetView.findViewById<EditText>(R.id.userEmailFlet).text.toString()
            val mPhone: String = sheetView.findViewById<EditText>(R.id.userMobileFlet).text.toString()
            val mNotes: String = sheetView.findViewById<EditText>(R.id.userComment).text.toString()

            // Only both empty triggers this alert; a single empty field falls through to the
            // checks below.
            if (mName.isEmpty() && mPhone.isEmpty()){
                Utility.getInstance().alertAndFinish(activity, null, activity.getString(if (Utility.getIsAr()!!) R.string.fill_user_requ_ar else R.string.fill_user_requ_en), activity.getString(if (Utility.getIsAr()!!) R.string.ok_ar else R.string.ok_en))
                return@setOnClickListener
            }


            val strSeparator = " "
            // Splitting on single spaces means "Ab Cd" gives two parts and passes, while a
            // one-word name gives one part and is rejected.
            val n = mName.split(strSeparator.toRegex()).toTypedArray()
            if (n.size < 2){
                sheetView.findViewById<EditText>(R.id.userNameFlet).error  = activity.getString(if (Utility.getIsAr()!!) R.string.enter_your_firstName_ar else R.string.enter_your_firstName_en)
                return@setOnClickListener
            }
            val firstName = n[0]
            val lastName = n[1]

            // Email is optional and is validated only when something was typed.
            if (!mMail.isEmpty()) {

                if (!Utility.getInstance().checkemail(mMail)) {
                    sheetView.findViewById<EditText>(R.id.userEmailFlet).error = activity.getString(if (Utility.getIsAr()!!) R.string.invalid_email_ar else R.string.invalid_email_en)
                    return@setOnClickListener
                }
            }
            if (mPhone.isEmpty()){
                sheetView.findViewById<EditText>(R.id.userMobileFlet).error = activity.getString(if (Utility.getIsAr()!!) R.string.enter_your_phone_number_ar else R.string.enter_your_phone_number_en)
                return@setOnClickListener
            }
            // Only a minimum is enforced: "1234567" fails here, while "12345678" passes and then
            // fails the prefix check below.
            if (mPhone.length < 8){
                sheetView.findViewById<EditText>(R.id.userMobileFlet).error = if (Utility.getIsAr()!!) "رقم الموبايل يجب أن يتكون من 8 أرقام " else "Mobile Number must be 8 digits"
                return@setOnClickListener
            }
            // For example "91234567" passes. This error appears as a toast, not on the field.
            if (!mPhone.startsWith("9") && !mPhone.startsWith("6") && !mPhone.startsWith("5")){
                mdToast = MDToast.makeText(activity,if (Utility.getIsAr()!!) "رقم الموبايل يجب أن يبدأ ب 9 ، 6 أو 5 " else "Mobile Number should start with 9, 6, or 5", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                mdToast.show()
                return@setOnClickListener
            }

            // The name goes into the request exactly as typed; userID is set only when a user was
            // saved.
            val createRequest = CustomUserRequestData()
            createRequest.neededAction = "UserFeedback"
            if (user != null)
                createRequest.userID = user.id

            createRequest.requesterName = mName

            if (!mMail.isEmpty())
                createRequest.requesterMail = mMail

            createRequest.requesterPhone = mPhone

            // Notes are keyed "Ar" or "En" according to the current interface language.
            if (!mNotes.isEmpty()) {
                createRequest.notes = HashMap<String, String>()
                createRequest.notes.put(if (Utility.getIsAr()!!) "Ar" else "En", mNotes)
            }

            newCarsPresenter.CreateUserRequest(createRequest)

            // The sheet closes as soon as the request is handed to the presenter, without waiting
            // for a reply.
            dismiss()
        }


        // Dragging the sheet fully down hides it; dismissing then removes the fragment instead of
        // leaving an invisible dialog.
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // hide and dismiss the sheet
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        return modalBottomSheet
    }

    /**
     * Success-style toast, while showWrongToast uses the warning style for the same kind of
     * message.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        if (mdToast != null)
            mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        if (mdToast != null)
            mdToast.show()
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreateDialog, so each start opens the sheet at its automatic peek height.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // The check lets this be called when no progress is showing.
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    fun displayAlertDialog(msg: String) {
    }

    override fun displayError(msg: String) {
        // Errors use the error-style toast on the host activity, so setActivity must have been
        // called.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        if (mdToast != null)
            mdToast.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

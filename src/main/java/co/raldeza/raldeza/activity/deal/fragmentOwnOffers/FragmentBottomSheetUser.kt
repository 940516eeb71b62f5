/*
 * Collects a user's first name, last name, email and phone in a bottom sheet, checks them,
 * attaches them to an offer request and posts that request through MobileApi. The caller must call
 * setActivity, setData and setFromAct before the sheet is shown. onCreateDialog builds the view,
 * fills the fields from the saved user and wires the buttons. On success the request and the
 * server response go to OwnDealsFragment or OwnOffersAcitivity, chosen by from, and the sheet
 * closes. On failure an error toast shows and the sheet closes too.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.WebViewActivity
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.deal.fragment.OwnDealsFragment
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikhaellopez.circularimageview.CircularImageView
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.api.MobileApi
import io.swagger.client.model.LightUserData
import io.swagger.client.model.OfferRequestData

/**
 * Implements BasicsViewInterface so that the progress and error calls made around the network
 * request go through the shared interface methods.
 */
class FragmentBottomSheetUser : BottomSheetDialogFragment(), BasicsViewInterface {
    /**
     * Shows a success-styled toast. Each toast method replaces mdToast, so the field only ever
     * holds the latest toast.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    /**
     * progress is assigned in onCreateDialog, so calling this before the dialog is built throws
     * UninitializedPropertyAccessException.
     */
    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses only a dialog that is still showing, so both request listeners can call this
        // without checking first.
        if (progress.isShowing)
            progress.dismiss()
    }

    fun displayAlertDialog(msg: String) {

    }

    /**
     * The alert button reads OK when isSuccess is true and Cancel otherwise, in Arabic or English
     * as Utility.getIsAr selects.
     */
    fun displayAlertDialog(msg: String, isSuccess: Boolean) {
        Utility.getInstance().alertAndFinish(activity, null, msg, if (isSuccess) getString(if (Utility.getIsAr()!!) R.string.ok_ar else R.string.ok_en) else getString(if (Utility.getIsAr()!!) R.string.cancel_ar else R.string.cancel_en))

    }


    override fun displayError(msg: String) {

        // Error-styled toast; the request error listener uses it for its generic failure message.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    /**
     * Same as showToast but styled as a warning.
     */
    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    /**
     * Host activity, used as the Context for toasts, alerts, image loading and the saved user. If
     * it was never set, onCreateDialog closes the sheet.
     */
    internal lateinit var activity: FragmentActivity
    /**
     * The request being sent. The done handler overwrites its user and passes it on to
     * finalResult.
     */
    lateinit var offerRequestData: OfferRequestData
    /**
     * The value "menu" routes the result to OwnDealsFragment; any other value routes it to
     * OwnOffersAcitivity.
     */
    lateinit var from: String

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun setData(data: OfferRequestData) {
        this.offerRequestData = data
    }

    fun setFromAct(data: String) {
        this.from = data
    }

    /**
     * Assigned only on the full path of onCreateDialog, which is why onStart checks isInitialized
     * before using it.
     */
    lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var close: ImageView
    lateinit var switchBtn: SwitchCompat
    lateinit var terms: TextView
    lateinit var carsBrand: CircularImageView
    /**
     * Created in onCreateDialog from the host activity; showProgressBar and hideProgressBar share
     * it.
     */
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mdToast: MDToast

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            // The framework still needs a Dialog back, so a plain one is returned while the
            // dismiss takes effect.
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Inflates the Arabic or English layout; every findViewById below expects the same ids in
        // both layouts.
        val view = View.inflate(context, if (Utility.getIsAr()!!) R.layout.fragment_bottom_sheet_user_ar else R.layout.fragment_bottom_sheet_user_en, null)
        // A transparent window background means only the inflated layout's own background is drawn
        // behind the content.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)

        // BottomSheetDialog wraps the content in its sheet container, and BottomSheetBehavior.from
        // needs that container rather than the content view.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        // -1 equals BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the behavior works out the collapsed
        // height itself.
        mBehavior.peekHeight = -1
        progress = Utility.getInstance().ShowAlert(activity)
        close = view.findViewById(R.id.close)
        switchBtn = view.findViewById(R.id.switchBtn)
        terms = view.findViewById(R.id.terms)
        carsBrand = view.findViewById(R.id.carsBrand)
        // Keeps the soft keyboard hidden on the host window when the sheet opens, even though the
        // sheet holds text fields.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        if (offerRequestData != null) {
            // The brand image loads only when the path is non-null and non-empty; Utility.getImage
            // turns it into the path that is displayed.
            if (offerRequestData.car.brandImage != null && offerRequestData.car.brandImage.length != 0) {
                val path = Utility.getInstance().getImage(activity, offerRequestData.car.brandImage)
                Log.i("path****", path)
                Tools.displayImageViewOriginal(activity, carsBrand, path)
            }
        }

        // The text has a grey lead-in followed by a blue, underlined link label, chosen by
        // language. In HTML a newline collapses to whitespace, so the \n adds no line break.
        terms.text = Html.fromHtml(if (Utility.getIsAr()!!)
            "<font color=#908e8e>\u0623\u0624\u0643\u062f \u0623\u0646\u064a \u0623\u0628\u0644\u063a \u0645\u0646 \u0627\u0644\u0639\u0645\u0631 " +
                    "18 \u0639\u0627\u0645\u064b\u0627 \u0623\u0648 \u0623\u0643\u062b\u0631\n  \u0623\u0646\u0627 \u0623\u0648\u0627\u0641\u0642 \u0639" +
                    "\u0644\u0649</font> <font color=#2164bd><u>*\u0627\u0644\u0633\u064a\u0627\u0633\u0629 \u0648 " +
                    "\u0627\u0644\u062e\u0635\u0648\u0635\u064a\u0629</u></font>"
        else
            "<font color=#908e8e>I confirm that I'm 18 years or older, and\n " +
                    "i agree to the </font> <font color=#2164bd><u>*Terms &amp; Conditions</u></font>")

        close.setOnClickListener { dialog.dismiss() }

        // Tapping the text opens WebViewActivity with the extra "value" set to "Terms".
        terms.setOnClickListener {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("value", "Terms")
            startActivity(intent)
        }

        // Fills in the form: first and last name only when non-empty, email as stored, and phone
        // only when it is non-null.
        val saveUserData = Utility.getInstance().getSavedUser(activity)
        if (saveUserData != null) {

            (view.findViewById<View>(R.id.tit_edit_name_user) as EditText).setText(if (saveUserData.firstName != null
                    && saveUserData.firstName.length != 0) saveUserData.firstName.toString() else "")

            (view.findViewById<View>(R.id.tit_edit_last_name_user) as EditText).setText(if (saveUserData.lastName != null
                    && saveUserData.lastName.length != 0) saveUserData.lastName.toString() else "")

            (view.findViewById<View>(R.id.tit_edit_email_user) as EditText).setText(saveUserData.email)
            if (saveUserData.phone != null) {
                (view.findViewById<View>(R.id.tit_edit_phone_user) as EditText).setText(saveUserData.phone)
            }

        }

        (view.findViewById<View>(R.id.done) as Button).setOnClickListener {
            val userData = LightUserData()

            // The saved user is read again at tap time, so the id sent is whatever is stored when
            // done is pressed.
            val savaUserData = Utility.getInstance().getSavedUser(activity)
            val nameValue = (view.findViewById<View>(R.id.tit_edit_name_user) as EditText).text.toString()
            val lastNameValue = (view.findViewById<View>(R.id.tit_edit_last_name_user) as EditText).text.toString()
            val emailValue = (view.findViewById<View>(R.id.tit_edit_email_user) as EditText).text.toString()
            val phoneValue = (view.findViewById<View>(R.id.tit_edit_phone_user) as EditText).text.toString()

            // The checks run in order and the first failure stops the chain, so one tap reports
            // one problem. For example, with the name filled and the last name empty, only the
            // last-name error shows, and the email is checked on a later tap.
            if (nameValue.isEmpty() && lastNameValue.isEmpty() && emailValue.isEmpty() && phoneValue.isEmpty()) {

                Utility.getInstance().alertAndFinish(activity, null, activity
                        .getString(if (Utility.getIsAr()!!) R.string.fill_user_requ_ar else R.string.fill_user_requ_en), activity.getString(if (Utility.getIsAr()!!) R.string.ok_ar else R.string.ok_en))

            } else if (nameValue.isEmpty()) {
                (view.findViewById<View>(R.id.tit_edit_name_user) as EditText).error = activity.
                        getString(if (Utility.getIsAr()!!) R.string.enter_your_Name_ar else R.string.enter_your_Name_en)

            } else if (lastNameValue.isEmpty()) {
                (view.findViewById<View>(R.id.tit_edit_last_name_user) as EditText).error = activity
                        .getString(if (Utility.getIsAr()!!) R.string.enter_your_LastName_ar else R.string.enter_your_LastName_en)

            } else if (emailValue.isEmpty()) {
                (view.findViewById<View>(R.id.tit_edit_email_user) as EditText).error = activity
                        .getString(if (Utility.getIsAr()!!) R.string.enter_your_mail_ar else R.string.enter_your_mail_en)

            } else if (!Utility.getInstance().checkemail(emailValue)) {
                (view.findViewById<View>(R.id.tit_edit_email_user) as EditText).error = activity
                        .getString(if (Utility.getIsAr()!!) R.string.invalid_email_ar else R.string.invalid_email_en)

            } else if (phoneValue.isEmpty()) {
                (view.findViewById<View>(R.id.tit_edit_phone_user) as EditText).error = activity
                        .getString(if (Utility.getIsAr()!!) R.string.enter_your_phone_number_ar else R.string.enter_your_phone_number_en)

            } else if (phoneValue.length < 8) {
                (view.findViewById<View>(R.id.tit_edit_phone_user) as EditText).error = if (Utility.getIsAr()!!)
                    "\u0631\u0642\u0645 \u0627\u0644\u0645\u0648\u0628\u0627\u064a\u0644 \u064a\u062c\u0628 " +
                            "\u0623\u0646 \u064a\u062a\u0643\u0648\u0646 \u0645\u0646 8 \u0623\u0631\u0642\u0627\u0645 "
                else
                    "Mobile Number must be 8 digits"

            } else if (!(phoneValue.startsWith("9") || phoneValue.startsWith("6") || phoneValue.startsWith("5"))) {
                // A bad prefix is shown as an error toast rather than as a field error. For
                // example, 12345678 passes the length check but fails here because it starts with
                // 1.
                mdToast = MDToast.makeText(activity, if (Utility.getIsAr()!!)
                    "\u0631\u0642\u0645 \u0627\u0644\u0645\u0648\u0628\u0627\u064a\u0644 \u064a\u062c\u0628 \u0623" +
                            "\u0646 \u064a\u0628\u062f\u0623 \u0628 9 \u060c 6 "+"\u0623\u0648" + " 5 "
                else
                    "Mobile Number should start with 9, 6, or 5", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                mdToast.show()
            } else if (!switchBtn.isChecked) {
                // The terms switch must be on before anything is sent; otherwise an alert with an
                // OK button appears.
                displayAlertDialog(getString(if (Utility.getIsAr()!!) R.string.check_accept_terms_ar else R.string.check_accept_terms_en), true)
            } else {

                // The id is copied from the saved user when one exists; otherwise it stays unset.
                if (savaUserData != null)
                    userData.id = savaUserData.id
                // First and last name are joined with one space, so "A" and "B" become "A B".
                userData.name = "$nameValue $lastNameValue"
                userData.mail = emailValue
                userData.phone = phoneValue
                offerRequestData.user = userData
                // The progress dialog shows before the request starts, and both the success and
                // error listeners hide it.
                showProgressBar()
                val mobileApi = MobileApi()
                mobileApi.offerRequestCreateOfferRequest(offerRequestData, Response.Listener<String> { response ->
                    hideProgressBar()
                    // The result goes to exactly one receiver, chosen by the from string set by
                    // the caller.
                    if (from == "menu") {
                        OwnDealsFragment.finalResult(offerRequestData, response)

                    } else
                        OwnOffersAcitivity.finalResult(offerRequestData, response)
                    // The sheet closes only after the result has been handed over.
                    dismiss()
                }, Response.ErrorListener { error ->
                    displayError(
                        activity.getString(
                            if (Utility.getIsAr()!!)
                                R.string.wrong_ar
                            else
                                R.string.wrong_en
                        )
                    )
                    // Any error gives the same generic message, and the sheet closes, so the user
                    // must reopen it to try again.
                    hideProgressBar()
                    dismiss()
                })
            }
        }

        // Dragging the sheet fully down to STATE_HIDDEN dismisses the fragment, so no invisible
        // sheet stays attached.
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Each start puts the sheet back in the collapsed state. The guard covers the path where
        // onCreateDialog returned early and mBehavior was never set.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

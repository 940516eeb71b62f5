/*
 * Shows a bottom sheet where a user asks a finance provider for a car loan, with name, email and
 * phone filled in from the saved user. The caller hands over the car id, activity, provider,
 * total, down payment and period through the setters before the sheet is created, and
 * onCreateDialog reads them. On send, the form is checked field by field. A CustomUserRequestData
 * with neededAction "requestloan" then goes to CarsPresenter.CreateUserRequest and the sheet
 * closes. The presenter reports back through the BasicsViewInterface callbacks, which show the
 * progress dialog or toasts.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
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

import io.swagger.client.model.CustomUserRequestData
import io.swagger.client.model.FinanceProviderData

import java.util.HashMap

class FragmentBottomInstallment : BottomSheetDialogFragment(), BasicsViewInterface {


    /**
     * Sent as whole numbers through toInt, which drops the fraction: 1250.75 is sent as "1250".
     */
    var total:Double = 0.0
    var downPay:Double = 0.0
    var period:Int = 0

    //progress dialog
    lateinit var progress: Utility.TransparentProgressDialog

    /**
     * Must be set before the sheet is created, because onCreateDialog and the send handler read it
     * without an isInitialized check.
     */
    lateinit var financeProvider: FinanceProviderData

    /**
     * Set only in onCreateDialog, so onStart checks isInitialized: the early-return path there
     * never assigns it.
     */
    lateinit var mBehavior: BottomSheetBehavior<*>

    //for toast
    lateinit var  mdToast: MDToast

    /**
     * Built once per dialog with this fragment as its view, so its results come back through the
     * callbacks below.
     */
    lateinit var newCarsPresenter: CarsPresenter
    /**
     * Optional, and copied into the request only when it is non-null.
     */
    var carID:String?=null

    internal lateinit var activity: FragmentActivity


    // This has to be set at initial creation of the Fragment.
    fun setData(value: String) {
        carID = value
    }

    // This has to be set at initial creation of the Fragment.
    fun setActivity(activity: FragmentActivity) {
        // onCreateDialog reads this through activity!!, so a sheet without it closes before any
        // view is shown.
        this.activity = activity
    }


    /**
     * Like setData and setActivity, this and the setters below must run before the sheet is
     * created; only the fields they set reach the request.
     */
    fun setFinanceProviderData(financeProviderData: FinanceProviderData){
        financeProvider=financeProviderData
    }

    fun setTotalAmount(totalAmount:Double){
        total=totalAmount
    }
    fun setDown(downPay: Double){
        this.downPay=downPay
    }

    fun setPeriode(period: Int){
        this.period=period
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val isRtl = Utility.getIsAr()
        // The Arabic layout is used when Utility.getIsAr() is true; both layouts must share the
        // view ids looked up below.
        val contentView = if (isRtl) {
            View.inflate(context, R.layout.fragment_bottom_sheet_installment_ar, null)
        }else{
            View.inflate(context, R.layout.fragment_bottom_sheet_installment_en, null)
        }
        // A transparent window lets the layout's own background show instead of the default sheet
        // background.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(contentView)

        // The behavior is attached to the container that setContentView wraps the content in, not
        // to contentView itself. PEEK_HEIGHT_AUTO leaves the collapsed height to the library.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        mBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

        //create progress dialog
        this.progress = Utility.getInstance().ShowAlert(this.activity!!)

        //create presenter
        newCarsPresenter = CarsPresenter(this, this.activity!!)
        Utility.getInstance().hideKeyboard(activity!! as AppCompatActivity)

        //display image
        var displayImage = contentView.findViewById(R.id.image) as CircularImageView
        // The provider image is shown only when getImage returns a non-null path.
        financeProvider?.let {
            val pathToImage = Utility.getInstance().getImage(this.context, financeProvider?.image)
            if (pathToImage != null) {
                Tools.displayImageViewOriginal(context, displayImage, pathToImage)


            }

        }

        val savedUser=Utility.getInstance().getSavedUser(activity!!)

        // The name is first + " " + last, with missing parts left empty: firstName "X" and
        // lastName null give "X ". On send, that still splits into ["X", ""] and passes the
        // two-part name check.
        savedUser?.let {
            var username=contentView.findViewById(R.id.userName) as EditText
            var fName = savedUser.firstName ?: ""
            fName += " " + (savedUser.lastName ?: "")
            username.setText(fName)

            var userMail=contentView.findViewById(R.id.userEmail) as EditText
            userMail.setText(savedUser.email)

            // The phone field is filled only when the saved user has a phone.
            savedUser.phone?.let {
                var phone=contentView.findViewById(R.id.phoneNumber) as EditText
                phone.setText(savedUser.phone)
            }

        }



        contentView.findViewById<Button>(R.id.btn_send).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var username = contentView.findViewById(R.id.userName) as EditText
                var usermail = contentView.findViewById(R.id.userEmail) as EditText
                var phone = contentView.findViewById(R.id.phoneNumber) as EditText
                var note = contentView.findViewById(R.id.note) as EditText

                // The form is stopped here only when name and phone are both empty; otherwise the
                // per-field checks below run and reject an empty phone on their own.
                if(username.text.toString().isNullOrEmpty() && phone.text.toString().isEmpty()){

                    Utility.getInstance().alertAndFinish(activity, null, if (Utility.getIsAr()) activity!!.getString(R.string.fill_user_requ_ar) else activity!!.getString(R.string.fill_user_requ_en),
                            if (Utility.getIsAr()) activity!!.getString(R.string.ok_ar) else activity!!.getString(R.string.ok_en))
                    return
                }else{
                    var fName = username.text.toString()
                    var sName = ""

                    // The split is on single spaces and needs at least two parts: "A" is rejected
                    // on the name field, while "A B C" passes. The request still sends the full
                    // typed text as requesterName.
                    var s = username.text.toString().split(" ").toList()
                    if(s.size >= 2){
                        fName = s[0]
                        sName = s[1]
                    }else{
                        username!!.error = if (Utility.getIsAr()) activity!!.getString(R.string.enter_your_firstName_ar) else activity!!.getString(R.string.enter_your_firstName_en)
                        return
                    }

                    // Email is optional: an empty field passes, and a non-empty one passes only
                    // when checkemail returns true; otherwise the error is set on the email field.
                    if (usermail.text.toString().isNullOrEmpty() || Utility.getInstance().checkemail(usermail.text.toString())) {


                        if (phone.text.toString().isEmpty()) {
                            phone!!.error = if (Utility.getIsAr()) activity!!.getString(R.string.enter_your_phone_number_ar) else activity!!.getString(R.string.enter_your_phone_number_en)
                            return
                        }else{
                            // The phone checks run in order: empty, then shorter than 8
                            // characters, then a first character other than 9, 6 or 5, which gets
                            // a toast instead of a field error. "12345678" fails only the last
                            // check; longer numbers are not rejected here.
                            if(phone.text.toString().length < 8){
                                phone!!.error = if (Utility.getIsAr()) "رقم الموبايل يجب أن يتكون من 8 أرقام " else "Mobile Number must be 8 digits"
                                return
                            }else if(!(phone.text.toString().startsWith("9") || phone.text.toString().startsWith("6") || phone.text.toString().startsWith("5"))){
                                mdToast = MDToast.makeText(activity, if (Utility.getIsAr()) "رقم الموبايل يجب أن يبدأ ب 9 ، 6 أو 5 " else "Mobile Number should start with 9, 6, or 5", MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
                                mdToast.show()
                                return
                            }
                        }

                        //create new request object and send it to server
                        var req = CustomUserRequestData()

                        // The amounts travel as strings: total 20000.0, downPay 5000.0 and period
                        // 36 give {"totalAmount":"20000","downPay":"5000","period":"36"}.
                        var payLaterPayload = HashMap<String, String>()

                        payLaterPayload.put("totalAmount", total.toInt().toString())
                        payLaterPayload.put("downPay", downPay.toInt().toString())
                        payLaterPayload.put("period", period.toString())

                        req.neededAction = "requestloan"
                        req.requesterName = username.text.toString()
                        if(!usermail.text.toString().isNullOrEmpty())
                            req.requesterMail = usermail.text.toString()
                        req.requesterPhone = phone.text.toString()
                        req.extraParams = payLaterPayload

                        if(carID != null)
                            req.carID = carID

                        // The dealer on the request is the finance provider's id.
                        req.dealerID = financeProvider?.id

                        savedUser?.let {
                            req.userID = savedUser.id
                        }
                        // A note is sent only when it is non-empty. It is keyed "Ar" or "En" by
                        // the current language setting, not by the language of the text.
                        if(!note.text.toString().isNullOrEmpty()){
                            req.notes = HashMap<String, String>()
                            if(Utility.getIsAr())
                                req.notes.put("Ar", note.text.toString())
                            else
                                req.notes.put("En", note.text.toString())
                        }

                        // The sheet closes right after the hand-off without waiting for the
                        // result. Later toasts use the stored activity field, which outlives the
                        // dismissal.
                        newCarsPresenter.CreateUserRequest(req)

                        dismiss()
                    } else {
                        usermail!!.error = if (Utility.getIsAr()) activity!!.getString(R.string.invalid_email_ar) else activity!!.getString(R.string.invalid_email_en)
                        return
                    }
                }
            }
        })


        // Dragging the sheet fully down hides it; dismissing then removes the fragment as well,
        // not just the view.
        mBehavior!!.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })




        return dialog
    }

    /**
     * Success-styled toast; displayError and showWrongToast differ only in the error and warning
     * types.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(this.activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        if (mdToast != null)
            mdToast!!.show()

    }

    /**
     * progress exists only after onCreateDialog has run, so callbacks arriving before then would
     * find it unset.
     */
    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this.activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        if (mdToast != null)
            mdToast!!.show()
    }

    fun showWrongToast(msg: String) {

        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        if (mdToast != null)
            mdToast!!.show()
    }


    /**
     * Each start puts the sheet back at its peek height.
     */
    override fun onStart() {
        super.onStart()

        if (::mBehavior.isInitialized) mBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun displayAlertDialog(msg: String) {

    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows a dealer's advertisement in a bottom sheet with a call-me-back form and sends the filled
 * form through CarsPresenter. The caller must call setActivity and setData before showing the
 * sheet, because onCreateDialog reads both. onCreateDialog builds the Arabic or English layout,
 * loads the images, fills the fields from the saved user and wires the send button. The presenter
 * reports back through the BasicsViewInterface methods, which use the progress dialog and the
 * activity set up here. onStart then collapses the sheet to the peek height measured after layout.
 */
package co.raldeza.raldeza.tools

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.newCarsList.CarsPresenter

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mikhaellopez.circularimageview.CircularImageView
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.AdvertismentData
import io.swagger.client.model.CustomUserRequestData

@SuppressLint("ValidFragment")
class FragmentBottomSheetContactDealerAds : BottomSheetDialogFragment(), BasicsViewInterface {
    /**
     * Set through setActivity before the sheet is shown; dialogs, toasts and the presenter all use
     * it instead of the fragment's own context.
     */
    internal lateinit var activity: FragmentActivity
    lateinit var mdToast: MDToast
    fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
    }

    /**
     * Set through setData; the dealer image, the ad image and the ids sent in the request all come
     * from it.
     */
    lateinit var advertismentData:AdvertismentData
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var newCarsPresenter: CarsPresenter
    fun setData(data: AdvertismentData) {
        this.advertismentData = data
    }

    /**
     * Assigned only on the normal path of onCreateDialog, so onStart checks isInitialized before
     * using it.
     */
    lateinit var mBehavior: BottomSheetBehavior<*>
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            // onCreateDialog must still return a Dialog, so a plain one is returned while the
            // sheet closes.
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(
            context,
            if (Utility.getIsAr()) R.layout.fragment_bottom_sheet_contact_dealer_ads_ar
            else R.layout.fragment_bottom_sheet_contact_dealer_ads_en, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(contentView)
        // setContentView wraps the content in the sheet's container, so the behavior belongs to
        // the content's parent.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        // Posting waits for layout so measuredHeight is known; the full content height becomes the
        // collapsed height, so collapsing shows the whole form.
        contentView.post {
            mBehavior.peekHeight = contentView.measuredHeight
        }

        // Built before the presenter, because the presenter's callbacks show and hide this dialog.
        progress = Utility.getInstance().ShowAlert(activity)
        newCarsPresenter = CarsPresenter(this, activity)
        val image:CircularImageView= contentView.findViewById(R.id.image)
        val img:ImageView=contentView.findViewById(R.id.imageView14)

        if (advertismentData != null) {
            var b=Utility.getInstance().getImage(context, advertismentData.dealer.image)
            if (b!=null) {
                Tools.displayImageViewOriginal(context, image,b )
            }
            // The ad image appears only when advOption is "IMAGE" in any letter case; "image"
            // passes too. Any other option hides the view.
            if (advertismentData.advOption.toUpperCase()=="IMAGE")
                {if (!advertismentData.advImage.isNullOrEmpty())
                {var x=Utility.getInstance().getImage(context, advertismentData.advImage)
                Tools.displayImageViewOriginalNoPlaceHolder(activity, img, x)}}
            else img.visibility=View.GONE
        }


        val user=Utility.getInstance().getSavedUser(activity)

        if (user!=null){

            val firstName:EditText=contentView.findViewById(R.id.firstName)
            // First and last names are joined by one space, and a missing part becomes empty text;
            // only "Sam" as the first name gives "Sam ".
            firstName.setText((if (user.firstName.isNullOrEmpty()) "" else user.firstName.toString())+" "+
                    if (user.lastName.isNullOrEmpty()) "" else user.lastName.toString())
            val  email:EditText=contentView.findViewById(R.id.email)
            email.setText(user.email)
            if (user.phone!=null){
                val  phone:EditText=contentView.findViewById(R.id.phoneNumber)
                phone.setText(user.phone)
            }
        }
        // The checks run in order and stop at the first failure with a field error, an alert or a
        // toast. The request is built and the sheet dismissed only when every check passes.
        contentView.findViewById<Button>(R.id.send_Request).setOnClickListener {
            val  firstNameStr=contentView.findViewById<EditText>(R.id.firstName).text.toString()
            val  emailStr=contentView.findViewById<EditText>(R.id.email).text.toString()
            val  phoneStr=contentView.findViewById<EditText>(R.id.phoneNumber).text.toString()
            val  message=contentView.findViewById<EditText>(R.id.editTextmMssage).text.toString()

            if (firstNameStr.isEmpty() && phoneStr.isEmpty())
            { Utility.getInstance().alertAndFinish(activity!!,null,if (Utility.getIsAr()) activity.getString(
                R.string.fill_user_requ_ar) else activity.getString(R.string.fill_user_requ_en),if (Utility.getIsAr()) activity.getString(
                R.string.ok_ar) else activity.getString(R.string.ok_en)
            )
                return@setOnClickListener
            }
            // The name needs at least two parts when split on a single space. "Sam Lee" gives 2
            // and passes, "Sam" gives 1 and fails, and "Sam " gives 2 because of the empty part
            // after the space.
            if (firstNameStr.split(Regex(" ")).size<2){
                contentView.findViewById<EditText>(R.id.firstName).error=if (Utility.getIsAr())activity.getString(R.string.enter_your_firstName_ar)
                else activity.getString(R.string.enter_your_firstName_en)
                return@setOnClickListener
            }

            // Email is optional, so it is validated only when something was typed.
            if (emailStr.isNotEmpty()&&(!Utility.getInstance().checkemail(emailStr))){
                contentView.findViewById<EditText>(R.id.email).error=if (Utility.getIsAr())activity.getString(R.string.invalid_email_ar)
                else activity.getString(R.string.invalid_email_en)
                return@setOnClickListener
            }
            if (phoneStr.isEmpty()){
                contentView.findViewById<EditText>(R.id.phoneNumber).error=if (Utility.getIsAr()) activity.getString(R.string.enter_your_phone_number_ar)
                else activity.getString(R.string.enter_your_phone_number_en)
                return@setOnClickListener
            }
            // Only a length under 8 fails here, so a 10-digit number passes this check. The first
            // digit is checked next: "51234567" passes, while "41234567" gets a warning toast.
            if (phoneStr.length<8){
                contentView.findViewById<EditText>(R.id.phoneNumber).error = if (Utility.getIsAr()) "رقم الموبايل يجب أن يتكون من 8 أرقام " else "Mobile Number must be 8 digits"
                return@setOnClickListener
            }
            else
            if (!(phoneStr.startsWith("9") ||phoneStr.startsWith("6") || phoneStr.startsWith("5")  )) {
                mdToast = MDToast.makeText(
                    activity,
                    if (Utility.getIsAr())"رقم الموبايل يجب أن يبدأ ب 9 ، 6 أو 5 "
                    else "Mobile Number should start with 9, 6, or 5"
                    , MDToast.LENGTH_LONG, MDToast.TYPE_ERROR
                )
                mdToast.show()

                return@setOnClickListener
            }





            // The user id is added only when a saved user exists, and the email only when one was
            // given. The ad's action and id travel in extraParams as leadBrandId and advId.
            val custom=CustomUserRequestData()
            custom.setNeededAction("AdvCallMeBack")
            if (user!=null) {
                custom.setUserID(user!!.id)
            }
            custom.dealerID=advertismentData.dealer.id
            custom.setRequesterName(firstNameStr)
            if( emailStr.isNotEmpty())
            custom.setRequesterMail(emailStr)
            custom.setRequesterPhone(phoneStr)
            custom.setExtraParams(HashMap<String, String>())
            custom.extraParams.put("leadBrandId",advertismentData.action)
            custom.extraParams.put("advId",advertismentData.id)

            // The message is keyed "Ar" or "En" by the current language; an empty message leaves
            // notes unset.
            if (message.isNotEmpty()){
                custom.setNotes(HashMap<String, String>())
                var lang="En"
                 if (Utility.getIsAr()) lang="Ar"
                custom.notes[lang]=message
            }
            newCarsPresenter.CreateUserRequest(custom)
            // The sheet closes right after the request starts, so progress and errors are shown
            // through the activity rather than this sheet's views.
            dismiss()

        }

        // Swiping the sheet fully down hides it, and dismissing it then removes the fragment as
        // well.
        mBehavior!!.setBottomSheetCallback(object :BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState ==BottomSheetBehavior.STATE_HIDDEN)        {
                    dismiss()
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })






        return dialog
    }



    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // The isShowing check makes hiding a dialog that isn't shown do nothing.
        if (progress.isShowing) progress.dismiss()
    }

    fun displayAlertDialog(msg: String) {
    }

    /**
     * Each toast replaces the one held in mdToast; displayError uses the error style, showToast
     * the success style and showWrongToast the warning style.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()

    }

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()

    }


    override fun onStart() {
        super.onStart()
        // Runs once the dialog is shown, so the sheet starts collapsed at the measured peek
        // height.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()

    }

}

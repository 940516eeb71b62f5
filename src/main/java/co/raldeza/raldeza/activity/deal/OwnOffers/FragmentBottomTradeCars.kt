package co.raldeza.raldeza.activity.deal.OwnOffers

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdesekamdem.library.mdtoast.MDToast

import java.util.Objects

/**
 * Bottom sheet asking about a car trade. Trade moves OwnOffersAcitivity to step 3. Cancel moves it
 * to step 4 with the current offerRequestData and false.
 */
class FragmentBottomTradeCars : BottomSheetDialogFragment(), BasicsViewInterface {

    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var mdToast: MDToast
    internal lateinit var activity: FragmentActivity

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
        // bottom sheet fragment implementation:
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The Arabic or English layout is chosen once, when the dialog is built.
        val isAr = Utility.getIsAr()
        // find the layout file we want:
        val view = View.inflate(
            context,
            if (isAr) R.layout.fragment_bottom_sheet_trade_car_ar else R.layout.fragment_bottom_sheet_trade_car_en,
            null
        )

        // make the window background transparent
        Objects.requireNonNull<Window>(dialog.window)
            .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        // set the content
        dialog.setContentView(view)

        // to make fixed height for the dialog assign a value to the peek height before calling show
        mBehavior = BottomSheetBehavior.from(view.parent as View)
        // MATCH_PARENT is -1, the same value as BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the
        // behavior computes the peek height itself.
        mBehavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT)

        // `activity` is lateinit and must be assigned before the dialog is created; a sheet without
        // it closed at the top of this method.
        progress = Utility.getInstance().ShowAlert(activity)
        val cancelButton: Button? = dialog.findViewById(R.id.fragment_bottom_cancel)
        val tradeButton: Button? = dialog.findViewById(R.id.fragment_bottom_trade)
        // The shared layout's other two buttons belong to the other trade sheet
        dialog.findViewById<View>(R.id.btnHomeTrade)!!.visibility = View.GONE
        dialog.findViewById<View>(R.id.btnCarTrade)!!.visibility = View.GONE
        // Both button ids must exist in either layout. If one is missing, the !! throws a
        // NullPointerException here.
        tradeButton!!.setOnClickListener {
            OwnOffersAcitivity.changeSteps3()
            dialog.dismiss()
        }
        cancelButton!!.setOnClickListener {
            OwnOffersAcitivity.changeSteps4(OwnOffersAcitivity.offerRequestData, false)
            dialog.dismiss()
        }

        // dismiss the fragment once the sheet is hidden:
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    // Swiping the sheet fully hidden also dismisses the fragment, not only the
                    // dialog window.
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        return dialog
    }

    override fun showProgressBar() {
        progress.show()

    }

    override fun hideProgressBar() {
        if (progress.isShowing === true) {
            progress.dismiss()
        }
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast!!.show()
    }

    // start with the bottom sheet collapsed
    override fun onStart() {
        super.onStart()
        // The sheet returns to collapsed, at the peek height, each time the fragment starts.
        if (::mBehavior.isInitialized) mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

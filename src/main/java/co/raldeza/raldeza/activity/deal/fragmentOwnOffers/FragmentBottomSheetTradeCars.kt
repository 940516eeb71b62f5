/*
 * Bottom sheet with two trade buttons, inflated in Arabic or English according to
 * Utility.getIsAr(); each button advances OwnDealsFragment through its static step methods and
 * closes the sheet. It also serves as a BasicsViewInterface, showing a progress dialog and error
 * toasts tied to the activity. setActivity must be called before the sheet is shown, because
 * onCreateDialog builds the progress dialog from that activity.
 */
package co.raldeza.raldeza.activity.deal.fragmentOwnOffers

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.deal.fragment.OwnDealsFragment
import co.raldeza.raldeza.tools.Utility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdesekamdem.library.mdtoast.MDToast

class FragmentBottomSheetTradeCars : BottomSheetDialogFragment(), BasicsViewInterface {

    /**
     * Set only through setActivity; onCreateDialog checks it and displayError uses it.
     */
    internal lateinit var activity: FragmentActivity

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }
    /**
     * Assigned in onCreateDialog only when activity was set, so onStart guards its use.
     */
    lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * Built in onCreateDialog, which must have run before showProgressBar or hideProgressBar is
     * called.
     */
    lateinit var progress: Utility.TransparentProgressDialog
    /**
     * Replaced on every displayError call.
     */
    lateinit var mdToast: MDToast
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        val draw: Int
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        draw = if (Utility.getIsAr()) R.layout.fragment_bottom_sheet_trade_car_ar else R.layout.fragment_bottom_sheet_trade_car_en
        val contentView = View.inflate(context, draw, null)
        // Clears the window background so only the inflated layout is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(contentView)

        // The behavior belongs to the sheet container that holds the content view, hence the
        // parent.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        // -1 is the library's automatic peek height.
        mBehavior.peekHeight = -1
        progress = Utility.getInstance().ShowAlert(activity)
        val llcarTrade = dialog.findViewById<Button>(R.id.btnCarTrade)
        val llhomeTrade = dialog.findViewById<Button>(R.id.btnHomeTrade)
        // The shared layout's other two buttons belong to the other trade sheet
        dialog.findViewById<View>(R.id.fragment_bottom_trade)!!.visibility = View.GONE
        dialog.findViewById<View>(R.id.fragment_bottom_cancel)!!.visibility = View.GONE
        llhomeTrade!!.setOnClickListener {
            OwnDealsFragment.changeSteps3()
            dialog.dismiss()
        }
        llcarTrade!!.setOnClickListener {
            // Passes the fragment's shared offerRequestData and false to the next step.
            OwnDealsFragment.changeSteps4(OwnDealsFragment.offerRequestData, false)
            dialog.dismiss()
        }
        // Dismissing on STATE_HIDDEN removes the fragment, not just the dialog window, when the
        // user swipes the sheet away.
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
        )
        return dialog
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses only a showing dialog, so repeated hide calls have no effect.
        if (progress.isShowing)
            progress.dismiss()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    override fun onStart() {
        super.onStart()
        // Collapses the sheet each time it starts; skipped when onCreateDialog returned early
        // without a behavior.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

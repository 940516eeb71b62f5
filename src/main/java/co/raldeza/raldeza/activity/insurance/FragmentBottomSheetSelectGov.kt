/*
 * Shows a bottom sheet listing governorates so the user can pick one for CreateInsuranceStep2. The
 * caller must call setList and setActivity before showing it, because onCreateDialog builds the
 * adapter from both. A tap on a row other than the stored position does several things: it writes
 * the choice into CreateInsuranceStep2's static fields, clears that screen's area selection, asks
 * it to load areas for the new id, and closes the sheet. The selected index lives in the companion
 * posGov, which every instance shares, and onDismiss resets it to -1.
 */
package co.raldeza.raldeza.activity.insurance

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.garvino.garvino.adapter.GovFragmentBottomRecycleAdapter
import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.swagger.client.model.AddressesData

class FragmentBottomSheetSelectGov : BottomSheetDialogFragment() {
    // Kept private: a public "activity" property would clash with Fragment.getActivity()
    private lateinit var activity: FragmentActivity
    lateinit var govList: List<AddressesData>
    var addressSelected: AddressesData? = null
    lateinit var recycleGov: RecyclerView
    lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var cancel: ImageView
    lateinit var govFragmentBottomRecycleAdapter: GovFragmentBottomRecycleAdapter

    companion object {
        /**
         * -1 means nothing is selected; the value is set by setPosition or a tap and cleared in
         * onDismiss.
         */
        var posGov = -1
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = super.onCreateDialog(savedInstanceState)  as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.fragment_bottom_sheet_select_address_en, null)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(contentView)
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        // The peek height is the full screen height in pixels, so the sheet opens at full height
        // rather than half-collapsed; onStart also forces STATE_EXPANDED.
        mBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        progress= Utility.getInstance().ShowAlert(activity)
        cancel = contentView.findViewById(R.id.mdtp_cancel)

        recycleGov = contentView.findViewById(R.id.recycleYear)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycleGov.layoutManager = linearLayoutManager
        govFragmentBottomRecycleAdapter = GovFragmentBottomRecycleAdapter(activity, govList, null)
        recycleGov.adapter = govFragmentBottomRecycleAdapter




        cancel.setOnClickListener { dismiss()}




        recycleGov.addOnItemTouchListener(
                RecyclerItemClickListener(
                        context,
                        object : RecyclerItemClickListener.OnItemClickListener {
                            override fun onItemClick(view: View, position: Int) {
                                val lyt_fragmentBottomSheet1 = view.findViewById(R.id.lyn) as RelativeLayout
                                // A tap on the row already at posGov is ignored and the sheet
                                // stays open; for example, after setPosition(2) a tap on position
                                // 2 does nothing.
                                if (posGov != position) {
                                    lyt_fragmentBottomSheet1.setBackgroundColor(Color.parseColor("#f2f2f2"))

                                    posGov = position
                                    addressSelected = govList.get(position)
                                    CreateInsuranceStep2.posGov = posGov
                                    CreateInsuranceStep2.addressSelected = addressSelected
                                    CreateInsuranceStep2.selectTxt.setText(if(Utility.getIsAr()) addressSelected!!.arabicName else addressSelected!!.englishName)
                                    // The area chosen under the previous governorate is cleared
                                    // and its row hidden before loadArea runs with the new
                                    // governorate's id, so no stale area stays selected.
                                    CreateInsuranceStep2.addressSelectedArea= null
                                    CreateInsuranceStep2.posArea = -1
                                    CreateInsuranceStep2.selectAreaTxt.setText(if(Utility.getIsAr())"إختار" else "Select")
                                    CreateInsuranceStep2.areaLyt.setVisibility(View.GONE)


                                    CreateInsuranceStep2.loadArea(addressSelected!!.id)

                                    govFragmentBottomRecycleAdapter.notifyDataSetChanged()


                                    // Dismissing runs onDismiss, which sets posGov back to -1,
                                    // while CreateInsuranceStep2.posGov keeps the chosen index.
                                    dismiss()

                                }
                            }
                        })
        )

        // Swiping the sheet fully down hides it; dismissing on STATE_HIDDEN closes the fragment
        // along with the sheet.
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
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
     * Must be called before the sheet is shown, since onCreateDialog reads govList to build the
     * adapter.
     */
    fun setList(data: List<AddressesData>){
        this.govList=data
    }

    /**
     * Must be called before the sheet is shown; without it onCreateDialog takes the early dismiss
     * path.
     */
    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }
    override fun onStart() {
        super.onStart()
        // When onCreateDialog took the early-return path, mBehavior is never assigned, and reading
        // it would throw.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        posGov= -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Lets the caller mark the current governorate so a tap on it is ignored; the value lasts only
     * until the next dismiss.
     */
    fun setPosition(position: Int) {
        posGov = position
    }

}

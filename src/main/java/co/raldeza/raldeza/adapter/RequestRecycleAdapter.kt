/*
 * Lists a user's requests of three kinds (insurance requests, offer requests and user requests) in
 * one mixed list. Each row shows a type label, a formatted date and a request code. Binding
 * chooses which fields to read by checking the item's runtime type, and labels and layout follow
 * Utility.getIsAr().
 */
package co.raldeza.raldeza.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.InsuranceRequestData
import io.swagger.client.model.OfferRequestData
import io.swagger.client.model.UserRequestData

class RequestRecycleAdapter constructor(
    val context: AppCompatActivity,
    val data: List<Any>,
    val listener: ItemListener?
) : RecyclerView.Adapter<RequestRecycleAdapter.ViewHolder>() {

    interface ItemListener {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(
            if (Utility.getIsAr()) R.layout.request_item_ar else R.layout.request_item_en,
            parent,
            false
        )
        return ViewHolder(v)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each kind keeps its date in a different field (dateRequest, creationDate or
        // requesterTime), and all are passed through formatDate.
        if (data[position] is InsuranceRequestData) {
            (data[position] as InsuranceRequestData).let {
                holder.requestType.text =
                    if (Utility.getIsAr()) "طلب التأمين" else "Insurance Request"
                holder.reqDate.text =
                    Utility.getInstance().formatDate(it.dateRequest)
                // A null request code shows as an empty string rather than "null".
                holder.reqID.text = it.requestcode ?: ""
            }
        } else {
            if (data[position] is OfferRequestData) {
                (data[position] as OfferRequestData).let {
                    holder.requestType.text =
                        if (Utility.getIsAr()) "طلبات العروض" else "Make Your Own Offer"
                    holder.reqDate.text =
                        Utility.getInstance().formatDate(it.creationDate)
                    holder.reqID.text = it.requestcode ?: ""
                }
            } else {
                (data[position] as UserRequestData).let {

                    // neededAction is compared exactly and case-sensitively, e.g. "UserFeedback"
                    // is capitalised while the others are lowercase; if no value matches, this
                    // bind leaves requestType with whatever text the view already holds.
                    if (it.neededAction == "requestloan")
                        holder.requestType.text =
                            if (Utility.getIsAr()) "تمويل السيارات" else "Auto Financing"

                    if (it.neededAction == "callmebackrequest")
                        holder.requestType.text =
                            if (Utility.getIsAr()) "اعد الإتصال بي" else "Call Me Back"

                    if (it.neededAction == "generalinquiries")
                        holder.requestType.text =
                            if (Utility.getIsAr()) "تساؤلات عامة" else "General Inquiries"

                    if (it.neededAction == "UserFeedback")
                        holder.requestType.text =
                            if (Utility.getIsAr()) "تعليقات المستخدمين" else "User Feedback"

                    if (it.neededAction == "driverequest")
                        holder.requestType.text =
                            if (Utility.getIsAr()) "طلب سياقة" else "Drive Request"

                    holder.reqDate.text =
                        Utility.getInstance().formatDate(it.requesterTime)
                    holder.reqID.text = it.requestcode ?: ""
                }
            }
        }
    }

    /**
     * Both layouts must define requestType, reqDate and reqID.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val requestType: TextView = v.findViewById(R.id.requestType)
        val reqDate: TextView = v.findViewById(R.id.reqDate)
        val reqID: TextView = v.findViewById(R.id.reqID)
    }


}

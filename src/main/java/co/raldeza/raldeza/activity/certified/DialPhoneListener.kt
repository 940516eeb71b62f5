/*
 * Runs when the contact dialog's positive button is pressed. It records a call interaction with
 * the car id and dealer id, then opens the dialer with the number currently held in the shared
 * reference.
 */
package co.raldeza.raldeza.activity.certified

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import co.raldeza.raldeza.tools.ToolsStats

import kotlin.jvm.internal.Ref

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class DialPhoneListener(
    internal val clicks: ContactClickListener,
    internal val selectedPhone: Ref.ObjectRef<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // ACTION_DIAL only fills in the number, and the user still places the call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + selectedPhone.element);
        ToolsStats.trackInteraction(
            clicks.owner,
            "CertCarIn",
            "Select",
            "Call",
            clicks.owner.customNewCarData.id,
            clicks.owner.customNewCarData.dealer.id
        )
        clicks.owner.startActivity(intent)
    }
}

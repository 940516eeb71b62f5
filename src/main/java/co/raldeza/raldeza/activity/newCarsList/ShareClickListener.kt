/*
 * Handles a click by building a shareable link for the car shown in NewCarsDetails and opening the
 * Branch share sheet. It reads the model id and car id from the shared
 * NewCarsDetails.customNewCarData and gets the image through Utility. It chooses the Arabic or
 * English message, stores the prepared link object in details.buo, and then shows the sheet. A
 * listener on the sheet records each channel selection through ToolsStats.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.view.View

import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import io.branch.referral.BranchError
import io.branch.referral.Defines
import io.branch.referral.SharingHelper
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle

private
class ShareClickListener (private val details: NewCarsDetails) :View.OnClickListener {
    override fun onClick(p0: View) {
        // The id passed to the image lookup is the model id with "/0" appended, so model 42 gives
        // "42/0".
        val id = NewCarsDetails.customNewCarData.model.id + "/" + "0"
        val newCarsImageWithModel = Utility.getInstance().getCarsImageWithModel(details, id)
        val englishMessage = "Hey! I need your opinion on this car I like at Raldeza App. Let me know what you think \ud83d\ude09"
        val arabicMessage = "\u0647\u0644\u0627! \u0623\u0628\u064a \u0631\u0627\u064a\u0643 \u0628\u0647\u0630\u064a \u0627\u0644\u0633\u064a\u0627\u0631\u0629 \u0639\u062c\u0628\u062a\u0646\u064a \u0639\u0644\u0649 \u062a\u0637\u0628\u064a\u0642 Seyayeer. \u0642\u0648\u0644\u064a \u0634\u0631\u0627\u064a\u0643 \u0641\u064a\u0647\u0627 \ud83d\ude09"
        var message = englishMessage
        if (Utility.getIsAr()){
            message = arabicMessage
        }

        // buo must be assigned here, before the showShareSheet call below, because that call is
        // made on it.
        details.buo = ToolsStats.prepareSharingLink(NewCarsDetails.customNewCarData.id,"true",
                newCarsImageWithModel, message)

        val lp = LinkProperties()

        val style = ShareSheetStyle(details, "", "")
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.HANGOUT)
                .setAsFullWidthStyle(true)
                .setSharingTitle("Share With")

        val myshare = object : io.branch.referral.Branch.BranchLinkShareListener {
            override fun onShareLinkDialogLaunched() {
            }

            override fun onShareLinkDialogDismissed() {
            }

            override fun onLinkShareResponse(sharedLink: String?, sharedChannel: String?, error: BranchError?) {
                val map = HashMap<String, String>()
                if (error == null) {
                    map[Defines.Jsonkey.SharedLink.key] = sharedLink!!
                } else {
                    map[Defines.Jsonkey.ShareError.key] = error.message
                }
            }

            override fun onChannelSelected(channelName: String) {

                // Records a Select interaction for share, with the car id and its dealer id, each
                // time a channel is picked.
                ToolsStats.trackInteraction(details,"NewCarIn","Select","share",NewCarsDetails.customNewCarData.id,NewCarsDetails.customNewCarData.dealer.id)
            }
        }

        details.buo.showShareSheet(details, lp, style, myshare)

    }
}

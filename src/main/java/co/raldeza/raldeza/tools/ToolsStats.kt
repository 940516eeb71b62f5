/*
 * Builds Branch sharing objects and records analytics events. Each track method copies its
 * arguments into a string map and sends a Firebase Analytics event, and every one except trackPush
 * also passes a map to updateAndProceedLogs. That method adds stored profile fields, platform,
 * language, app version and device ID, wraps the map in a LogStatData, and queues it as JSON under
 * the stored key "PendingBatch", which currentPendingBatch reads back. Once ten records are
 * queued, the next call sends the batch through MobileApi. The track methods and
 * updateAndProceedLogs swallow any exception, so a failure in one step silently skips the steps
 * after it.
 */
package co.raldeza.raldeza.tools

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.branch.indexing.BranchUniversalObject
import io.swagger.client.api.MobileApi
import io.swagger.client.model.LogStatData

class ToolsStats {
    companion object {
        /**
         * Builds a sharing object whose canonical identifier is "cars/" plus itemID, so item "42"
         * becomes "cars/42". The title defaults to an empty string, and the image is set only when
         * imageURL is non-null.
         */
        fun prepareSharingLink(
            itemID: String, itemType: String, imageURL: String?, customTitle: String = ""
        ): BranchUniversalObject {
            val id = "cars/$itemID"
            val buo = BranchUniversalObject()
                .setCanonicalIdentifier(id)
                .setTitle(customTitle)
                .setContentDescription("")
                .apply { if (imageURL != null) setContentImageUrl(imageURL) }
            // itemType is stored under the metadata key "isNew", and the raw itemID is stored
            // again under "cid".
            buo.contentMetadata.customMetadata.put("isNew", itemType)
            buo.contentMetadata.customMetadata.put("cid", itemID)
            buo.isLocallyIndexable()
            buo.isPublicallyIndexable()
            // Content indexing is set to private mode.
            buo.setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PRIVATE)
            return buo

        }

        /**
         * Sends only a Firebase event; unlike the other track methods, nothing goes into the
         * pending batch.
         */
        fun trackPush(
            context: Context, name: String, type: String, value: String
        ) {
            try {
                val data = HashMap<String, String>()
                data["type"] = type
                data["typeId"] = value
                val bundle = Bundle()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val keysIter: Iterator<String> = data.keys.iterator()
                while (keysIter.hasNext()) {
                    val key = keysIter.next()
                    bundle.putString(key, data[key])
                }
                firebaseAnalytics.logEvent(name, bundle)
            } catch (e: Exception) {
            }
        }

        fun trackAds(
            context: Context, name: String, action: String, value: String
        ) {
            try {
                val data = HashMap<String, String>()
                data["action"] = action
                data["advID"] = value
                // The map is enriched in place before the bundle is built, so the Firebase event
                // also carries the age, gender, platform, lang, v and interest fields added by
                // updateAndProceedLogs.
                updateAndProceedLogs(context, data, name)
                val bundle = Bundle()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val keysIter: Iterator<String> = data.keys.iterator()
                while (keysIter.hasNext()) {
                    val key = keysIter.next()
                    bundle.putString(key, data[key])
                }
                firebaseAnalytics.logEvent(name, bundle)
            } catch (e: Exception) {
            }
        }

        fun trackInteraction(
            context: Context, name: String, action: String, piece: String, value: String, valueDID: String
        ) {
            try {
                val data = HashMap<String, String>()
                data["action"] = action
                data["option"] = piece
                data["carID"] = value
                data["dID"] = valueDID
                updateAndProceedLogs(context, data, name)
                val bundle = Bundle()
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val keysIter: Iterator<String> = data.keys.iterator()
                while (keysIter.hasNext()) {
                    val key = keysIter.next()
                    bundle.putString(key, data[key])
                }
                firebaseAnalytics.logEvent(name, bundle)
            } catch (e: Exception) {
            }
        }

        /**
         * Mutates the caller's map: "ShowFullData" is removed, and the enrichment fields are added
         * before the Firebase bundle is copied from it.
         */
        fun trackSearch(context: Context, parameter: HashMap<String, String>, category: String, resutlCount: Int) {
            try {
                parameter.remove("ShowFullData")
                updateAndProceedLogs(context, parameter, category)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                val keysIter: Iterator<String> = parameter.keys.iterator()
                while (keysIter.hasNext()) {
                    val key = keysIter.next()
                    // RMakes, RModels and RCars stay in the batched backend payload but are left
                    // out of the Firebase event.
                    if (!key.equals("RMakes") && !key.equals("RModels") && !key.equals("RCars")) {
                        bundle.putString(key, parameter[key])
                    }
                }
                firebaseAnalytics.logEvent(category, bundle)
            } catch (e: Exception) {
            }
        }

        /**
         * Path segments are joined with "/", so ["cars", "123"] gives the item ID "cars/123" and
         * the content type "cars". An empty list throws on get(0), the catch swallows it, and no
         * event of either kind is logged.
         */
        fun trackPageView(
            context: Context, pathToView: List<String>, carID: String?, dID: String?, pageURL: String, origin: String?
        ) {
            try {
                val viewPath = pathToView.joinToString("/")
                val contentType = pathToView.get(0)
                if (contentType != null) {
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_ID, viewPath)
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "view")
                    bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
                    // Only the path and the non-null optional IDs form the backend payload, which
                    // is queued under the action "pageView".
                    val payloadDetails = hashMapOf("path" to viewPath)
                    if (origin != null) {
                        payloadDetails.put("origin", origin)
                    }
                    if (carID != null) {
                        payloadDetails.put("carID", carID)
                    }
                    if (dID != null) {
                        payloadDetails.put("dID", dID)
                    }
                    updateAndProceedLogs(context, payloadDetails, "pageView")
                }
            } catch (e: Exception) {
            }
        }

        /**
         * The Firebase bundle is built from the arguments alone, so unlike trackAds, none of the
         * enrichment fields reach Firebase. The dealer ID is included in both outputs only when it
         * is non-null.
         */
        fun trackMedia(context: Context, eventName: String, content: String, carID: String, dealerID: String?) {
            try {
                val data = HashMap<String, String>()
                data.put("evoxId", content)
                data.put("carID", carID)
                dealerID?.let { data.put("dID", it) }
                updateAndProceedLogs(context, data, eventName)
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                val bundle = Bundle()
                bundle.putString("carID", carID)
                bundle.putString("evoxId", content)
                dealerID?.let { bundle.putString("dID", it) }
                firebaseAnalytics.logEvent(eventName, bundle)
            } catch (e: Exception) {
            }
        }

        /**
         * Mutates parameter in place and then stores that same map as the payload details, so
         * callers see the added keys.
         */
        fun updateAndProceedLogs(context: Context, parameter: HashMap<String, String>, action: String) {
            try {
                val age = Utility.getInstance().getDataByKey(context, "Age", "")
                // Age and gender are added only when the stored value is non-empty.
                if (age != null && !age.isEmpty()) {
                    parameter.put("age", Utility.getInstance().getDataByKey(context, "Age", ""))
                }
                val gender = Utility.getInstance().getDataByKey(context, "gender", "")
                if (gender != null && !gender.isEmpty()) {
                    parameter.put("gender", Utility.getInstance().getDataByKey(context, "gender", ""))
                }
                parameter.put("platform", "and")
                parameter.put("lang", if (Utility.getIsAr()) "ar" else "en")
                try {
                    // If the package lookup fails, the stack trace is printed and the record is
                    // still queued without "v".
                    val pInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                    val version = pInfo.versionName
                    parameter.put("v", version)
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val savedUser = Utility.getInstance().getSavedUser(context)
                var statsPayload = LogStatData()
                // With no saved user, userID stays unset and no interests are added. Interests are
                // comma-joined only when the list is non-empty.
                if (savedUser != null) {
                    if (savedUser.interests != null && savedUser.interests.size > 0) {
                        parameter.put("interest", savedUser.interests.joinToString(","))
                    }
                    statsPayload.userID = savedUser.id
                }
                // The platform ANDROID_ID setting serves as the device identifier.
                val androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                statsPayload.deviceID = androidID
                statsPayload.action = action
                statsPayload.details = parameter
                // Entries are stored locally until the batch is full, then the batch is sent
                var pendingBatch: MutableList<LogStatData> = currentPendingBatch(context)
                // Below ten entries, the record is appended and the whole list is rewritten as
                // JSON, so the queue grows to exactly ten. For example, with 9 stored, the call
                // stores 10.
                if (pendingBatch.size < 10) {
                    pendingBatch.add(statsPayload)
                    Utility.getInstance().setDataBykeyValue(context, "PendingBatch", Gson().toJson(pendingBatch))

                } else {
                    // When ten are already queued, those ten are sent and the current record is
                    // held back. Only the first callback stores a fresh list containing just that
                    // record. The second callback does nothing, so in that path the ten stay
                    // stored for the next call and the current record is not saved.
                    val mobileApi = MobileApi()
                    mobileApi.logLogStat(pendingBatch, {
                        pendingBatch = mutableListOf()
                        pendingBatch.add(statsPayload)
                        Utility.getInstance().setDataBykeyValue(context, "PendingBatch", Gson().toJson(pendingBatch))
                    }, {})
                }
            } catch (e: Exception) {
            }
        }

        /**
         * A missing or empty stored value yields a new empty list. Otherwise the JSON is parsed
         * with Gson. Malformed JSON makes Gson throw, which this method does not catch, so it
         * reaches the caller's catch block.
         */
        fun currentPendingBatch(context: Context): MutableList<LogStatData> {
            val currentBatchString = Utility.getInstance().getDataByKey(context, "PendingBatch", "")
            if (currentBatchString == null || currentBatchString.isEmpty()) {
                return mutableListOf()
            } else {
                val currentBatch: MutableList<LogStatData> =
                    Gson().fromJson(currentBatchString, object : TypeToken<MutableList<LogStatData>>() {}.type)
                return currentBatch
            }
        }
    }
}

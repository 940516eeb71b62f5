/*
 * Callback through which the presenter hands the view a notification list, which may be null.
 */
package co.raldeza.raldeza.activity.Notification

import io.swagger.client.model.NotificationMessageData

interface NotificationViewInterface {
    fun LoadNotificationList(list: List<NotificationMessageData>?)


}

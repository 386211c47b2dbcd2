/*
 * A Jackson type token that lets Api.mapper convert one JSON element into a NotificationSchedule.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.NotificationSchedule
import com.fasterxml.jackson.core.type.TypeReference

class NotificationScheduleTypeRef : TypeReference<NotificationSchedule>()

/*
 * Receives Firebase Cloud Messaging events: each new token is saved in preferences under
 * "push_token", and each message is handed to the application and then shown as a notification. On
 * a message, the application's push counter is bumped and the data posted to lastPush before the
 * notification permission check, so in-app observers get the data even when nothing is shown. With
 * permission, both notification channels are rebuilt, and a notification that opens RootActivity
 * is built from the message data and posted under an ID taken from threadId.
 */
package care.photon.photonplus.util

import android.Manifest
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.PendingIntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import care.photon.photonplus.R
import care.photon.photonplus.activities.RootActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FCMManager: FirebaseMessagingService(), LifecycleEventObserver {
  /**
   * Lazy so Preferences is built only on first use, after the service is attached and
   * applicationContext is available.
   */
  val preference by lazy { Preferences(applicationContext) }
  private var isAppInForeground = false


  override fun onNewToken(token: String) {
    super.onNewToken(token)
    preference.put("push_token", token)
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // True for STARTED and RESUMED, so a visible but paused owner still counts as foreground.
    isAppInForeground = source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
  }

  override fun onMessageReceived(message: RemoteMessage) {
    super.onMessageReceived(message)
    (application as PhotonApplication).apply {
      pushNonce.getAndIncrement()
      lastPush.postValue(message.data)
      if (ActivityCompat.checkSelfPermission(this@FCMManager,
          Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
      )
        return
      // Clean channel
      NotificationManagerCompat.from(this).deleteNotificationChannel(AppConstants.PUSH_CHANNEL_PATIENTS)
      NotificationManagerCompat.from(this).deleteNotificationChannel(AppConstants.PUSH_CHANNEL_SYSTEM)
      // Points at the raw resource named photon in this app's package, used as the sound for both
      // channels and the notification.
      val soundUri: Uri = Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(this.packageName)
        .appendPath("raw").appendPath("photon")
        .build()
      val soundAttributes = AudioAttributes.Builder()
        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
        .build()
      // Patients gets high importance, so its notifications can appear as heads-up; System stays
      // at default importance.
      val patientsChannel = NotificationChannelCompat
        .Builder(AppConstants.PUSH_CHANNEL_PATIENTS, NotificationManagerCompat.IMPORTANCE_HIGH)
        .setName("Patients")
        .setImportance(NotificationManagerCompat.IMPORTANCE_HIGH)
        .setShowBadge(true)
        .setSound(soundUri, soundAttributes)
        .setLightColor(Color.rgb(0x1B, 0x6A, 0xA5))
        .build()
      val systemChannel = NotificationChannelCompat
        .Builder(AppConstants.PUSH_CHANNEL_SYSTEM, NotificationManagerCompat.IMPORTANCE_DEFAULT)
        .setName("System")
        .setShowBadge(true)
        .setSound(soundUri, soundAttributes)
        .setLightColor(Color.rgb(0x1B, 0x6A, 0xA5))
        .build()
      NotificationManagerCompat.from(this)
        .createNotificationChannelsCompat(mutableListOf(patientsChannel, systemChannel))
      val notificationResultIntent = Intent(this@FCMManager, RootActivity::class.java).apply {
        // NEW_TASK lets an activity start from this service's context; CLEAR_TOP finishes any
        // activities above an existing RootActivity in its task.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
      }
      // The fixed request code and FLAG_UPDATE_CURRENT make every push reuse one PendingIntent,
      // updated in place; false makes it immutable.
      val notificationResultPendingIntent = PendingIntentCompat.getActivity(applicationContext,
        41829,
        notificationResultIntent,
        PendingIntent.FLAG_UPDATE_CURRENT,
        false
      )
      // Every message is posted on the patients channel; the text falls back to a generic line
      // when the data has no "body" entry.
      val notification = NotificationCompat.Builder(applicationContext, AppConstants.PUSH_CHANNEL_PATIENTS)
        .setContentTitle("Photon+")
        .setContentText(message.data["body"] ?: "You have a new notification in Photon+")
        .setSound(soundUri)
        .setAutoCancel(true)
        .setSmallIcon(R.drawable.push_icon)
        .setContentIntent(notificationResultPendingIntent)
        .build()

      // A missing threadId gives ID 0, so such pushes replace one another, as do pushes that share
      // a threadId.
      val id = message.data["threadId"]?.let { it.toInt() }
      _e(this@FCMManager, "Push Thread ID: $id")
      NotificationManagerCompat.from(applicationContext)
        .notify(id ?: 0, notification)
      // Logs each data entry only after the notification is posted; when permission is denied, the
      // early return skips this logging.
      for ((key, value) in message.data) { _e(this@FCMManager, "Push Data: $key = $value") }
    }
  }
}

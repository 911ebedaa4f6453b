package com.onesignal;

/**
 * Stand-in for OneSignal 3.x's OSNotificationOpenResult: the notification that was opened.
 */
public class OSNotificationOpenResult {
}

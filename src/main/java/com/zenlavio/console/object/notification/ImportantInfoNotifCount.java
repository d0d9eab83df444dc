package com.zenlavio.console.object.notification;

import app.notification.InfoNotifPriorityCount;

/**
 * The number of important notifications of one priority, as NotificationDao counts them; the
 * readers take them as InfoNotifPriorityCount.
 */
public class ImportantInfoNotifCount extends InfoNotifPriorityCount {
}

/*
 * Holds a LiveData of NotificationPriority summaries as a public field that observers can read.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.notification.NotificationPriority;

public class NotificationViewModel extends ViewModel {
    public LiveData<NotificationPriority> notificationItems;

}

package com.zenlavio.console.object.notification;

/**
 * The number of important notifications of one kind, as NotificationDao counts them.
 */
public class ImportantInfoNotifCount {
    public int kind;

    public int count;
}

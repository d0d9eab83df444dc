package app.notification;

/**
 * How many unread notifications carry one priority (10 or 20), as the badge sources read them.
 */
public class InfoNotifPriorityCount {
    public int priority;
    public int count;
}

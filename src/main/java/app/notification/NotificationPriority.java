package app.notification;

/**
 * Sums three counts and ranks by the last non-zero one. For example, (4,0,2) gives total 6 and
 * priority 20, and all zeros give total 0 and priority 1.
 */
public class NotificationPriority {
    public int priority;
    public int total;

    public NotificationPriority(int p1, int p2, int p3) {
        this.total = p1 + p2 + p3;
        if (p3 != 0) {
            this.priority = 20;
        } else if(p2 != 0) {
            this.priority = 10;
        } else {
            this.priority = 1;
        }
    }

}

/*
 * Turns the flat notification fields gathered on this builder into a NotificationWrapper. The
 * wrapper pairs a NotificationRecord of shared fields with a NotificationItem subtype picked by
 * kind, and each subtype takes only the fields it needs.
 */
package app.notification;

public class NotificationItemBuilder extends NotificationEntity {
    public Integer transactionId;

    public String cmText;

    public String transactionName;

    public Integer gaId;

    public String gaName;

    public Integer titleId;

    public Integer userId;

    public String userName;

    /**
     * The record is built for every kind, but the item stays null for any kind not listed below,
     * so users of the wrapper must allow a null item.
     */
    public NotificationWrapper build () {

        NotificationRecord record = new NotificationRecord(notId,itemId,date,kind,seen,thumbnailUrl,userId,userName);

        NotificationItem item = null;
        // Cases reuse fields differently: gaName feeds the game, title, campaign and kind 7 items,
        // while transactionId is read only by kinds 1, 2 and 3.
        switch (kind) {
            case 2:
                item = new TransactionItem(notId,cmText,transactionId,transactionName);
                break;

            case 11:
                    item = new GameNotificationItem(notId,gaName);
                    break;

            case 1:
                    item = new TransactionIdItem(notId,transactionId,transactionName);
                    break;

            case 6:
                    item = new GameTitleItem(notId,titleId,gaName);
                    break;

            case 5:
                    item = new GameTitleNotificationItem(notId,titleId,gaName);
                    break;

            case 4:
                item = new CampaignItem(notId,cmText,gaId,gaName);
                break;

            case 3:
                item = new TransactionDetailItem(notId,cmText,transactionId,transactionName);
                break;

            case 10:
                item = new CampaignSubItem(notId,cmText,gaId,gaName);
                break;

            case 7:
                item = new TransactionNotificationItem(notId,transactionName,gaId,gaName);
                break;

            // An important notification's text (its link is read by id when it is opened).
            case 50:
                item = new TextNotificationItem(notId,cmText,null,0);
                break;

        }
        return new NotificationWrapper(record,item);
    }

}

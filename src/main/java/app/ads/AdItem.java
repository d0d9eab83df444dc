/*
 * Describes one ad slot: the network that serves it, where it goes in a list, and its width. Gson
 * fills it from JSON, or the constructor builds it directly. getLayoutId picks the layout from
 * network and width. setLink creates empty details when none exist.
 */
package app.ads;

import app.model3.Identifiable;

import com.zenlavio.console.helper.ItemIdUtils;

import com.google.gson.annotations.SerializedName;

public class AdItem implements Identifiable
{
    @SerializedName("order_id") public int orderId;
    @SerializedName("net") public int network;
    @SerializedName("tkn") public String token;
    /**
     * Index of the content item that AdEntry.buildEntries places this ad in front of.
     */
    @SerializedName("pos") private int position;
    @SerializedName("loc") private int location;
    @SerializedName("ad_typ") private int type;
    @SerializedName("full_w") public int fullWidth;
    @SerializedName("ad_log_data") private String logData;
    @SerializedName("ad_ful_det") private AdDetails details;
    public boolean shown;
    public boolean clicked;
    public AdDetails getDetails()
    {
        return details;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof AdItem)
        {
            // Only another AdItem can be equal. The comparison itself is done by
            // ItemIdUtils.isSameItem.
            return ItemIdUtils.isSameItem(this, o);
        }
        return false;
    }

    public AdItem(int orderId, int network, String token, int position, int fullWidth, int type)
    {
        this.orderId = orderId;
        this.network = network;
        this.token = token;
        this.fullWidth = fullWidth;
        details = null;
        this.position = position;
        this.type = type;
    }

    public int getPosition() { return position; }
    public int getType() { return type; }

    @Override
    public int getId()
    {
        return orderId;
    }

    // ids by ad network, full or small width
    public final Integer getLayoutId()
    {
        boolean full = isFullWidth();
        // Any other network gives null, which AdEntry.getLayoutId turns into -1.
        return network == 2 ? Integer.valueOf(full ? 30112 : 30111) :
                network  == 1 ? Integer.valueOf(full ? 30114 : 30113) :
                network  == 5 ? Integer.valueOf(full ? 30201 : 30200) :
                network == 8 ? Integer.valueOf(full ? 30205 : 30204) : null;
    }

    public int getLocation()
    {
        return location;
    }

    public String getLogData() { return logData; }

    public boolean isFullWidth()
    {
        // Only the value 1 counts as full width. Any other value selects the small layout.
        return fullWidth == 1;
    }

    public void setLink(String link)
    {
        // Details are null after the constructor and for JSON without ad_ful_det. An empty
        // AdDetails is created here to hold the link.
        if(details == null)
        {
            details = new AdDetails();
        }

        details.setLink(link);
    }
}

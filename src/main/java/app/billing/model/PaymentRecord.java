/*
 * Entry pairing an amount string with a User. Its identity, used by equals and by list diffing, is
 * the user's id.
 */
package app.billing.model;

import app.model3.Identifiable;
import com.zenlavio.console.helper.ItemDiffCallback;
import com.zenlavio.console.helper.ItemIdUtils;
import com.zenlavio.console.object.User;

import java.util.Arrays;

public class PaymentRecord implements Identifiable {

    /**
     * DiffUtil callback for PaymentRecord lists. It is made by casting an ItemDiffCallback built
     * with null through the raw type, which compiles with an unchecked warning.
     */
    public static androidx.recyclerview.widget.DiffUtil.ItemCallback<PaymentRecord> CREATOR =
            (androidx.recyclerview.widget.DiffUtil.ItemCallback<PaymentRecord>) (androidx.recyclerview.widget.DiffUtil.ItemCallback) new ItemDiffCallback(null);

    @com.google.gson.annotations.SerializedName(value = "amnt")
    private String amount;

    @com.google.gson.annotations.SerializedName(value = "usr")
    private User user;

    public String getAmount() {
        return amount;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PaymentRecord && ItemIdUtils.isSameItem(this, obj);
    }

    public User getUser() {
        return user;
    }

    @Override
    public int getId() {
        // Dereferences user, so a record parsed without a "usr" key throws NullPointerException
        // here.
        return user.getId();
    }

    @Override
    public int hashCode() {
        // Hashes only the user, so records of the same user share a hash whatever their amounts.
        return Arrays.hashCode(new Object[]{user});
    }
}

/*
 * Holds the conditions background work waits for: network type, charging, idle, battery, storage
 * and content URI triggers with their delays. Instances come from the builder, the no-argument
 * constructor or a copy of another instance. equals and hashCode both cover every field, so equal
 * settings also hash alike.
 */
package app.work2;

import android.os.Build;

import androidx.work.Constraints.ContentUriTrigger;
import androidx.work.NetworkType;

import java.util.HashSet;
import java.util.Set;

public final class Constraints {
    /**
     * Built from a fresh Builder: no network needed, all flags false, no URI triggers and both
     * delays at -1.
     */
    public static final Constraints DEFAULT = new Builder().build();

    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;

    public boolean requiresCharging;

    public boolean requiresDeviceIdle;

    public boolean requiresBatteryNotLow;

    public boolean requiresStorageNotLow;

    /**
     * -1 marks a delay that has not been set; the builder starts from the same value.
     */
    public long contentTriggerUpdateDelayMillis = -1;

    public long contentTriggerMaxDelayMillis = -1;

    public Set<ContentUriTrigger> contentUriTriggers = new HashSet<>();

    public static final class Builder {
        public NetworkType networkType = NetworkType.NOT_REQUIRED;
        public long contentTriggerUpdateDelayMillis;
        public long contentTriggerMaxDelayMillis;

        public Set<ContentUriTrigger> contentUriTriggers = new HashSet<>();

        public Builder() {
            contentTriggerUpdateDelayMillis = -1;
            contentTriggerMaxDelayMillis = -1;
        }


        public Constraints build() {
            return new Constraints(this);
        }

    }

    public Constraints() {
        requiresBatteryNotLow = false;
        requiresCharging = false;
        requiredNetworkType = NetworkType.NOT_REQUIRED;
        requiresDeviceIdle = false;
        requiresStorageNotLow = false;
        contentTriggerUpdateDelayMillis = -1;
        contentTriggerMaxDelayMillis = -1;
        // Replaces the set made by the field initializer with another empty one.
        contentUriTriggers = new HashSet<>();
    }

    /**
     * Only the network type and, on API 24 and above, the URI triggers and delays are read from
     * the builder, and the four requirement flags are false. Below API 24 the trigger set stays
     * empty and both delays keep -1.
     */
    public Constraints(Builder builder) {
        requiresBatteryNotLow = false;
        final int sdk = Build.VERSION.SDK_INT;
        requiresCharging = false;

        requiredNetworkType = builder.networkType;
        requiresDeviceIdle = false;
        requiresStorageNotLow = false;
        if (sdk >= 24) {
            // The builder's set object itself is stored, so later changes to that set show up
            // here.
            contentUriTriggers = builder.contentUriTriggers;
            contentTriggerUpdateDelayMillis = builder.contentTriggerUpdateDelayMillis;
            contentTriggerMaxDelayMillis = builder.contentTriggerMaxDelayMillis;
        }
    }

    /**
     * Copies the flags and network type; the trigger set is shared rather than duplicated.
     */
    public Constraints(Constraints other) {
        requiresBatteryNotLow = other.requiresBatteryNotLow;
        requiresCharging = other.requiresCharging;
        requiredNetworkType = other.requiredNetworkType;
        requiresDeviceIdle = other.requiresDeviceIdle;
        requiresStorageNotLow = other.requiresStorageNotLow;
        contentUriTriggers = (Set<ContentUriTrigger>) other.contentUriTriggers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, not just an assignable type.
        if (o == null || Constraints.class != o.getClass()) return false;

        Constraints that = (Constraints) o;

        if (requiresBatteryNotLow != that.requiresBatteryNotLow) return false;
        if (requiresCharging != that.requiresCharging) return false;
        if (requiresDeviceIdle != that.requiresDeviceIdle) return false;
        if (requiresStorageNotLow != that.requiresStorageNotLow) return false;
        if (contentTriggerUpdateDelayMillis != that.contentTriggerUpdateDelayMillis) return false;
        if (contentTriggerMaxDelayMillis != that.contentTriggerMaxDelayMillis) return false;
        if (requiredNetworkType != that.requiredNetworkType) return false;
        // Set equality, so the order triggers were added in does not matter.
        return contentUriTriggers.equals(that.contentUriTriggers);
    }

    @Override
    public int hashCode() {
        int result = requiredNetworkType.hashCode();
        result = 31 * result + (requiresBatteryNotLow ? 1 : 0);
        result = 31 * result + (requiresCharging ? 1 : 0);
        result = 31 * result + (requiresDeviceIdle ? 1 : 0);
        result = 31 * result + (requiresStorageNotLow ? 1 : 0);
        // Each long is folded into an int by XOR-ing its high and low 32 bits; for -1, the shifted
        // value is 0x00000000FFFFFFFF and the XOR's low half is 0, so an unset delay adds 0.
        result = 31 * result + (int) (contentTriggerUpdateDelayMillis ^ (contentTriggerUpdateDelayMillis >>> 32));
        result = 31 * result + (int) (contentTriggerMaxDelayMillis ^ (contentTriggerMaxDelayMillis >>> 32));
        result = 31 * result + contentUriTriggers.hashCode();
        return result;
    }
}

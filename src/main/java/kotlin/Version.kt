package kotlin

/**
 * A `major.minor.patch` version whose components must each lie in 0..255.
 */
public class Version(
    @JvmField public val major: Int,
    @JvmField public val minor: Int,
    @JvmField public val patch: Int
) : Comparable<Version> {
    /**
     * The three components packed into a single int, used for comparison.
     */
    @JvmField
    public val versionCode: Int

    init {
        // Each component must fit one byte of versionCode; a minor of 256 would spill into the
        // major's bits.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
        // Example: 1.4.31 packs to 65536 + 1024 + 31 = 66591.
        versionCode = (major shl 16) + (minor shl 8) + patch
    }

    /**
     * Returns the version as `major.minor.patch`.
     */
    public override fun toString(): String {
        return "$major.$minor.$patch"
    }

    /**
     * Codes stay below 2^24, so this subtraction cannot overflow.
     */
    public override fun compareTo(other: Version): Int = this.versionCode - other.versionCode

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val version = other as? Version ?: return false
        return this.versionCode == version.versionCode
    }

    public override fun hashCode(): Int = versionCode

    public companion object {
        @JvmField
        public val CURRENT: Version = Version(1, 4, 31)
    }
}

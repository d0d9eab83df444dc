package config;

/** The user's special permissions from the server's last config, also stored as "spec_perm". */
public final class SpecialPermissions {

    public static int[] value;

    private SpecialPermissions() {
    }
}

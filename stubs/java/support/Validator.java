package support;

/** Stand-in for an SDK's config check: a config is usable once it is set. */
public final class Validator {
    private Validator() {
    }

    public static boolean isValid(Object config) {
        return config != null;
    }
}

package config;

/**
 * The switches of the running process that the server's config and the provider set and the
 * screens read.
 */
public final class Preferences {

    private static Preferences instance;

    /**
     * Whether ads may open external links (the config's adExternalLinkId is 1): LinkOpener's
     * "link redirect enabled" switch.
     */
    public boolean adExternalLink;
    /** Whether support is enabled (the sync's "supp_enbl" is 1): the FAQ page's "show fab" switch. */
    public boolean supportEnabled;

    private Preferences() {
    }

    public static synchronized Preferences getInstance() {
        if (instance == null) instance = new Preferences();
        return instance;
    }
}

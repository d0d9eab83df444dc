package config;

/** The title logo from the server's last config (its changelog), also stored as "title_logo". */
public final class TitleLogo {

    public static String value;

    private TitleLogo() {
    }
}

package app.billing.model;

/**
 * Response model holding an array of ConsoleItem entries under "consoles".
 */
public class ConsoleListResponse {
    @zc.b_2("consoles")
    private ConsoleItem[] consoles;
}

package app.billing.model;

/**
 * The details of the trick being edited, held by TrickEditState.detailsRequest.
 */
public class TrickDetails {
}

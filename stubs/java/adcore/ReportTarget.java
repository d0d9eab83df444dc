/*
 * Stand-in for an internal of the Google Mobile Ads SDK, which no registry serves, under the name
 * the app's ads2.AdTask uses: where a report of the SDK's timings goes: value is its address.
 */
package adcore;

public class ReportTarget {

    public String value;
}

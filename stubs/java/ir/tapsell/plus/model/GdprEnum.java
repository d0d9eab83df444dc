/*
 * Stand-in for the Tapsell Plus ad SDK's list of the user's consent (ir.tapsell.plus.model).
 */
package ir.tapsell.plus.model;

public enum GdprEnum {
    UNKNOWN_USER_CONSENT
}

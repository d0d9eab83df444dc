/*
 * Stand-in for the Tapsell Plus ad SDK's list of ad networks (ir.tapsell.plus.model).
 */
package ir.tapsell.plus.model;

public enum AdNetworks {
    TAPSELLPLUS
}

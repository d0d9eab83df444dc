/*
 * Stand-in for the Tapsell Plus ad SDK's list of the state of an ad request (ir.tapsell.plus.model).
 */
package ir.tapsell.plus.model;

public enum RequestStateEnum {
    UNKNOWN, SEND_REQUEST, IN_REQUEST, IS_READY, DELIVERED, FINISHED
}

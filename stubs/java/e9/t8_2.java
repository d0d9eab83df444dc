/*
 * Stand-in for the Tapsell Plus ad SDK's internals (e9.t8_2, as the files name it), which no
 * registry serves: whether a zone's stored request state may be used.
 */
package e9;

public interface t8_2 {

    boolean a(ie.f_2 zoneState);
}

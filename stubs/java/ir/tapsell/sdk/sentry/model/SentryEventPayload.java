/*
 * Stand-in for the Tapsell ad SDK's server models (ir.tapsell.sdk.sentry.model), which no registry serves:
 * a crash report the SDK sends. The ad service is not rebuilt, so it carries nothing.
 */
package ir.tapsell.sdk.sentry.model;

public class SentryEventPayload {
}

/*
 * Stand-in for Firebase Remote Config's container of fetched values, which no registry serves;
 * the app hands it on and compares the times two containers were fetched.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public class ConfigContainer {

    public final Date fetchTime = new Date();

    public Date getFetchTime() {
        return fetchTime;
    }
}

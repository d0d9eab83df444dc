package com.zenlavio.console;

import android.content.AsyncQueryHandler;

import org.robolectric.annotation.Implements;

/**
 * The device's AsyncQueryHandler (robolectric.properties names it for every run): Robolectric's
 * own shadow runs each query at once on the calling thread, where Room refuses a query on the main
 * thread (the sign-in form's sync); without it the framework's class runs the query on its worker
 * thread and answers on the caller's looper, as Android does.
 */
@Implements(AsyncQueryHandler.class)
public class DeviceAsyncQueryHandler {
}

package com.bradano;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Gives the test JVM the default uncaught-exception handler that an Android process always has.
 * Crashlytics hands an uncaught exception on to the default handler, and ends the process when
 * there is none; here the exception is printed, as the JVM does without a handler.
 */
public class DefaultExceptionHandler extends RunListener {
    @Override
    public void testStarted(Description description) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                e.printStackTrace();
            });
        }
    }
}

/*
 * Runs the LaunchApp test class with JUnitCore from a plain main method, prints each failure's
 * stack trace, and exits with 0 on success or 1 otherwise.
 */
package com.torlevo.torlevo.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The README's start command runs this: the app from its launcher, under Robolectric. */
public class RunApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(LaunchApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}

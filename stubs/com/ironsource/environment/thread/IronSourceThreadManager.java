// Stand-in for the ironSource SDK type com.ironsource.environment.thread.IronSourceThreadManager: called members only.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {
    public static void b(Runnable task, CountDownLatch latch) {
    }
}

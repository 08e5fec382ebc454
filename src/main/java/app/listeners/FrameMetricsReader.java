/*
 * Static helpers that each pass one fixed metric id to FrameMetrics.getMetric and return its raw
 * long; no state is kept.
 */
package app.listeners;

import android.view.FrameMetrics;

/**
 * Reads single durations from {@link FrameMetrics} values.
 */
public final class FrameMetricsReader {

    public static long getTotalDuration(FrameMetrics fm) {
        return fm.getMetric(8);
    }

    public static long getDrawDuration(FrameMetrics fm) {
        return fm.getMetric(4);
    }

    public static long getCommandIssueDuration(FrameMetrics fm) {
        return fm.getMetric(6);
    }
}

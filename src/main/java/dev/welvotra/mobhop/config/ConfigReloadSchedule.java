package dev.welvotra.mobhop.config;

/**
 * Decides when the on-disk config is worth re-checking.
 * <p>
 * The on-disk timestamp is only read when a check is due - one stat per poll
 * interval, never per AI tick. A change is any difference from the last seen
 * timestamp, so an edit is caught even when a filesystem writes coarse or even
 * backwards-stepping timestamps.
 */
public final class ConfigReloadSchedule {

    private static final long MILLIS_PER_SECOND = 1000L;

    private long nextCheckMillis;
    private long knownModifiedMillis;

    /**
     * Returns whether enough time has passed since the last accepted check, and
     * accepts this one by moving the next-check instant a full interval ahead.
     *
     * @param nowMillis       the current time in milliseconds
     * @param intervalSeconds how long to wait between two accepted checks
     * @return whether the config timestamp should be read now
     */
    public boolean isCheckDue(long nowMillis, int intervalSeconds) {
        if (nowMillis < nextCheckMillis) {
            return false;
        }
        // The next instant is measured from this call rather than from the missed one, so a long
        // stall yields one check, not a burst. Example: now 10000 ms and 5 s gives the next check
        // at 15000 ms.
        nextCheckMillis = nowMillis + intervalSeconds * MILLIS_PER_SECOND;
        return true;
    }

    /**
     * Returns whether the on-disk timestamp differs from the last seen one, and
     * records it so the same edit is not reported twice.
     *
     * @param modifiedMillis the current last-modified time of the config file
     * @return whether the file changed since the last check
     */
    public boolean hasFileChanged(long modifiedMillis) {
        // Inequality rather than a newer-than test, so a timestamp that steps backwards still
        // counts as an edit. A missing file reads as 0 and is a change once, after which it is not
        // reported again.
        if (modifiedMillis == knownModifiedMillis) {
            return false;
        }
        knownModifiedMillis = modifiedMillis;
        return true;
    }
}

/*
 * Value event naming a tab index and a time in milliseconds. Two events are equal only if both
 * fields match, so two requests for the same tab made at different times are not equal.
 */
package app.event;

public final class SwitchTabEvent {
    public final long time;
    public final int tabIndex;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SwitchTabEvent) {
                SwitchTabEvent switchTabEvent = (SwitchTabEvent) obj;
                if (this.tabIndex == switchTabEvent.tabIndex && this.time == switchTabEvent.time) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.tabIndex * 31) + Long.hashCode(this.time);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SwitchTabEvent(tabIndex=");
        builder.append(this.tabIndex);
        builder.append(", time=");
        builder.append(this.time);
        builder.append(")");
        return builder.toString();
    }

    // Bit 1 of defaults selects tab index 1, bit 2 selects the current time.
    public SwitchTabEvent(int tabIndex, long time, int defaults) {
        // With the default constructor, defaults is 3, so both bits are set and the event gets
        // tabIndex 1 and the current time. With defaults 0, both arguments are kept as given.
        long resolvedTime = (defaults & 2) != 0 ? System.currentTimeMillis() : time;
        int resolvedTabIndex = (defaults & 1) != 0 ? 1 : tabIndex;
        this.tabIndex = resolvedTabIndex;
        this.time = resolvedTime;
    }

    /**
     * The 0 and 0L are ignored, because defaults 3 replaces both of them.
     */
    public SwitchTabEvent() {
        this(0, 0L, 3);
    }
}

/*
 * Posted on EventBus. The fields are public and final, so the getters only read position and
 * hidden back.
 */
package unnamed;

/**
 * Hides or shows the media frame of the draw page at a position.
 */
public class FrameVisibilityEvent extends BusEvent {
    public final int position;
    public final boolean hidden;

    public FrameVisibilityEvent(int position, boolean hidden) {
        this.position = position;
        this.hidden = hidden;
    }

    public int getPosition() {
        return position;
    }

    public boolean isHidden() {
        return hidden;
    }
}

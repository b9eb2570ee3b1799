package actions;

/** One value slot (kind 28: BitmapImageSetter's placeholder bitmap). */
public final class BottomActionCallback {
    public final int kind;
    public Object value;

    public BottomActionCallback(int kind) {
        this.kind = kind;
    }
}

/*
 * Picker kinds, each carrying a fixed int code equal to its ordinal plus one.
 */
package media.picker;

public enum PickerType {
    IMAGE(1),
    VIDEO(2),
    AUDIO(3),
    DOC(4),
    FILE_TYPE_WITH_SYSTEM_VIEW(5),
    PHOTO_PICKER(6),
    VIDEO_PICKER(7),
    PHOTO_VIDEO_PICKER(8);

    public final int value;

    PickerType(int i) {
        this.value = i;
    }
}

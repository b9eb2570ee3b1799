// Stand-in for the Lassi media picker's builder (not served); called members only.
package builder;

import android.content.Context;
import android.content.Intent;
import com.melvora.domain.media.LassiOption;
import crop.CropShape;
import media.picker.PickerType;

/**
 * Setters here ignore their argument and build returns an empty Intent, whereas Lassi's builder
 * keeps each setting and returns an intent that opens its picker.
 */
public class LassiPickerBuilder {
    public LassiOption lassiOption;
    public int toolbarTitleColor;
    public int statusBarColor;
    public int buttonBackgroundColor;
    public int buttonTextColor;
    public int flashColor;
    public int titleTextColor;
    public int captionTextColor;
    private final Context context;

    public LassiPickerBuilder(Context context) {
        this.context = context;
    }

    public LassiPickerBuilder setSelectionLimit(int limit) { return this; }

    public LassiPickerBuilder setGridSize(int size) { return this; }

    public LassiPickerBuilder setPickerType(PickerType type) { return this; }

    public LassiPickerBuilder setCropShape(CropShape shape) { return this; }

    public LassiPickerBuilder setAspectRatio(int x, int y) { return this; }

    public LassiPickerBuilder setOpenImageCropperImmediately(boolean open) { return this; }

    public LassiPickerBuilder setMaxFileSize(long size) { return this; }

    public LassiPickerBuilder setSupportedFileTypes(String... types) { return this; }

    public LassiPickerBuilder setGalleryVideoPreview(boolean preview) { return this; }

    public LassiPickerBuilder setGalleryImagePreview(boolean preview) { return this; }

    /** The picker screen's intent. */
    public Intent build() {
        return new Intent();
    }
}

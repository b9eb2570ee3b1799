// Stand-in for the Lassi cropper's image view (library not served): called members only.
package com.melvora.presentation.cropper;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public void setImageUriAsync(Uri uri) {
        setImageURI(uri);
    }
}

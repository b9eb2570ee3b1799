// Stand-in for the Lassi cropper's crop screen (library not served): called members only.
package com.melvora.presentation.cropper;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

public class CropImageActivity extends AppCompatActivity {
    public Uri c;
    public CropImageView e;

    /** Ends the crop screen without a picture. */
    public void p() {
        setResult(RESULT_CANCELED);
        finish();
    }
}

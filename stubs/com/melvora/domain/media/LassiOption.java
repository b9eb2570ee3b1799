// Stand-in for the Lassi picker's source option (not served); names as ParcelCreator reads them.
package com.melvora.domain.media;

public enum LassiOption {
    CAMERA,
    GALLERY,
    CAMERA_AND_GALLERY
}

// Stand-in for the Lassi cropper's crop shape (not served).
package crop;

public enum CropShape {
    RECTANGLE,
    OVAL
}

// Stand-in for CameraX's Exif wrapper: reads the rotation from the ExifInterface it is given.
package imageutil;

import exif.ExifInterface;
import format.FormatHolder;

public class Exif {
    public static final FormatHolder DATE_FORMAT = new FormatHolder("yyyy:MM:dd");
    public final ExifInterface exif;

    public Exif(ExifInterface exif) { this.exif = exif; }

    /** Clockwise rotation in degrees that the orientation tag records (6, 7: 90; 3, 4: 180; 5, 8: 270). */
    public int getRotation() {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case 6: case 7: return 90;
            case 3: case 4: return 180;
            case 5: case 8: return 270;
            default: return 0;
        }
    }
}

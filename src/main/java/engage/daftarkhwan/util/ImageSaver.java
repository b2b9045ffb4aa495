/*
 * Writes a bitmap as PNG, replacing any existing file content, and PNG ignores the quality value.
 * The finally block closes the stream even when compress or flush throws, and the IOException
 * still reaches the caller.
 */
package engage.daftarkhwan.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver
{
    public static void saveBitmapToFile(Bitmap bitmap, File file, int quality) throws IOException
    {
        final FileOutputStream fOut = new FileOutputStream(file);
        try
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, fOut);
            fOut.flush();
        }
        finally
        {
            fOut.close();
        }
    }
}

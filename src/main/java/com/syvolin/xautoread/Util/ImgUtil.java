/*
 * Turns a view into a PNG file in two steps: render it into a bitmap, then write that bitmap into
 * the app's private files folder.
 */
package com.syvolin.xautoread.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.syvolin.xautoread.App.MyApp;

import java.io.File;
import java.io.FileOutputStream;

public class ImgUtil {

    // Draws the view, at its laid-out size, into a new bitmap.
    public static Bitmap viewToBitmap(View view) {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the bitmap as "<name>.png" in the app's files folder and returns its path, or "" when
     * it can't be written.
     */
    public static String saveBitmpToAPPFile(Bitmap bitmap, String name) {
        // An existing file of the same name is overwritten.
        File file = new File(MyApp.getContext().getFilesDir(), name + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

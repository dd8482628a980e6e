/*
 * Static helpers for bitmaps and drawables. They draw a bitmap into a box by tiling, stretching,
 * fitting or center-cropping, using Canvas transforms that are saved and restored around each
 * draw. They also composite drawables into new BitmapDrawables and resolve a file path from
 * content, file and document Uris through ContentResolver queries. Further helpers decode a file
 * with power-of-two subsampling and EXIF rotation, and produce rounded-corner, center-cropped and
 * PNG-encoded results. drawDrawableWithMode dispatches to the drawing helpers by the MODE_
 * constants, and loadRotatedBitmap chains readImageRotation, decodeSampledBitmap and rotateBitmap.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.quavafen.template.StringCipher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImageUtils {
    private static final String TAG = StringCipher.decrypt("");
    /**
     * Mode values read by drawDrawableWithMode; any other value draws nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;

    /**
     * Sets the matrix so that an object of size [varSrcWidth, varSrcHeight]
     * fills the bounds [left, top, right, bottom], enlarged by one percent.
     */
    public static void setMatrixToFit(Matrix matrix, int varSrcWidth, int varSrcHeight,
                                      int left, int top, int right, int bottom) {
        // setTranslate followed by preScale scales source coordinates first and then shifts them,
        // so source (0,0) lands at (left, top). Example: a 100x50 source into (0,0,200,100) gets a
        // scale of 2.02 on both axes, covering 202x101 and overshooting the box by one percent.
        matrix.setTranslate(left, top);
        final double matchFactor = 1.01;
        matrix.preScale((float) ((right - left) * matchFactor / varSrcWidth), (float) ((bottom - top) * matchFactor / varSrcHeight));
    }

    /**
     * Scale a bitmap by a specified factor, use carefully to avoid OutOfMemory exception
     */
    public static Bitmap scaleBitmapByFactor(Bitmap source, float factor) {
        // The scaled sizes are truncated to int, so a factor of 0.5 on 101x51 asks for 50x25.
        return scaleBitmapToSize(source, (int) (source.getWidth() * factor), (int) (source.getHeight() * factor));
    }

    public static Bitmap scaleBitmapToSize(Bitmap source, int newWidth, int newHeight) {
        Bitmap scaled = null;

        if (source == null) {
            Log.i(TAG, StringCipher.decrypt(""));
            return null;
        }

        // The same instance is returned when the size is unchanged, so callers cannot assume they
        // hold a separate copy that is safe to recycle independently.
        if (newWidth == source.getWidth() && newHeight == source.getHeight()) {
            return source;
        }

        // Filtering is on. Any OutOfMemoryError or other exception, such as a non-positive size,
        // is logged and leaves the result null.
        try {
            scaled = Bitmap.createScaledBitmap(source, newWidth, newHeight, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG, StringCipher.decrypt(""));
        } catch (Exception e) {
            Log.i(TAG, StringCipher.decrypt(""));
        }

        return scaled;
    }

    /**
     * Only shrinks, never enlarges: a bitmap that fits inside the box is drawn at its natural
     * size, centered.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();
        int dstWidth = right - left;
        int dstHeight = bottom - top;
        canvas.save();
        if (bWidth > dstWidth || bHeight > dstHeight) {
            float scale;
            float scaleWidth = dstWidth / (float) bWidth;
            float scaleHeight = dstHeight / (float) bHeight;
            // Comparing cross-multiplied sides picks the limiting dimension without float
            // division. Example: a 400x300 bitmap in a 200x200 box gives 60000 against 80000, so
            // the width ratio 0.5 wins and the bitmap is drawn 200x150 with dy = 25.
            if (dstWidth * bHeight > dstHeight * bWidth) {
                scale = scaleHeight;
            } else {
                scale = scaleWidth;
            }
            // Offsets are measured in box pixels, and translate is applied before scale, so
            // drawing at (0,0) after the scale lands centered.
            int dx = (dstWidth - (int) (bWidth * scale)) / 2;
            int dy = (dstHeight - (int) (bHeight * scale)) / 2;

            canvas.translate(left + dx, top + dy);
            canvas.scale(scale, scale);
        } else {
            int dx = (dstWidth - bWidth) / 2;
            int dy = (dstHeight - bHeight) / 2;
            canvas.translate(left + dx, top + dy);
        }

        canvas.drawBitmap(bitmap, 0, 0, paint);
        // restore undoes the translate and scale, leaving the caller's canvas matrix as it was.
        canvas.restore();
    }

    /**
     * Output size is the background's intrinsic size. The foreground is drawn at its own intrinsic
     * size at the top-left, so any part larger than the background is cut off. A drawable with no
     * intrinsic size (-1) makes createBitmap throw.
     */
    public static Drawable combineDrawables(Context context, Drawable bgDrawable, Drawable fgDrawable) {
        int bgHeight = bgDrawable.getIntrinsicHeight();
        int bgWidth = bgDrawable.getIntrinsicWidth();
        Bitmap bgBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bgBitmap);
        int fgHeight = fgDrawable.getIntrinsicHeight();
        int fgWidth = fgDrawable.getIntrinsicWidth();
        bgDrawable.setBounds(0, 0, bgWidth, bgHeight);
        bgDrawable.draw(canvas);
        fgDrawable.setBounds(0, 0, fgWidth, fgHeight);
        fgDrawable.draw(canvas);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bgBitmap);
        // Setting the target density to the display's makes the returned drawable compute its
        // intrinsic size for the screen density.
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    /**
     * Scale a centered bitmap to fill a box specified by [left, top, right, bottom],
     * cropping what lies outside.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap == null)
            return;
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();
        int dstWidth = right - left;
        int dstHeight = bottom - top;
        canvas.save();
        // The clip hides the part of the scaled bitmap that overflows the box on the longer side.
        canvas.clipRect(left, top, right, bottom);

        // When the box is relatively narrower than the bitmap, height decides the scale and the
        // width overflows with a negative dx. Example: a 400x200 bitmap in a 100x100 box gives
        // 20000 < 40000, so scale 0.5 yields 200x100 and dx = -50, clipping 50px on each side.
        if (dstWidth * bHeight < dstHeight * bWidth) {
            float scale = dstHeight / (float) bHeight;
            int dx = (dstWidth - (int) (bWidth * scale)) / 2;
            int dy = (dstHeight - (int) (bHeight * scale)) / 2;
            canvas.translate(left + dx, top + dy);
            canvas.scale(scale, scale);
        } else {
            float scale = dstWidth / (float) bWidth;
            int dx = (dstWidth - (int) (bWidth * scale)) / 2;
            int dy = (dstHeight - (int) (bHeight * scale)) / 2;

            canvas.translate(left + dx, top + dy);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /** Draws a {@link Drawable} at the specified bounds */
    public static void drawDrawableWithMode(Canvas canvas, Drawable d, int mode, int left,
                                            int top, int right, int bottom, Paint paint) {
        // Only BitmapDrawable and NinePatchDrawable are drawn; other drawable types and null or
        // recycled bitmaps are skipped silently.
        if (d instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) d;
            Bitmap b = bd.getBitmap();
            if (b == null || b.isRecycled()) return;
            switch (mode) {
                case MODE_TILE:
                    drawBitmapTiled(canvas, b, left, top, right, bottom, paint);
                    break;
                case MODE_STRETCH:
                    drawBitmapStretch(canvas, b, left, top, right, bottom, paint);
                    break;
                case MODE_CENTER:
                    drawBitmapFitCenter(canvas, b, left, top, right, bottom, paint);
                    break;
            }
        } else if (d instanceof NinePatchDrawable) {
            // A nine-patch stretches by its own patch rules, so the mode is ignored.
            d.setBounds(left, top, right, bottom);
            d.draw(canvas);
        }
    }

    /**
     * Works like combineDrawables, but the badge is offset from the top-right corner. Its left
     * edge sits at the background width minus the badge width minus DensityUtils.dpToPx(5.0f), and
     * its top at that same value.
     */
    public static Drawable overlayBadge(Context context, Drawable bgDrawable, Drawable bageDrawable) {
        int bgHeight = bgDrawable.getIntrinsicHeight();
        int bgWidth = bgDrawable.getIntrinsicWidth();
        Bitmap bgBitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bgBitmap);
        int fgHeight = bageDrawable.getIntrinsicHeight();
        int fgWidth = bageDrawable.getIntrinsicWidth();
        bgDrawable.setBounds(0, 0, bgWidth, bgHeight);
        bgDrawable.draw(canvas);
        canvas.save();
        canvas.translate(bgWidth - fgWidth - DensityUtils.dpToPx(5.0f), DensityUtils.dpToPx(5.0f));
        bageDrawable.setBounds(0, 0, fgWidth, fgHeight);
        bageDrawable.draw(canvas);
        canvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bgBitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        return bitmapDrawable;
    }

    public static void drawBitmapStretch(Canvas canvas, Bitmap b, int left, int top, int right, int bottom, Paint paint) {
        // X and y scales are independent, so the aspect ratio is not kept.
        float sx = (right - left) / (float) b.getWidth();
        float sy = (bottom - top) / (float) b.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(sx, sy);
        canvas.drawBitmap(b, 0, 0, paint);
        canvas.restore();
    }

    public static void drawBitmapTiled(Canvas canvas, Bitmap b, int left, int top, int right, int bottom, Paint paint) {
        // Tiling is used only when the bitmap fits inside the box in both dimensions; otherwise it
        // falls back to stretching.
        if (b.getWidth() > (right - left) || b.getHeight() > (bottom - top)) {
            drawBitmapStretch(canvas, b, left, top, right, bottom, paint);
            return;
        }
        // The rect starts at the origin and the canvas is translated, so the shader's tile grid is
        // anchored at (left, top) rather than at the canvas origin.
        Rect rect = new Rect(0, 0, right - left, bottom - top);
        Shader shader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Shader oldShader = paint.getShader();
        paint.setShader(shader);
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(rect, paint);
        // Puts the caller's shader back on the shared Paint, so the tiling shader does not leak
        // into later draws.
        paint.setShader(oldShader);
        canvas.restore();
    }

    /**
     * Get the value of a single column for this Uri from its ContentProvider.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the queried column, or null if there is no row.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        // Single-column projection whose column name is a decrypted constant.
        final String column = StringCipher.decrypt("");
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            // Only the first row is read, and null comes back for a null or empty cursor.
            // getColumnIndexOrThrow throws if the column is absent, while the finally block closes
            // the cursor on every path.
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static String getPathFromUri(final Context context, final Uri uri) {

        // On KitKat and later the work is handed entirely to getPathFromDocumentUri.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (isKitKat) {
            return getPathFromDocumentUri(context, uri);
        }

        String path = null;
        if (uri != null) {
            String str = uri.toString();
            // Expects a Uri string of at least ten characters. It drops the first ten and returns
            // null when the rest starts with a decrypted prefix.
            if (str.substring(10, str.length()).startsWith(StringCipher.decrypt(""))) {
                return null;
            }
        }
        final String column = StringCipher.decrypt("");
        final String[] projection = {
                column
        };
        // Reads the projected column from the first row of the query result, or returns null when
        // the cursor is null.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }
        return path;
    }

    /**
     * Get a file path from a Uri, for Storage Access Framework documents as well
     * as for content and file Uris.
     *
     * @param context The context.
     * @param uri     The Uri to query.
     */
    @TargetApi(19)
    public static String getPathFromDocumentUri(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document id is split by a decrypted separator. The first part is a volume
                // type and the second a path appended to external storage. At least two parts are
                // expected, and only one type value is handled.
                final String[] split = docId.split(StringCipher.decrypt(""));
                final String type = split[0];

                if (StringCipher.decrypt("").equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringCipher.decrypt("") + split[1];
                }
            }
            else if (isContentIdDocument(uri)) {

                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri;
                try {
                    // The numeric id is appended to a decrypted base Uri; a non-numeric id returns
                    // null instead of throwing.
                    contentUri = ContentUris.withAppendedId(
                            Uri.parse(StringCipher.decrypt("")), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    return null;
                }

                return getDataColumn(context, contentUri, null, null);
            }
            else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringCipher.decrypt(""));
                final String type = split[0];

                Uri contentUri = null;
                // The type picks the images, video or audio collection. An unknown type returns
                // null without querying, and otherwise the row is selected with split[1] as the
                // selection argument.
                if (StringCipher.decrypt("").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decrypt("").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decrypt("").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringCipher.decrypt("");
                final String[] selectionArgs = new String[] {
                        split[1]
                };

                return contentUri == null ? null : getDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        else if (StringCipher.decrypt("").equalsIgnoreCase(uri.getScheme())) {

            if (isLastSegmentDocument(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        }
        else if (StringCipher.decrypt("").equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri points into external storage.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        // Each of these four checks compares the Uri authority with its own decrypted constant,
        // and they are tested in the order used by getPathFromDocumentUri.
        return StringCipher.decrypt("").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the document id of the Uri is a numeric content id.
     */
    public static boolean isContentIdDocument(Uri uri) {
        return StringCipher.decrypt("").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri belongs to the MediaStore.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringCipher.decrypt("").equals(uri.getAuthority());
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the last path segment of the Uri is the path itself.
     */
    public static boolean isLastSegmentDocument(Uri uri) {
        return StringCipher.decrypt("").equals(uri.getAuthority());
    }

    /**
     * Maps the EXIF rotate-90, 180 and 270 orientations to degrees. Every other orientation,
     * including flips and a missing tag, gives 0, as does an IOException opening the file. The tag
     * name is a decrypted constant, and the result is logged.
     */
    public static int readImageRotation(String imagePath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(imagePath);
            int rotation = exifInterface.getAttributeInt(StringCipher.decrypt(""), ExifInterface.ORIENTATION_NORMAL);
            switch (rotation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;

                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringCipher.decrypt(""), StringCipher.decrypt("") + degree);
        return degree;
    }

    public static Bitmap loadRotatedBitmap(String imagePath, int requestWidth, int requestHeight) {
        Bitmap bitmap = null;
        try {
            // Rotation is read before decoding. A zero rotation returns the decoded bitmap as is,
            // and any exception, such as a failed decode passed into rotateBitmap, yields null.
            int imageRotation = readImageRotation(imagePath);
            Bitmap originalBmp = decodeSampledBitmap(imagePath, requestWidth, requestHeight);
            if (imageRotation == 0) {
                bitmap = originalBmp;
            } else {
                bitmap = rotateBitmap(imageRotation, originalBmp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public static Bitmap decodeSampledBitmap(String imagePath, int requestWidth, int requestHeight) {
        Bitmap originalBitmap = null;
        try {
            File file = new File(imagePath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass decodes only the bounds into outWidth and outHeight without
            // allocating pixels. A second stream is opened because the first has been consumed.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int scale = 1;
            // Doubles the sample size while halving once more would still keep both sides at or
            // above the request. Example: 4000x3000 requested at 1000x700 goes 1 to 2 (2000, 1500)
            // to 4 (1000, 750), then stops at 500, decoding about 1000x750.
            while (options.outWidth / scale / 2 >= requestWidth && options.outHeight / scale / 2 >= requestHeight) {
                scale *= 2;
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = scale;
            try (FileInputStream in = new FileInputStream(file)) {
                originalBitmap = BitmapFactory.decodeStream(in, null, options2);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return originalBitmap;
    }

    public static Bitmap rotateBitmap(int rotate, Bitmap origin) {
        Matrix matrix = new Matrix();
        // Rotates about the origin. createBitmap with this matrix sizes the result to the rotated
        // bounds, so 90 and 270 degrees swap width and height.
        matrix.postRotate(rotate);
        Bitmap result = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        return result;
    }

    /**
     * 生成圆角图片，按输出大小居中裁剪
     */
    public static Bitmap createRoundedThumbnail(Bitmap bitmap, float radius, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, originalWidth, originalHeight);//原图矩形
        if (originalWidth != maxWidth || originalHeight != maxHeight) {
            // Takes the height ratio unless it leaves the width short, then the width ratio, so
            // the scaled image covers the output on both sides.
            float ratio = (float) maxHeight / (float) originalHeight;
            if ((float) originalWidth * ratio < (float) maxWidth) {
                ratio = (float) maxWidth / (float) originalWidth;
            }

            if (((float) originalWidth * ratio - (float) maxWidth > 0) || (ratio * (float) originalHeight - (float) maxHeight > 0)) {
                int px = 0;
                {
                    // Crop margins are computed in source pixels, cast to int and then halved.
                    // Example: 200x100 into 50x50 gives ratio 0.5, diffPX = 200 - 100 = 100 so px
                    // = 50, and py = 0, so the source rect is (50,0,150,100), a centered square.
                    float diffPX = ((float) originalWidth - (float) maxWidth / ratio);
                    if (diffPX > 0)
                        px = (int) diffPX / 2;
                }
                int py = 0;
                {
                    float diffPY = ((float) originalHeight - (float) maxHeight / ratio);
                    if (diffPY > 0)
                        py = (int) diffPY / 2;
                }
                srcRect.set(px, py, originalWidth - px, originalHeight - py);
            }
        }

        final Bitmap output = Bitmap.createBitmap(maxWidth, maxHeight, Bitmap.Config.ARGB_8888);//生成输出bitmap
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears to transparent, then draws an opaque rounded rectangle as a mask. SRC_IN then
        // keeps bitmap pixels only where the mask is, so the mask colour matters only for its
        // alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));//取两层图的公共部分-即只取圆图
        //画需要输出的截取图
        canvas.drawBitmap(bitmap, srcRect, rect, paint);
        return output;
    }

    /**
     * 圆角图片
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        }

        // Same masking as createRoundedThumbnail, but at the bitmap's own size and without
        // cropping.
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public static Bitmap centerCropBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return bitmap;
        }
        int originalWidth = bitmap.getWidth();
        int originalHeight = bitmap.getHeight();
        if (originalWidth == width && originalHeight == height) {//要输出的图片大小为源图片大小
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Ratio is chosen as in createRoundedThumbnail, so the scaled image covers width x height.
        float ratio = (float) height / (float) originalHeight;
        if ((float) originalWidth * ratio < (float) width) {
            ratio = (float) width / (float) originalWidth;
        }
        matrix.postScale(ratio, ratio);

        if (((float) originalWidth * ratio - (float) width > 0) || (ratio * (float) originalHeight - (float) height > 0)) {
            // Unlike createRoundedThumbnail, this path builds the whole scaled bitmap and then
            // cuts the centered window. Example: 200x100 to 50x50 gives ratio 0.5, a 100x50 scaled
            // bitmap, px = 25 and py = 0.
            Bitmap dstBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);

            int px = 0;
            {
                float diffPX = ((float) originalWidth * ratio - (float) width);
                if (diffPX > 0)
                    px = (int) diffPX / 2;
            }
            int py = 0;
            {
                float diffPY = (ratio * (float) originalHeight - (float) height);
                if (diffPY > 0)
                    py = (int) diffPY / 2;
            }

            return Bitmap.createBitmap(dstBitmap, px, py, width, height);
        } else {
            // Reached when the scaled size exactly matches the target, for example 100x50 to
            // 200x100 with ratio 2, so no cut is needed.
            return Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
        }
    }

    public static byte[] bitmapToPngBytes(Bitmap b) {
        byte[] bytes = null;
        ByteArrayOutputStream bs = null;
        try {
            bs = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. If compress throws, for
            // example on a null bitmap, the exception is printed and null is returned.
            b.compress(Bitmap.CompressFormat.PNG, 100, bs);
            bytes = bs.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bs != null) {
                try {
                    bs.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytes;
    }
}

/*
 * Saves the image on the current pager page to shared storage when the save button is tapped. The
 * raw resource is decoded to a Bitmap and written one of two ways. On Android 11 (API 30) and
 * later it goes through a MediaStore insert into Pictures under the app name as a JPEG. On older
 * versions it is written as a PNG file in an app-name folder on external storage, and that file is
 * then registered with MediaStore. Each path shows a toast on success, or returns early with a
 * failure toast if the write throws a caught exception.
 */
package com.zalderix.allfruitwallpapers;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

class SaveImageListener implements View.OnClickListener {
    final FullscreenActivity activity;
    private final ViewPager pager;

    SaveImageListener(FullscreenActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {

        // Decodes at full size from the index the pager is showing; page 5 reads galleryImages[5],
        // the sixth entry.
        Bitmap myBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.galleryImages[pager.getCurrentItem()]);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The display name embeds the page index, so page 5 gives image_5.jpg; each tap
            // inserts a new MediaStore entry.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "image_" + pager.getCurrentItem() + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator+"/"+activity.getString(R.string.app_name));


            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            FileOutputStream fos = null;
            try {
                // If the insert returns null, requireNonNull throws here; that exception is not
                // caught by the IOException handler.
                fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imageUri));
                // Quality 100 is the highest JPEG quality, meaning the least compression.
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(activity.getApplicationContext(), "Saving Image Failed!!", Toast.LENGTH_SHORT).show();
                return;
            }

            Objects.requireNonNull(fos);

            Toast.makeText(activity.getApplicationContext(), "image saved", Toast.LENGTH_SHORT).show();

        } else {


            String extStorageDirectory = String.valueOf(Environment.getExternalStorageDirectory());
            FileOutputStream outStream = null;
            // The app-name folder is created on the first save; mkdirs also creates any missing
            // parent folders.
            File file = new File(extStorageDirectory + "/" + activity.getString(R.string.app_name));
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name uses the page index, so page 5 gives SampleStudio_5.png, and saving
            // the same page again replaces the earlier file.
            @SuppressLint("DefaultLocale") File _imageLocation = new File(file, String.format("%s_%d.png", "SampleStudio", pager.getCurrentItem()));
            // An existing file is deleted and recreated empty before the stream below writes it
            // again; if deletion fails, FileOutputStream still truncates the file when it opens
            // it.
            if (_imageLocation.exists()) {
                // Delete the file
                if (_imageLocation.delete()) {
                    try {
                        _imageLocation.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                outStream = new FileOutputStream(_imageLocation);
                // PNG is lossless, so the quality argument of 100 has no effect here.
                myBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "Saving Image Failed!!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Registers the written file with MediaStore so the image shows in galleries.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "SampleStudio");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.MediaColumns.DATA, _imageLocation.getAbsolutePath());
            FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", _imageLocation);
            // The new row points at the written file through the DATA column rather than holding a
            // copy of the image.
            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Toast.makeText(activity, "Stored in sd card", Toast.LENGTH_SHORT).show();
        }
    }
}

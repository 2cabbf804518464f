/*
 * Shares the image on the pager's current page. It first writes the decoded raw resource to shared
 * storage, then sends an ACTION_SEND chooser that carries the image's content Uri and a Play Store
 * link to the app. On Android 11 (API 30) and later the image goes to a new MediaStore entry in
 * Pictures/SampleStudio as a JPEG, and that entry's Uri is shared. On older versions it is written
 * as a PNG in a SampleStudio folder on external storage, registered with MediaStore, and shared
 * through a FileProvider Uri. Any caught write failure shows a toast and nothing is shared.
 */
package com.zalderix.allfruitwallpapers;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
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

class ShareImageListener implements View.OnClickListener {
    final FullscreenActivity activity;
    private final ViewPager pager;

    ShareImageListener(FullscreenActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {

        // Uses the same decode as SaveImageListener: the pager's current index selects the raw
        // resource.
        Bitmap myBitmap = BitmapFactory.decodeResource(activity.getResources(), activity.galleryImages[pager.getCurrentItem()]);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // Each tap inserts a new MediaStore entry named by page index, so page 5 gives
            // image_5.jpg and sharing it again adds another entry.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "image_" + pager.getCurrentItem() + ".jpg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator+"/"+"SampleStudio");


            // The Uri returned here is the one later put in EXTRA_STREAM, so the receiving app
            // reads the written JPEG directly from it.
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            FileOutputStream fos = null;
            try {
                fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imageUri));
                myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Sharing Image Failed!!", Toast.LENGTH_SHORT).show();
                return;
            }

            // The share starts once the image is written and its stream closed.
            Objects.requireNonNull(fos);


            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app open the EXTRA_STREAM Uri without
            // holding a storage permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // EXTRA_TEXT carries the store link alongside the image; a receiving app may use
            // either one or both.
            String shareMessage = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download Our APP for Amazing WallPapers");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            activity.startActivity(Intent.createChooser(shareIntent, "Share Image Using..."));

        } else {

            // The folder is created on the first share; on these versions writing here depends on
            // the storage permission that GridActivity requests.
            File extStorageDirectory = new File(Environment.getExternalStorageDirectory() + "/SampleStudio");
            if (!extStorageDirectory.exists()) {
                extStorageDirectory.mkdirs();
            }
            // Named as in SaveImageListener, but in the SampleStudio folder, apart from saved
            // images.
            @SuppressLint("DefaultLocale") File _imageLocation = new File(extStorageDirectory, String.format("%s_%d.png", "SampleStudio", pager.getCurrentItem()));

            // A file left by an earlier share of the same page is deleted and recreated empty,
            // then overwritten below.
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

            // The outer catch handles a failed open and the inner catch a failed compress or
            // close; both report the failure and share nothing.
            try {
                FileOutputStream outStream = new FileOutputStream(_imageLocation);
                try {
                    myBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                    outStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Sharing Image Failed!!", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "Sharing Image Failed!!", Toast.LENGTH_SHORT).show();
                return;
            }

            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "SampleStudio");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.MediaColumns.DATA, _imageLocation.getAbsolutePath());
            // The authority is the package name plus .fileprovider and must match a provider
            // declared for the app; getUriForFile throws IllegalArgumentException if the file lies
            // outside that provider's configured paths.
            Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", _imageLocation);
            // This row makes the PNG show up in galleries; the share itself uses the FileProvider
            // Uri, not this row.
            activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            String shareMessage = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download Our APP for Amazing WallPapers");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            activity.startActivity(Intent.createChooser(shareIntent, "Share Image Using..."));
        }
    }
}

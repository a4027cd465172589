/*
 * Shows a saved image, whose file path arrives as an intent extra, under a banner ad. It offers
 * share, delete, set-as-wallpaper and back. Every button first requests a full-screen ad and
 * performs its action inside that ad's callback. Delete removes the MediaStore row matching the
 * path, sends a "deleteFile" event with the path to the React side, and closes the screen with
 * result code -669.
 */
package com.pelvera.view.share;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.react.bridge.WritableNativeMap;
import com.pelvera.R;
import com.pelvera.ads.KISSAds;
import com.pelvera.ads.OnloadAds;
import com.pelvera.base.AIBActivity;
import com.pelvera.callback.CallbackModule;
import com.pelvera.common.Constants;
import com.pelvera.utils.ActivityUtils;
import com.pelvera.utils.ImgUtil;
import com.pelvera.utils.LogUtils;

import java.io.IOException;

public class ShareActivity extends AIBActivity {

  @BindView(R.id.imgPIc) ImageView imgPIc;
  @BindView(R.id.rlAds) RelativeLayout rlAds;
  @BindView(R.id.tv_des) TextView tv_des;
  private KISSAds kissAds;

  private void setUpAds() {
    kissAds = new KISSAds();
    kissAds.onAdsBanner(rlAds);
  }

  @Override protected int setLocalContentView() {
    return R.layout.activity_share;
  }

  @Override protected boolean backPressToExit() {
    return false;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate because the banner needs rlAds to be bound.
    setUpAds();
    // The extra is used as a file path: it is given to Glide, to the share helper and to the
    // MediaStore DATA match below.
    url = getIntent().getStringExtra(Constants.DATA_O);
    LogUtils.e("url" + url);
    // thumbnail(0.5f) shows a half-resolution version first while the full image loads.
    Glide.with(this).load(url).thumbnail(0.5f).into(imgPIc);
  }

  private String url;
  @OnClick({ R.id.share, R.id.del, R.id.btn_set_wallpaper, R.id.imgBack })
  public void actionClick(final View v) {
    // The action waits for the ad callback and ignores isFinish, so it runs on any outcome the
    // callback reports. If the callback never fires, the tap does nothing.
    kissAds.onAdsAdsFull(new OnloadAds() {
      @Override public void onAdsFinished(boolean isFinish) {
        switch (v.getId()) {
          case R.id.share:
            ImgUtil.shareImageByFile(url, ShareActivity.this);

            break;
          case R.id.del:
            String[] projection = { MediaStore.Images.Media._ID };
            // Finds the media row whose stored file path equals url exactly; only its _ID column
            // is fetched.
            String selection = MediaStore.Images.Media.DATA + " = ?";
            String[] selectionArgs = { url };
            final Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = getContentResolver();
            Cursor c = contentResolver.query(queryUri,
                projection,
                selection,
                selectionArgs,
                null);
            // When no row matches, nothing is deleted and a failure toast is shown.
            if (c.moveToFirst()) {
              long id = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
              // Deletion goes through the content URI built from the row id rather than the raw
              // path, so the media index entry is removed.
              Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
              contentResolver.delete(deleteUri, null, null);
              c.close();
              WritableNativeMap event = new WritableNativeMap();
              event.putString("url",url);
              CallbackModule.sendEvent("deleteFile",event);
              // Returns to the caller with result code -669 and no data.
              ActivityUtils.onBackActivityForResult(ShareActivity.this, null, -669);
            }else {
              c.close();
              Toast.makeText(ShareActivity.this, "Xóa Fail", Toast.LENGTH_SHORT).show();
            }

            break;
          case R.id.btn_set_wallpaper:

            final WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            // Loads the image as a Bitmap with submit(), which has no view target; the listener
            // does all the work.
            Glide.with(getApplicationContext()).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
              @Override public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                LogUtils.e("onLoadFailed"+e.toString());
                // Returning false leaves Glide's own failure handling in place, so nothing is
                // shown to the user here.
                return false;
              }

              @Override public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
                  boolean isFirstResource) {
                try {
                  // setBitmap can throw IOException, which is reported with the failure toast
                  // instead of propagating.
                  myWallpaperManager.setBitmap(resource);
                  Toast.makeText(ShareActivity.this, R.string.dat_hinh_nen_thanh_cong, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                  e.printStackTrace();
                  Toast.makeText(ShareActivity.this, getString(R.string.dat_hinh_nen_fail), Toast.LENGTH_SHORT).show();
                }

                return false;
              }
            }).submit();
            break;
          case R.id.imgBack:
            finish();
            break;
        }
      }
    });
  }
}

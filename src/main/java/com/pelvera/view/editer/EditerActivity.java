/*
 * Composes a picture from a base image, image stickers and text stickers, lets the user tune the
 * selected sticker with one seek bar, and saves the result. The base image comes from the intent's
 * data URI or the shared MainApplication.uri and is shown in a UCropView with its crop overlay
 * turned off. A gallery pick goes through a UCrop crop whose output replaces that image. Stickers
 * and text arrive as JSON results in onActivityResult, are added to their own list and layout, and
 * tapping one makes it stickerViewNow, which onProgressChanged edits according to idTool. The tool
 * buttons, cancel/ok and save hand their work to KISSAds.onAdsAdsFull as a callback; saving passes
 * FMain to ImgUtil.savePic, opens the share screen with the file and emits a "save" event.
 */
package com.pelvera.view.editer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.react.bridge.WritableNativeMap;
import com.valtelix.aib.imagepicker.model.Config;
import com.valtelix.aib.imagepicker.model.Image;
import com.valtelix.aib.imagepicker.ui.imagepicker.ImagePicker;
import com.pelvera.MainActivity;
import com.pelvera.MainApplication;
import com.pelvera.R;
import com.pelvera.ads.KISSAds;
import com.pelvera.base.AIBActivity;
import com.pelvera.base.AIBOnItemClickListener;
import com.pelvera.callback.CallbackModule;
import com.pelvera.common.Constants;
import com.pelvera.model.StickerModel;
import com.pelvera.utils.ActivityUtils;
import com.pelvera.utils.ImgUtil;
import com.pelvera.utils.LogUtils;
import com.pelvera.utils.sticker.OnStickerClickListener;
import com.pelvera.utils.sticker.StickerImageView;
import com.pelvera.utils.sticker.StickerTextView;
import com.pelvera.utils.sticker.StickerView;
import com.pelvera.view.more.MoreActivity;
import com.pelvera.view.share.ShareActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's EditerView, as an item-click listener and as the seek bar's listener, so
 * every progress change of the single seek bar is routed to onProgressChanged.
 */
public class EditerActivity extends AIBActivity implements EditerView, AIBOnItemClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Static, so it is shared by every instance; onActivityResult replaces it with the picker's
     * result list.
     */
    public static ArrayList<Image> images = new ArrayList<>();
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.lnMore)
    LinearLayout lnMore;
    @BindView(R.id.lnTool)
    LinearLayout lnTool;
    @BindView(R.id.lnEdit)
    LinearLayout lnEdit;
    @BindView(R.id.lnChoieTatoo)
    LinearLayout lnChoieTatoo;
    @BindView(R.id.TextLayout)
    FrameLayout TextLayout;
    @BindView(R.id.FMain)
    LinearLayout FMain;
    @BindView(R.id.imgChoice)
    ImageView imgChoice;
    @BindView(R.id.imgOppa)
    ImageView imgOppa;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.StickerLayout)
    FrameLayout StickerLayout;
    UCropView uCropView;
    /**
     * Source of view ids for both image and text stickers. It is incremented before use, so ids
     * start at 1, and the click listeners find the tapped sticker by comparing these ids.
     */
    int StickerCounter = 0;
    public ArrayList<StickerImageView> StickerImageList = new ArrayList<>();
    private ArrayList<StickerTextView> TextList = new ArrayList<>();
    private EditerPresenter editerPresenter;
    /**
     * The sticker that the seek bar edits. It stays null until a sticker is tapped, and is then
     * set by the image or text click listener.
     */
    private StickerView stickerViewNow = null;
    /**
     * Last progress per tool, restored when that tool is chosen again. Sharpen, Contrast and
     * Exposure use a 0..100 scale; Blur uses 0..25.
     */
    private int Sharpen = 100;
    private int Contrast = 100;
    private int Blur = 25;
    private int Exposure = 100;
    /**
     * Resource id of the chosen tool button, or 0 when none is chosen; 0 matches no case in
     * onProgressChanged, so progress changes are then ignored.
     */
    private int idTool;
    /**
     * Bitmap of the last tapped image sticker, captured at selection and used as the source for
     * sharpen, contrast and blur.
     */
    private Bitmap bitmap;

    private KISSAds kissAds;
    private String url;

    /**
     * The URI travels as the intent's data; onCreate copies it into MainApplication.uri.
     */
    public static void startWithUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(activity, EditerActivity.class).setData(uri));
    }

    @Override
    protected int setLocalContentView() {
        return R.layout.editer_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editerPresenter = new EditerPresenterImpl(this);
        editerPresenter.setUplistStiker(this, "data");
        setUpAds();

        // An optional image URL in the DATA_O extra is loaded into imgOppa, independently of the
        // crop view's base image.
        String url = getIntent().getStringExtra(Constants.DATA_O);

        if (url!=null)
        {
            // submit() runs the load without a view target, so the listener is what puts the
            // bitmap on screen. Returning false from both callbacks leaves Glide's own handling in
            // place, and on failure imgOppa keeps its previous content.
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            imgOppa.setImageBitmap(resource);
                            return false;
                        }
                    }).submit();
        }
        // Registered while idTool is still 0, so progress changes before a tool is chosen have no
        // effect.
        seekBar.setOnSeekBarChangeListener(this);
        try {
            uCropView = findViewById(R.id.ucrop);
            // Fresh intent data replaces MainApplication.uri; without it, whatever URI was stored
            // there earlier is reused.
            if(getIntent().getData()!=null){
                MainApplication.uri = getIntent().getData();
            }
            if (MainApplication.uri == null) {
                // INVISIBLE keeps the view's space in the layout while showing nothing.
                uCropView.setVisibility(View.INVISIBLE);
            } else {
                uCropView.getCropImageView().setImageUri(MainApplication.uri, null);
                // Hiding the frame and grid and making the dim colour transparent makes UCropView
                // act as a plain image view.
                uCropView.getOverlayView().setShowCropFrame(false);
                uCropView.getOverlayView().setShowCropGrid(false);
                uCropView.getOverlayView().setDimmedColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            // Any exception during crop-view setup is shown to the user as its message rather than
            // ending the activity.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void setUpAds() {
        kissAds = new KISSAds();
        kissAds.onAdsBanner(rlAds);
    }

    @Override
    protected boolean backPressToExit() {
        return false;
    }

    /**
     * Applies the new progress to stickerViewNow according to idTool. Each case first casts to
     * StickerImageView; for a text sticker the cast throws ClassCastException and the catch takes
     * the text path. If no sticker is selected, the image call throws on null, the text path
     * throws too, and the outer catch selects the first image sticker, if there is one, for the
     * next change.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

        try {
            switch (idTool) {
                case R.id.Sharpen:
                    seekBar.setMax(100);
                    Sharpen = i;
                    try {
                        StickerImageView stickerView = (StickerImageView) stickerViewNow;
                        stickerView.setSharpen(bitmap, i);
                    } catch (Exception e) {
                        StickerTextView stickerView = (StickerTextView) stickerViewNow;
                        stickerView.tv_main.setAlpha((float) i / seekBar.getMax());
                    }

                    break;
                case R.id.Contrast:
                    Contrast = i;
                    seekBar.setMax(100);
                    try {
                        StickerImageView stickerView = (StickerImageView) stickerViewNow;
                        stickerView.setContrast(bitmap, i);
                    } catch (Exception e) {
                        StickerTextView stickerView = (StickerTextView) stickerViewNow;
                        stickerView.setContrast(bitmap, i);
                    }

                    break;
                case R.id.Blur:
                    Blur = i;
                    try {
                        seekBar.setMax(25);
                        // Passed to setBlurre together with the progress as the blur amount.
                        float BITMAP_SCALE = 0.4f;
                        // At progress 0 no call is made, so the sticker keeps what the previous
                        // blur call produced.
                        if (i > 0) {
                            try {
                                StickerImageView stickerView = (StickerImageView) stickerViewNow;
                                stickerView.setBlurre(this, bitmap, i, BITMAP_SCALE);
                            } catch (Exception e) {
                                StickerTextView stickerView = (StickerTextView) stickerViewNow;
                                stickerView.setBlurre(this, bitmap, i, BITMAP_SCALE);
                            }
                        }

                    } catch (Exception e) {
                        // Only restores the 0..25 range when the blur path fails.
                        seekBar.setMax(25);
                    }

                    break;
                case R.id.Exposure:
                    Exposure = i;
                    seekBar.setMax(100);
                    try {
                        StickerImageView stickerView = (StickerImageView) stickerViewNow;
                        // Exposure maps progress to transparency: progress 75 with max 100 gives
                        // alpha 0.75, and 0 makes the sticker fully transparent.
                        stickerView.iv_main.setAlpha((float) i / seekBar.getMax());
                    } catch (Exception e) {
                        StickerTextView stickerView = (StickerTextView) stickerViewNow;
                        stickerView.tv_main.setAlpha((float) i / seekBar.getMax());
                    }
                    break;
            }
        } catch (Exception e) {
            // Fallback selection after a failed edit; with no image stickers, stickerViewNow is
            // left as it was.
            if (StickerImageList.size() > 0)
                stickerViewNow = StickerImageList.get(0);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Required by AIBOnItemClickListener; no item clicks are handled here.
     */
    @Override
    public void actionItemClick(Object object, int type) {

    }

    /**
     * Required by EditerView; the sticker list passed here is not used.
     */
    @Override
    public void disPlayListSticker(List<StickerModel> strings) {

    }

    /**
     * Switches the bottom area from the tool row to the edit row and loads the chosen tool's range
     * and stored value into the seek bar.
     */
    @OnClick({R.id.Sharpen, R.id.Contrast, R.id.Blur, R.id.Exposure})
    public void onViewClicked(View view) {
        kissAds.onAdsAdsFull(b -> {
            // No tool is current while the max changes: SeekBar reports the refresh to
            // onProgressChanged, which would store the old tool's value under the new tool.
            idTool = 0;
            lnTool.setVisibility(View.GONE);
            lnChoieTatoo.setVisibility(View.GONE);
            lnEdit.setVisibility(View.VISIBLE);
            switch (view.getId()) {
                case R.id.Sharpen:
                    // The max is set before the progress so the stored value is not clamped:
                    // coming from Blur with max 25, setting Sharpen's 100 first would cap it at
                    // 25. idTool is set before setProgress, so a changed value is applied to the
                    // current sticker through onProgressChanged.
                    seekBar.setMax(100);
                    idTool = view.getId();
                    seekBar.setProgress(Sharpen);
                    imgChoice.setImageResource(R.mipmap.ic_sharpen);
                    break;
                case R.id.Contrast:
                    seekBar.setMax(100);
                    idTool = view.getId();
                    seekBar.setProgress(Contrast);
                    imgChoice.setImageResource(R.mipmap.ic_contrast);
                    break;
                case R.id.Blur:
                    seekBar.setMax(25);
                    idTool = view.getId();
                    seekBar.setProgress(Blur);
                    imgChoice.setImageResource(R.mipmap.ic_blur);
                    break;
                case R.id.Exposure:
                    seekBar.setMax(100);
                    idTool = view.getId();
                    seekBar.setProgress(Exposure);
                    imgChoice.setImageResource(R.mipmap.ic_explosure);
                    break;
            }
        });

    }

    /**
     * Cancel and ok do the same thing: they restore the tool row, and edits already applied to the
     * sticker stay.
     */
    @OnClick({R.id.cancel, R.id.ok})
    public void onViewCancleOk(View view) {
        kissAds.onAdsAdsFull(b -> {
            lnTool.setVisibility(View.VISIBLE);
            lnChoieTatoo.setVisibility(View.VISIBLE);
            lnEdit.setVisibility(View.GONE);
        });

    }

    /**
     * Creates an image sticker from a URL. Its id is assigned at once, but the view joins
     * StickerImageList and StickerLayout only when Glide delivers the bitmap, so a failed load
     * leaves no sticker and skips that id.
     */
    public void addStickerImage(String url) {
        LogUtils.e("url" + url);
        StickerImageView imgs = new StickerImageView(this.getApplicationContext());
        StickerCounter += 1;
        imgs.setId(StickerCounter);
        // Image stickers start with their controls shown.
        imgs.setControlItemsHidden(false);

        Glide.with(getApplicationContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        imgs.setImageBitmap(resource);
                        StickerImageList.add(imgs);
                        StickerLayout.addView(imgs);
                        return false;
                    }
                }).submit();

        // Tapping a sticker whose controls are shown hides them. Otherwise it becomes the only
        // selected sticker: for stickers with ids 1, 2 and 3, tapping 2 shows 2's controls, brings
        // it to front, makes it stickerViewNow and takes its bitmap, while 1, 3 and every text
        // sticker get their controls hidden.
        imgs.setOnStickerClickListener(new OnStickerClickListener() {
            @Override
            public void onClick(View v) {
                if (imgs.isVisble()) {
                    imgs.setControlItemsHidden(true);
                } else {
                    for (int i = 0; i < StickerImageList.size(); i++) {
                        if (StickerImageList.get(i).getId() == v.getId()) {
                            StickerImageList.get(i).setControlItemsHidden(false);
                            StickerImageList.get(i).bringToFront();
                            stickerViewNow = StickerImageList.get(i);
                            bitmap = StickerImageList.get(i).getImageBitmap();
                        } else {
                            StickerImageList.get(i).setControlItemsHidden(true);
                        }
                    }
                    for (int i = 0; i < TextList.size(); i++) {
                        StickerTextView text = TextList.get(i);
                        if (text != null) {
                            text.setControlItemsHidden(true);
                        }
                    }
                }
            }


            @Override
            public void scaleTextView(View view, float imgFactor) {
                // Image stickers only log the scale factor; their size is not changed here.
                LogUtils.e("XXXXX " + imgFactor);
            }

        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == Config.RC_PICK_IMAGES
                    && resultCode == RESULT_OK && data != null) {
                // Only the first picked image is cropped, even though the whole list is stored.
                images = data.getParcelableArrayListExtra(Config.EXTRA_IMAGES);
                Uri ImageUri = Uri.fromFile(new File(images.get(0).getPath()));
                LogUtils.e("onActivityResult " + images.toString());
                // UCrop returns its result under UCrop.REQUEST_CROP, which the next check handles.
                startCropActivity(ImageUri);
            }
            // The cropped image is shown through the same crop view as at startup.
            if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        } catch (Exception e) {
        }
        // Runs after the pick and crop handling, whose exceptions the empty catch above swallows.
        super.onActivityResult(requestCode, resultCode, data);
        // This branch checks the result code, not the request code. A sticker result carries JSON
        // whose item.thumb URL is added as an image sticker.
        if (resultCode == Constants.REQUEST_CODE_STCKER) {
            String json = data.getStringExtra(Constants.DATA_O);
            LogUtils.e("data" + json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                 // The URL is kept in the field as well as passed on.
                 url = jsonObject.getJSONObject("item").getString("thumb");
                addStickerImage(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A text result carries JSON with Text, Color and Font keys. getInt throws if Color is
        // missing, which aborts the whole insert.
        if (resultCode == Constants.REQUEST_CODE_FONT) {
            String data2 = data.getStringExtra(Constants.DATA_O);
            try {
                JSONObject jsonText = new JSONObject(data2);
                LogUtils.e("data" + data2);
                // The counter is advanced before parsing, so a JSON error still uses up an id.
                StickerCounter += 1;
                String TextValue = jsonText.getString("Text");
                // The Color value is passed to getResources().getColor, so it is treated as a
                // color resource id, not as an ARGB value.
                int TextColorValue = jsonText.getInt("Color");
                String TextFontValue = jsonText.getString("Font");

                StickerTextView text = new StickerTextView(getApplicationContext());
                text.setText(TextValue);
                if (TextFontValue != null) {
                    text.setTextFamily(TextFontValue);
                }
                text.setTextColor(getResources().getColor(TextColorValue));
                TextList.add(text);
                TextLayout.addView(text);
                text.setId(StickerCounter);
                // Unlike image stickers, new text starts with its controls hidden.
                text.setControlItemsHidden(true);

                // Same select-or-hide logic as for image stickers, with the lists swapped: the
                // tapped text becomes stickerViewNow and every image sticker's controls are
                // hidden. bitmap is not changed on a text tap.
                text.setOnStickerClickListener(new OnStickerClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        if (text.isVisble()) {
                            text.setControlItemsHidden(true);
                        } else {
                            for (int i = 0; i < TextList.size(); i++) {
                                if (TextList.get(i).getId() == clickedView.getId()) {
                                    TextList.get(i).setControlItemsHidden(false);
                                    TextList.get(i).bringToFront();
                                    stickerViewNow = TextList.get(i);
                                } else {
                                    TextList.get(i).setControlItemsHidden(true);
                                }
                            }
                            for (int i = 0; i < StickerImageList.size(); i++) {
                                StickerImageView img = StickerImageList.get(i);
                                if (img != null) {
                                    img.setControlItemsHidden(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void scaleTextView(View view, float imgFactor) {
                        // Text size follows the scale factor divided by 10; a factor of 240 gives
                        // size 24.
                        text.setTextSize(imgFactor / 10);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The crop is written to a fixed CropImage.png in the cache directory, so each crop overwrites
     * the previous one.
     */
    private void startCropActivity(@NonNull Uri uri) {
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), "CropImage.png")));
        uCrop = basisConfig(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(this);
    }

    private UCrop basisConfig(@NonNull UCrop uCrop) {
        // The crop box starts at the source image's own aspect ratio.
        uCrop = uCrop.useSourceImageAspectRatio();
        return uCrop;
    }

    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        // With free-style cropping off, the user cannot change the box's aspect ratio, so the
        // source ratio set in basisConfig holds.
        options.setFreeStyleCropEnabled(false);

        return uCrop.withOptions(options);
    }

    /**
     * On success the cropped URI replaces MainApplication.uri and is shown in the crop view with
     * the same overlay settings as at startup; without an output URI only a short "Err" toast
     * appears.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            try {
                MainApplication.uri = resultUri;
                uCropView.setVisibility(View.VISIBLE);
                uCropView.getCropImageView().setImageUri(MainApplication.uri, null);
                uCropView.getOverlayView().setShowCropFrame(false);
                uCropView.getOverlayView().setShowCropGrid(false);
                uCropView.getOverlayView().setDimmedColor(Color.TRANSPARENT);


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(EditerActivity.this, "Err", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a single-selection picker preselected with MainActivity.images; its result arrives
     * with Config.RC_PICK_IMAGES and leads to the crop step.
     */
    @OnClick(R.id.lnChoieTatoo)
    public void onViewChoieTatoo() {
        ImagePicker.with(this)
                .setFolderMode(true)
                .setCameraOnly(false)
                .setFolderTitle("Album")
                .setMultipleMode(false)
                .setSelectedImages(MainActivity.images)
                .setMaxSize(10)
                .setKeepScreenOn(true)
                .start();
    }

    /**
     * Hides every sticker's controls before saving so they are not part of the saved picture.
     */
    @OnClick(R.id.tvSave)
    public void onViewSave() {
        kissAds.onAdsAdsFull(b -> {
            for (int i = 0; i < TextList.size(); i++) {
                TextList.get(i).setControlItemsHidden(true);
            }
            for (int i = 0; i < StickerImageList.size(); i++) {
                StickerImageList.get(i).setControlItemsHidden(true);
            }
            // Passes FMain to ImgUtil.savePic and uses the returned file for both the share screen
            // and the event below.
            File file = ImgUtil.savePic(FMain, EditerActivity.this);
            // The saved file's path goes to ShareActivity. Its absolute path is also sent as a
            // "save" event through CallbackModule.
            ActivityUtils.startActivityForResult(this, ShareActivity.class, Constants.DATA_O, file.getPath(), Constants.REQUEST_CODE_SAVE);

            WritableNativeMap map = new WritableNativeMap();
            map.putString("url", file.getAbsolutePath());
            CallbackModule.sendEvent("save", map);
        });

    }
    @OnClick(R.id.imgBack)
    public void onBack(View v){
        // Passes a null intent and -99 to ActivityUtils.onBackActivityForResult.
        ActivityUtils.onBackActivityForResult(this,null,-99);
    }

    /**
     * Opens MoreActivity with request code 20. Its results are matched in onActivityResult by
     * result code, so sticker or text results from it are handled whatever the request code.
     */
    @OnClick(R.id.imgOppa)
    public void onViewClicked() {
        ActivityUtils.startActivityForResult(EditerActivity.this, MoreActivity.class, null,null,20);

    }
}

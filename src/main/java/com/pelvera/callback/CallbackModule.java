/*
 * React Native module, registered under the name "CallbackModule", whose methods JavaScript calls
 * to open native screens, pick images, list saved photos, share, and rate the app. Most methods
 * act on getCurrentActivity(). The React context is kept in a static field so that the static
 * sendEvent can emit events to JavaScript, which means a module must have been constructed before
 * sendEvent is used. A submitted rating is saved under "rate" in shared prefs and also sent to
 * JavaScript as the "RATING_PRO" event.
 */
package com.pelvera.callback;

import android.os.Environment;

import com.example.ratedialog.RatingDialog;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.valtelix.aib.imagepicker.ui.imagepicker.ImagePicker;
import com.pelvera.MainActivity;
import com.pelvera.R;
import com.pelvera.common.Constants;
import com.pelvera.utils.ActivityUtils;
import com.pelvera.utils.ClickMenu;
import com.pelvera.utils.ImgUtil;
import com.pelvera.utils.LogUtils;
import com.pelvera.utils.sharedpref.SharedPrefsUtils;
import com.pelvera.view.editer.EditerActivity;
import com.pelvera.view.share.ShareActivity;
import com.pelvera.view.text.TextActivity;

import java.io.File;
import java.util.ArrayList;

public class CallbackModule extends ReactContextBaseJavaModule implements RatingDialog.RatingDialogInterFace {

    /**
     * Static and overwritten by each new instance, so sendEvent always uses the context of the
     * most recently constructed module.
     */
    private static ReactApplicationContext context;

    public CallbackModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;

    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name.
        return "CallbackModule";
    }


    @ReactMethod
    public void showRateDialog(){
       // The dialog appears only while the stored rating is below 4. Example: submitting 3.7
       // stores 3, so the dialog keeps appearing; submitting 4 or more stops it.
       int count= SharedPrefsUtils.getInstance().getInt("rate");
        LogUtils.e("cout" +count+"");
       if (count<4){
           RatingDialog ratingDialog = new RatingDialog(getCurrentActivity());
           ratingDialog.setRatingDialogListener(this);
           ratingDialog.showDialog();
       }
    }

    @Override
    public void onRatingChanged(float rating) {

    }

    public static void sendEvent(String eventname, WritableNativeMap params) {
        // Emits through RCTDeviceEventEmitter; JavaScript listeners subscribe by event name.
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventname, params);

    }
    @Override
    public void onDismiss() {

    }

    @Override
    public void onSubmit(float rating) {
        // The int cast truncates the rating, so 4.5 is stored as 4.
        SharedPrefsUtils.getInstance().putInt("rate",(int) rating);
        LogUtils.e("onSubmit" +rating);
        WritableNativeMap writableNativeMap =new WritableNativeMap();
        // The event carries the untruncated rating as a string, e.g. "4.5".
        writableNativeMap.putString("rate",rating+"");
        sendEvent("RATING_PRO",writableNativeMap);
    }

    @ReactMethod
    public void  onBack(String data){

        // Passes the string data to ActivityUtils together with REQUEST_CODE_STCKER (69).
        ActivityUtils.onBackActivityForResult(getCurrentActivity(), data, Constants.REQUEST_CODE_STCKER);

    }
    @ReactMethod
    public void  onNext(){
        // Sends the literal "dataa" as the DATA_O extra; the result comes back under
        // REQUEST_CODE_FONT (99).
        ActivityUtils.startActivityForResult(getCurrentActivity(), TextActivity.class,Constants.DATA_O,"dataa", Constants.REQUEST_CODE_FONT);
    }
    @ReactMethod
    public void  camera(){
        // Camera-only capture with single selection. MainActivity.images is passed as the
        // already-selected list.
        ImagePicker.with(getCurrentActivity())
                .setFolderMode(true)

                .setCameraOnly(true)
                .setFolderTitle("Album")
                .setMultipleMode(false)
                .setSelectedImages(MainActivity.images)
                .setMaxSize(10)
                .setKeepScreenOn(true)


                .start();
    }

    @ReactMethod
    public void tryTattoo(String data){
        // Opens the same editor as startEdit, but with the request code 999 instead of
        // REQUEST_CODE_FONT.
        ActivityUtils.startActivityForResult(getCurrentActivity(),EditerActivity.class,Constants.DATA_O,data , 999);
    }

    @ReactMethod
    public void  startEdit(String url){
        ActivityUtils.startActivityForResult(getCurrentActivity(), EditerActivity.class,Constants.DATA_O,url , Constants.REQUEST_CODE_FONT);
    }

    @ReactMethod
    public void  closeActivity(){
        getCurrentActivity().finish();
    }

    @ReactMethod
    public void getMyPhoto(Callback callback){
        try {
            ArrayList<String> photos = new ArrayList<>();
            // The folder is named after the app_name string and sits under the external storage
            // root. Constants.getFilesFromDir reads the same folder.
            File file = new File(Environment.getExternalStorageDirectory(), getCurrentActivity().getString(R.string.app_name));
            if (file.isDirectory()) {
                File[] listFile = file.listFiles();
                for (int i = 0; i < listFile.length; i++) {
                    photos.add(listFile[i].getAbsolutePath());
                }
            }

            // Gives a JSON array of absolute paths. If the folder is missing, the result is "[]".
            String json = new Gson().toJson(photos);

            callback.invoke(json);
        }catch (Exception e){
            // Any exception is reported as "-1" instead of JSON, so the JavaScript side has to
            // test for that value.
            callback.invoke("-1");
        }

    }
    @ReactMethod
    public void contact(){
        ClickMenu.yKien(getCurrentActivity());
    }

    @ReactMethod
    public void share(){
        ClickMenu.shareApp(getCurrentActivity());
    }

    @ReactMethod
    public void  shareScreen(String data){
        // A request code of -1, if handed on to Activity.startActivityForResult, means no result
        // is delivered back.
        ActivityUtils.startActivityForResult(getCurrentActivity(),ShareActivity.class,Constants.DATA_O,data, -1);
    }


    @ReactMethod
    public void  galary(){
        // Same picker setup as camera(), except that setCameraOnly(false) also allows gallery
        // picks.
        ImagePicker.with(getCurrentActivity())
                .setFolderMode(true)

                .setCameraOnly(false)
                .setFolderTitle("Album")
                .setMultipleMode(false)
                .setSelectedImages(MainActivity.images)
                .setMaxSize(10)
                .setKeepScreenOn(true)


                .start();


    }
    @ReactMethod
    public void  shareImage(String uri){
        ImgUtil.shareImage(uri,getCurrentActivity());

    }
}

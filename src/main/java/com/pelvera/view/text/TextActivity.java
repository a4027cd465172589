/*
 * Lets the user type text, preview it in a chosen font and return the text, a colour resource id
 * and the font as a JSON string. onCreate fills a horizontal font list, applies the first font and
 * may show a banner ad. Typing in the input field mirrors the text into the bold preview via
 * onTextChanged. Tapping a font calls actionItemClick, which swaps the preview typeface. OK sends
 * back whatever font was last picked.
 */
package com.pelvera.view.text;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.react.modules.storage.AsyncLocalStorageUtil;
import com.facebook.react.modules.storage.ReactDatabaseSupplier;
import com.pelvera.R;
import com.pelvera.adapter.AdapterFont;
import com.pelvera.ads.KISSAds;
import com.pelvera.base.AIBActivity;
import com.pelvera.base.AIBOnItemClickListener;
import com.pelvera.common.Constants;
import com.pelvera.model.FontModel;
import com.pelvera.utils.ActivityUtils;
import com.pelvera.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the font list's click listener, so font picks come back through actionItemClick.
 */
public class TextActivity extends AIBActivity implements AIBOnItemClickListener{

    @BindView(R.id.ryFont)           RecyclerView  ryFont;
    @BindView(R.id.edtText)          TextView      edtText;
    @BindView(R.id.rlAds)            RelativeLayout rlAds;
    /**
     * Created in onCreate before it is attached to ryFont and given its data.
     */
    private   AdapterFont adapterFont;
    /**
     * Stays null unless setUpAds finds no stored "pro" value.
     */
    private        KISSAds  kissAds;

    @Override
    protected int setLocalContentView() {
        return R.layout.activity_text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter has to exist before it is attached to the list and receives the listener and
        // data below.
        this.adapterFont = new AdapterFont(this);
        setUpAds();
        ryFont.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        ryFont.setAdapter(this.adapterFont);
        adapterFont.setOnItemClickListener(this);
        List<String> listFont = Arrays.asList(Constants.FontList);
        List<FontModel> fontModels = new ArrayList<>();
        int i = 0;
        // Only the entry at index 0 is built with the second argument set to true, so the first
        // font starts out selected.
        for (String font : listFont) {
            fontModels.add(new FontModel(font, (i==0)));
            i++;
        }
        adapterFont.setData(fontModels);
        // Matches the entry marked at index 0, so the preview and the returned font agree until
        // the user picks another.
        font = Constants.FontList[0];
        FontName = font;
        // Each font string is an asset path; an entry missing from the assets makes
        // createFromAsset fail here.
        Typeface tf = Typeface.createFromAsset(this.getAssets(), font);
        edtText.setTypeface(tf, Typeface.BOLD);

        OverScrollDecoratorHelper.setUpOverScroll(ryFont, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
    }

    /**
     * Holds a colour resource id, not a resolved colour, and nothing here changes it, so OK always
     * sends this id.
     */
    int color = R.color.bg;
    String FontName = null;
    private String font;

    @OnTextChanged(R.id.edtInput)
    protected void onTextChanged(CharSequence text){
        edtText.setText(text.toString());
    }

    private void setUpAds() {
        SQLiteDatabase readableDatabase = ReactDatabaseSupplier.getInstance(getApplicationContext())
                .getReadableDatabase();
        if (readableDatabase != null) {
            // Reads the "pro" key from the React Native AsyncStorage SQLite database.
            String proValue = AsyncLocalStorageUtil.getItemImpl(readableDatabase, "pro");
            // Banner ads are shown only when no "pro" flag is stored
            if(proValue == null) {
                LogUtils.e("CHECK PRO"+proValue);
                kissAds = new KISSAds();
                kissAds.onAdsBanner(rlAds);
            }
        }
    }

    @Override
    protected boolean backPressToExit() {
        // Returns a null result with code -1 on back press, then reports the press as handled.
        ActivityUtils.onBackActivityForResult(this, null, -1);
        return true;
    }

    @Override
    public void actionItemClick(Object o, int type) {
        // The type argument is ignored; the clicked object is assumed to be a FontModel.
        FontModel fontModel = (FontModel) o;
        font = fontModel.font;
        FontName =font;
        Typeface tf = Typeface.createFromAsset(this.getAssets(), font);
        edtText.setTypeface(tf, Typeface.BOLD);
    }

    @OnClick({R.id.imgCance, R.id.imgOK})
    public void actionClickBottomView(View view) {
        switch (view.getId()) {
            case R.id.imgCance:
                finish();
                break;
            case R.id.imgOK:
                // Checks the preview, which mirrors the input field, so an empty input shows a
                // toast and no result is sent.
                if(edtText.getText().length() == 0){
                    Toast.makeText(this,"Not Empty!",Toast.LENGTH_SHORT).show();
                }else{
                    // For example, typing "Hi" gives {"Text":"Hi","Color":<R.color.bg
                    // id>,"Font":<last picked font>}, returned under Constants.REQUEST_CODE_FONT.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("Text",edtText.getText().toString());
                        jsonObject.put("Color",color);
                        jsonObject.put("Font",FontName);
                        ActivityUtils.onBackActivityForResult(this, jsonObject.toString(), Constants.REQUEST_CODE_FONT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }
}

/*
 * Runs five list adapters through one two-row harness: the rows are bound in a RecyclerView, the
 * second row is clicked, and the test checks that only that row's isSate flag is set and that the
 * listener got that row and the adapter's type code. tapSecond runs measure and layout twice and
 * clicks after the first pass, so the second pass rebinds the rows with their new state; it
 * returns the first row's view for checks specific to each adapter.
 */
package com.pelvera.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvera.R;
import com.pelvera.base.AIBAdapter;
import com.pelvera.common.Constants;
import com.pelvera.model.FontModel;
import com.pelvera.model.StickerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Last type code passed to the click listener; each check in the test reads it right after
     * tapSecond.
     */
    private int type;

    /** Binds two rows and taps the second: it alone is marked and reported. Returns the first. */
    private View tapSecond(AIBAdapter adapter, List<?> rows) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter.setData(rows);
        adapter.setOnItemClickListener((row, type) -> {
            assertSame(rows.get(1), row);
            this.type = type;
        });
        list.setAdapter(adapter);
        for (int i = 0; i < 2; i++) {
            list.measure(0, 0);
            // A fixed 480x800 layout leaves room for both rows, so getChildAt(1) exists when it is
            // clicked.
            list.layout(0, 0, 480, 800);
            if (i == 0) list.getChildAt(1).performClick();
        }
        for (Object row : rows) {
            // A row is either a FontModel or a StickerModel; the flag must be true for the clicked
            // row and false for the other.
            assertEquals(row == rows.get(1), row instanceof FontModel ? ((FontModel) row).isSate : ((StickerModel) row).isSate);
        }
        return list.getChildAt(0);
    }

    @Test
    public void rowsBindAndATapMarksOneRowAndReportsItsType() {
        List<StickerModel> stickers = Arrays.asList(new StickerModel("a.png", false, "data/flowers"), new StickerModel("b.png", false, "data/hearts"));
        stickers.get(0).bg = R.drawable.hot1;
        tapSecond(new AdapterColor(context), stickers);
        assertEquals(9, type);
        tapSecond(new AdapterTool(context), stickers);
        assertEquals(9, type);
        View row = tapSecond(new AdapterPic(context), stickers);
        assertEquals(60, type);
        // AdapterPic shows the last part of the sticker's folder path, so "data/flowers" appears
        // as "flowers".
        assertEquals("flowers", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        tapSecond(new AdapterDetailSticker(context), stickers);
        assertEquals(99, type);
        // The first font row starts marked; after the tap only the second row is, so the first
        // row's choice mark is hidden.
        row = tapSecond(new AdapterFont(context), Arrays.asList(new FontModel(Constants.FontList[0], true), new FontModel(Constants.FontList[1], false)));
        assertEquals(111, type);
        assertEquals(View.GONE, row.findViewById(R.id.imgChoice).getVisibility());
    }
}

/*
 * Checks two display rules directly, without backend data. One is how `TheaterListAdapter` picks a
 * row's view type from its `type` and `style`. The other is the text the welfare task card puts on
 * a task's button for a given `actionType` and `status`.
 */
package com.calrerex.skits;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.model.response.ShowWelfareResponse;
import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.ui.view.EarnDailyBenefitsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adapter.TheaterListAdapter;

/** The rules the jobs rest on: theater row styles and welfare task buttons. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestSupport {

    @Test
    public void theaterRowStyleComesFromTypeAndStyle() {
        List<TheaterMovieListResponse.ColumnTwoListDTO> rows = new ArrayList<>();
        // Each pair is {type, style}: a type 1 row with style 3 gets view type 0, and a type 2 row
        // with style 5 gets view type 5, its style.
        int[][] typeStyle = {{1, 3}, {2, 5}};
        for (int[] ts : typeStyle) {
            TheaterMovieListResponse.ColumnTwoListDTO row = new TheaterMovieListResponse.ColumnTwoListDTO();
            row.type = ts[0];
            row.style = ts[1];
            rows.add(row);
        }
        TheaterListAdapter adapter = new TheaterListAdapter();
        assertEquals(0, adapter.getItemViewType(0, rows));
        assertEquals(5, adapter.getItemViewType(1, rows));
    }

    /**
     * Builds a new card on each call, holding a single task under a type 2 "每日任务" response. It
     * returns the button text of that task's row.
     */
    private String taskButton(MainActivity main, int actionType, int status) {
        EarnDailyBenefitsView card = new EarnDailyBenefitsView(main);
        ShowWelfareResponse response = new ShowWelfareResponse();
        response.type = 2;
        response.name = "每日任务";
        ShowWelfareResponse.ResultDTO task = new ShowWelfareResponse.ResultDTO();
        task.actionType = actionType;
        task.status = status;
        task.name = "任务";
        task.taskTip = "提示";
        response.result = new ArrayList<>(List.of(task));
        card.showWelfare(response);
        RecyclerView list = card.binding.recyclerView;
        // Measuring and laying out the list by hand creates its row views; without it
        // `getChildAt(0)` returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_btn)).getText().toString();
    }

    @Test
    public void taskButtonFollowsActionTypeAndStatus() {
        // The card is built on a launched `MainActivity`, so a signed-in session is set up first.
        signIn();
        MainActivity main = launch(MainActivity.class);
        // The same `status` 1 gives "领取" for `actionType` 101 but "去完成" for 103. For 203, status 3
        // gives "领取" and status 4 gives "已完成", so the text depends on both values.
        assertEquals("领取", taskButton(main, 101, 1));
        assertEquals("去完成", taskButton(main, 103, 1));
        assertEquals("进行中", taskButton(main, 103, 2));
        assertEquals("领取", taskButton(main, 203, 3));
        assertEquals("已完成", taskButton(main, 203, 4));
    }
}

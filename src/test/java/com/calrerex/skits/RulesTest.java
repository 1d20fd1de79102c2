package com.calrerex.skits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrerex.skits.model.response.ShowWelfareResponse;
import com.calrerex.skits.model.response.TheaterMovieListResponse;
import com.calrerex.skits.ui.view.EarnDailyBenefitsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import adapter.TheaterListAdapter;
import app.helpers.KvStore;
import update.UpdateDialogHelper;
import util.CacheUtil;

/** The rules the jobs rest on: row styles, task buttons, the box cooldown, versions, cache sizes. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends AppTestSupport {

    @Test
    public void theaterRowStyleComesFromTypeAndStyle() {
        List<TheaterMovieListResponse.ColumnTwoListDTO> rows = new ArrayList<>();
        int[][] typeStyle = {{1, 3}, {2, 5}, {2, -1}, {2, 6}};
        for (int[] ts : typeStyle) {
            TheaterMovieListResponse.ColumnTwoListDTO row = new TheaterMovieListResponse.ColumnTwoListDTO();
            row.type = ts[0];
            row.style = ts[1];
            rows.add(row);
        }
        TheaterListAdapter adapter = new TheaterListAdapter();
        assertEquals(0, adapter.getItemViewType(0, rows));
        assertEquals(5, adapter.getItemViewType(1, rows));
        assertEquals(-1, adapter.getItemViewType(2, rows));
        assertEquals(6, adapter.getItemViewType(3, rows));
    }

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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_btn)).getText().toString();
    }

    @Test
    public void taskButtonFollowsActionTypeAndStatus() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        assertEquals("领取", taskButton(main, 101, 1));
        assertEquals("去完成", taskButton(main, 103, 1));
        assertEquals("进行中", taskButton(main, 103, 2));
        assertEquals("领取", taskButton(main, 203, 3));
        assertEquals("已完成", taskButton(main, 203, 4));
    }

    @Test
    public void treasureBoxCountsDownFromTheStoredOpenTime() {
        signIn();
        KvStore.getInstance().putLong("open_treasure_box_time_gap", System.currentTimeMillis() - 120_000);
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.treasureBox.response.seconds == 600);
        pause();
        main.treasureBox.clickBox();
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("07:5") || toast.startsWith("08:00"));
        assertTrue(toast.endsWith("后再来领取宝箱奖励~"));
    }

    @Test
    public void updateNeedsANewerVersion() {
        assertTrue(UpdateDialogHelper.isNewer("1.2.10", "1.2.9"));
        assertFalse(UpdateDialogHelper.isNewer("1.0.0", "1.0.0"));
        assertFalse(UpdateDialogHelper.isNewer("", "1.0.0"));
    }

    @Test
    public void cacheSizeText() {
        assertEquals("0K", CacheUtil.formatSize(0));
        assertEquals("1.50K", CacheUtil.formatSize(1536));
        assertEquals("3.00M", CacheUtil.formatSize(3L * 1024 * 1024));
    }
}

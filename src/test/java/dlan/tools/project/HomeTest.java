/*
 * Drives the home screens in Robolectric against the backend replacement, which
 * TestSupport.startBackend starts before each test. Recommendation tests change the served config,
 * show a HomeFragment in a host activity and poll the main looper until the adapter holds the
 * expected count. The record test seeds the history database, then works the two child pages of
 * HomeRecordFragment through long presses, row delete buttons and confirm dialogs. Host activities
 * made by TestSupport.show are torn down after each test.
 */
package dlan.tools.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.common.utils.database.HistorySearchDbUtil;
import dlan.tools.project.entity.db.HistoryEntityDB;
import dlan.tools.project.ui.SearchActivity;
import dlan.tools.project.ui.brwoser.BrowserActivity;
import dlan.tools.project.ui.index_home.AllServicesActivity;
import dlan.tools.project.ui.index_home.HomeFragment;
import dlan.tools.project.ui.index_home.HomeRecordFragment;
import dlan.tools.project.ui.index_home.fragment.HomeCollectionHistoryFragment;
import dlan.tools.project.ui.index_home.fragment.HomeDlanHistoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Hosts are destroyed before the server stops, so their fragments have stopped listening
        // for app-wide events by the time the backend goes away.
        TestSupport.destroyHosts();
        server.stop();
    }

    private static String tiles(int count) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            json.append(i > 1 ? "," : "").append("{\"title\":\"站点").append(i).append("\",\"icon\":\"\",\"url\":\"http://site").append(i).append(".test/\"}");
        }
        return json.append("]").toString();
    }

    /**
     * Throws ClassCastException if the view with that id is not a RecyclerView or its adapter is
     * not a BaseQuickAdapter.
     */
    private static BaseQuickAdapter<?, ?> adapterOf(View root, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    private static void click(RecyclerView list, int position) {
        TestSupport.row(list, position).performClick();
    }

    /** Holds a finger on the row past the long-press time, then lifts it. */
    private static void longPress(View row) {
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advancing the main looper's clock by a second lets the posted long-press callback fire
        // while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The up event's time of 1000 ms matches that second, and the last idle runs whatever the
        // release posted.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recommendationsShowAtMostSevenTilesAndTheMoreTile() throws Exception {
        // Five tiles fit under the cap, so the adapter holds all five plus the trailing more tile,
        // which makes six items.
        server.setConfig("index_recommend_url", tiles(5));
        HomeFragment five = TestSupport.show(new HomeFragment());
        TestSupport.waitFor(() -> adapterOf(five.getView(), R.id.recycle).getData().size() == 6);

        // Twelve tiles are cut to seven plus the more tile, eight items; a fresh fragment is shown
        // so it loads the new config.
        server.setConfig("index_recommend_url", tiles(12));
        HomeFragment twelve = TestSupport.show(new HomeFragment());
        TestSupport.waitFor(() -> adapterOf(twelve.getView(), R.id.recycle).getData().size() == 8);
        assertEquals(View.VISIBLE, twelve.getView().findViewById(R.id.recommendLayout).getVisibility());

        // Position 0 is the first served tile, whose URL reaches the browser as EXTRA_URL;
        // position 7 is the more tile after the seven kept tiles.
        click(twelve.getView().findViewById(R.id.recycle), 0);
        Intent browser = shadowOf(twelve.getActivity()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://site1.test/", browser.getStringExtra("EXTRA_URL"));
        click(twelve.getView().findViewById(R.id.recycle), 7);
        assertEquals(AllServicesActivity.class.getName(), shadowOf(twelve.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recommendationAreaHidesOnError() throws Exception {
        // With the server stopped before the fragment appears, the recommendation request gets no
        // answer and the area is expected to end up GONE.
        server.stop();
        HomeFragment home = TestSupport.show(new HomeFragment());

        TestSupport.waitFor(() -> home.getView().findViewById(R.id.recommendLayout).getVisibility() == View.GONE);
    }

    @Test
    public void allServicesListsEveryConfiguredEntry() throws Exception {
        AllServicesActivity activity = Robolectric.buildActivity(AllServicesActivity.class).setup().get();

        // The adapter is read through the activity's helper field; the test expects nine entries
        // from the config the backend replacement serves.
        TestSupport.waitFor(() -> activity.helper.adapter.getData().size() == 9);
    }

    @Test
    public void searchIsSavedListedReusedAndCleared() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((android.widget.EditText) activity.findViewById(R.id.searchEdit)).setText("example.com");

        activity.findViewById(R.id.searchButton).performClick();

        assertEquals("example.com", HistorySearchDbUtil.queryAll().get(0).getKeyword());
        assertEquals("http://example.com", shadowOf(activity).getNextStartedActivity().getStringExtra("EXTRA_URL"));
        RecyclerView list = activity.findViewById(R.id.historyList);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping the saved entry reopens the same URL without storing a second copy, so the table
        // still holds one row.
        click(list, 0);
        assertEquals(1, HistorySearchDbUtil.queryAll().size());
        assertEquals("http://example.com", shadowOf(activity).getNextStartedActivity().getStringExtra("EXTRA_URL"));
        activity.findViewById(R.id.clearHistory).performClick();
        assertTrue(HistorySearchDbUtil.queryAll().isEmpty());
    }

    @Test
    public void castHistoryAndCollectionsAreListedDeletedToggledAndCleared() {
        // The last flag marks the two cast entries and the third argument marks the collected one,
        // matching the counts of two and one asserted on the pages below.
        HistoryDbUtil.save(new HistoryEntityDB("投屏的视频", "http://cast.test/a.mp4", false, "", DateUtil.now(), true));
        HistoryDbUtil.save(new HistoryEntityDB("第二个视频", "http://cast.test/b.mp4", false, "", DateUtil.now(), true));
        HistoryDbUtil.save(new HistoryEntityDB("收藏的网站", "http://fav.test/", true, "", DateUtil.now(), false));
        HomeRecordFragment record = TestSupport.show(new HomeRecordFragment());
        List<Fragment> pages = record.getChildFragmentManager().getFragments();
        View cast = pages.get(0).getView();
        View collected = pages.get(1).getView();
        assertTrue(pages.get(0) instanceof HomeDlanHistoryFragment && pages.get(1) instanceof HomeCollectionHistoryFragment);
        assertEquals(2, adapterOf(cast, R.id.recordRecycler).getData().size());
        assertEquals(1, adapterOf(collected, R.id.recordRecycler).getData().size());

        // A long press on a row in either page shows a dialog and starts no activity, so two
        // dialogs are counted and no intent is pending.
        longPress(TestSupport.row(cast.findViewById(R.id.recordRecycler), 0));
        longPress(TestSupport.row(collected.findViewById(R.id.recordRecycler), 0));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(record.getActivity()).getNextStartedActivity());

        // Deleting takes the row's clean button and then the confirm button of the newest dialog;
        // both the table and the adapter drop to one cast record.
        TestSupport.row(cast.findViewById(R.id.recordRecycler), 0).findViewById(R.id.clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals(1, HistoryDbUtil.queryByScreen(true).size());
        assertEquals(1, adapterOf(cast, R.id.recordRecycler).getData().size());

        TestSupport.row(collected.findViewById(R.id.recordRecycler), 0).findViewById(R.id.clean).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertTrue(HistoryDbUtil.queryByCollection(true).isEmpty());

        record.getView().findViewById(R.id.clearButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Idling runs anything the confirm queued on the main looper before the table and adapter
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HistoryDbUtil.queryByScreen(true).isEmpty());
        assertTrue(adapterOf(cast, R.id.recordRecycler).getData().isEmpty());
    }
}

/*
 * Robolectric tests that the Application starts under the test runner and that HistoryDbUtil saves
 * history rows and queries them by their collected and cast flags.
 */
package dlan.tools.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.entity.db.HistoryEntityDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndItsDatabaseStoresHistory() {
        // assertSame checks that App.getInstance() is the very Application object Robolectric
        // created.
        assertSame(App.getInstance(), RuntimeEnvironment.getApplication());
        // The third argument, true here, is the flag queryByCollection(true) matches; the last
        // argument is the flag that deleteByScreen and queryByScreen select on, as the next test
        // shows.
        HistoryDbUtil.save(new HistoryEntityDB("Example", "http://example.test/", true, "", DateUtil.now(), false));

        List<HistoryEntityDB> collected = HistoryDbUtil.queryByCollection(true);
        assertEquals(1, collected.size());
        assertEquals("Example", collected.get(0).getWebTitle());
        assertNotNull(HistoryDbUtil.findCollectedByUrl("http://example.test/"));
    }

    @Test
    public void deleteByScreenRemovesOnlyCastHistory() {
        HistoryDbUtil.save(new HistoryEntityDB("Browsed", "http://browsed.test/", false, "", DateUtil.now(), false));
        HistoryDbUtil.save(new HistoryEntityDB("Cast", "http://cast.test/", false, "", DateUtil.now(), true));

        // Deleting with true leaves the row saved with false, so the counts are expected to be 0
        // and 1.
        HistoryDbUtil.deleteByScreen(true);

        assertEquals(0, HistoryDbUtil.queryByScreen(true).size());
        assertEquals(1, HistoryDbUtil.queryByScreen(false).size());
    }
}

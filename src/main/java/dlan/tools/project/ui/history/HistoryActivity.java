/*
 * Lists browsing history rows read from the local database, keeping only rows not flagged as
 * collection. Tapping a row opens its URL in the browser screen. Tapping the row's child view
 * deletes that row from the database and from the list. Pulling down reloads the whole list.
 */
package dlan.tools.project.ui.history;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shizhefei.view.coolrefreshview.CoolRefreshView;
import com.shizhefei.view.coolrefreshview.SimpleOnPullListener;

import dlan.tools.project.base.mvp.AppBarActivity;
import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.databinding.ActivityHistoryBinding;
import dlan.tools.project.entity.db.HistoryEntityDB;
import dlan.tools.project.ui.brwoser.BrowserActivity;
import dlan.tools.project.ui.index_home.RecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史：点击打开网页，清理图标删除一条，下拉刷新
 */
public class HistoryActivity extends AppBarActivity<ActivityHistoryBinding, BasePresenter> {
    private final RecordAdapter adapter = new RecordAdapter(false);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("浏览历史");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> BrowserActivity.invoke(this, adapter.getData().get(position).getWebUrl()));
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // The row is read by position before removeAt runs, so the database delete uses the id
            // of the row that was actually tapped.
            HistoryDbUtil.deleteById(adapter.getData().get(position).getId());
            adapter.removeAt(position);
        });
        binding.refresh.addOnPullListener(new SimpleOnPullListener() {
            @Override
            public void onRefreshing(CoolRefreshView refreshView) {
                // Loading runs synchronously, so the spinner is stopped right after the list is
                // replaced.
                loadData();
                refreshView.setRefreshing(false);
            }
        });
        loadData();
    }

    private void loadData() {
        List<HistoryEntityDB> visited = new ArrayList<>();
        for (HistoryEntityDB row : HistoryDbUtil.queryByScreen(false)) {
            // Rows flagged as collection are left out, so only plain visit records appear here.
            if (!row.getCollection()) {
                visited.add(row);
            }
        }
        adapter.setList(visited);
    }
}

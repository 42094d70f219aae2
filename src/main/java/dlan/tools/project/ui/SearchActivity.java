/*
 * Takes a typed address, upserts it into the search-history table and opens it in BrowserActivity.
 * The search button, the keyboard Go action and a tap on a history row all go through open, which
 * reloads the list from the database after each save. The clear button empties the table and the
 * shown list together.
 */
package dlan.tools.project.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylavex.xwebview.util.webutil.ShouldOverrideUrlUtil;

import dlan.tools.project.base.mvp.AppBarActivity;
import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.utils.DateUtil;
import dlan.tools.project.common.utils.database.HistorySearchDbUtil;
import dlan.tools.project.databinding.ActivitySearchBinding;
import dlan.tools.project.entity.db.HistorySearchEntityDB;
import dlan.tools.project.ui.brwoser.BrowserActivity;

/**
 * 输入网址打开网页；输入过的记在搜索记录里，点击记录再次打开，可清空
 */
public class SearchActivity extends AppBarActivity<ActivitySearchBinding, BasePresenter> {
    /**
     * Rows use the platform's single-line list item and show only the keyword in text1.
     */
    private final BaseQuickAdapter<HistorySearchEntityDB, BaseViewHolder> adapter =
            new BaseQuickAdapter<HistorySearchEntityDB, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, HistorySearchEntityDB item) {
                    holder.setText(android.R.id.text1, item.getKeyword());
                }
            };

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.setAdapter(adapter);
        // Reads the tapped row from the adapter's current data, so it stays correct after the list
        // is replaced.
        adapter.setOnItemClickListener((a, view, position) -> open(adapter.getData().get(position).getKeyword()));
        adapter.setList(HistorySearchDbUtil.queryAll());
        ViewUtils.setOnClick(binding.searchButton, v -> open(binding.searchEdit.getText().toString()));
        binding.searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only Go is consumed. Other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                open(v.getText().toString());
                return true;
            }
            return false;
        });
        ViewUtils.setOnClick(binding.clearHistory, v -> {
            HistorySearchDbUtil.clearAll();
            // Drops the shown rows directly rather than querying the table it just emptied.
            adapter.setList(null);
        });
    }

    /**
     * 记入搜索记录（已有的更新时间）并在浏览器中打开；不是网址的输入当作网址补上 http://
     */
    private void open(String input) {
        String keyword = input.trim();
        // Blank or whitespace-only input stops here with a toast and is not recorded.
        if (keyword.isEmpty()) {
            ToastUtils.show("请输入网址");
            return;
        }
        // Looking up by keyword keeps one row per keyword, so repeating a search only updates its
        // time.
        HistorySearchEntityDB entity = HistorySearchDbUtil.findByKeyword(keyword);
        if (entity == null) {
            entity = new HistorySearchEntityDB(DateUtil.now(), keyword);
        } else {
            entity.setTime(DateUtil.now());
        }
        HistorySearchDbUtil.saveHistorySearch(entity);
        adapter.setList(HistorySearchDbUtil.queryAll());
        BrowserActivity.invoke(this, ShouldOverrideUrlUtil.isHttp(keyword) ? keyword : "http://" + keyword);
    }
}

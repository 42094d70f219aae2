/*
 * Lists screen-cast records, always loaded with HistoryDbUtil.queryByScreen(true); the boolean
 * "type" argument only selects the adapter mode and the empty placeholder. onPrepareData builds
 * the adapter and placeholder once before loadData refills historyList. A tap opens the record's
 * URL in BrowserActivity. A long press or a child-view tap asks for confirmation, then deletes the
 * record from the database and the adapter. Sticky events in slots 3 or 5 reload the list and are
 * then removed.
 */
package dlan.tools.project.ui.index_home.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dlan.tools.project.base.mvp.BasePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import dlan.tools.project.R;
import dlan.tools.project.base.mvp.BaseFragment;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.databinding.FragmentRecordBinding;
import dlan.tools.project.entity.base.EventMessage;
import dlan.tools.project.entity.db.HistoryEntityDB;
import dlan.tools.project.ui.brwoser.BrowserActivity;
import dlan.tools.project.ui.dialog.CommonDialog;
import dlan.tools.project.ui.index_home.RecordAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录界面
 */
public class HomeDlanHistoryFragment extends BaseFragment<FragmentRecordBinding, BasePresenter> {
  public List<HistoryEntityDB> historyList = new ArrayList<>();
  private RecordAdapter adapter;
  private boolean collectionMode;//收藏模式
  private View emptyView;

  @Override
  public boolean registerEvents() {
    return true;
  }


  /**
   * The position is captured when the dialog opens and used unchanged when the positive button is
   * pressed.
   */
  private void showDeleteDialog(int position) {
    CommonDialog dialog = new CommonDialog(getContext(), "提示", "是否删除投屏记录？");
    dialog.setOnPositiveButtonClickListener((View v) -> deleteHistory(position, dialog, v));
    new XPopup.Builder(getContext())
        .isDestroyOnDismiss(true)
        .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
        .hasShadowBg(true)
        .asCustom(dialog)
        .show();
  }

  /**
   * The database row is deleted by the id of the entity at position before the adapter item is
   * removed, while that entity still sits at position.
   */
  private void deleteHistory(int position, CommonDialog dialog, View v) {
    HistoryDbUtil.deleteById(adapter.getData().get(position).getId());
    adapter.removeAt(position);
    dialog.dismiss();
  }


  @Override
  public void onPrepareData() {
    super.onPrepareData();
    // A missing "type" key reads as false, giving the browsing-history placeholder.
    collectionMode = getArguments().getBoolean("type");
    adapter = new RecordAdapter(collectionMode);
    binding.recordRecycler.setAdapter(adapter);
    // Inflated once and shown as a header only when the query comes back empty.
    emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.home_empty_layout, null);
    ImageView emptyImage = emptyView.findViewById(R.id.emptyImage);
    TextView emptyText = emptyView.findViewById(R.id.emptyText);
    if (collectionMode) {
      emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_nocollection));
      emptyText.setText(getString(R.string.no_colletion));
    } else {
      emptyImage.setImageDrawable(getResources().getDrawable(R.mipmap.ic_nohistory));
      emptyText.setText(getString(R.string.no_history));
    }
    loadData();
    adapter.setOnItemClickListener(this::onItemClick);
    adapter.setOnItemLongClickListener(this::onItemLongClick);
    adapter.setOnItemChildClickListener(this::onItemChildClick);
  }

  private void loadData() {
    if (!historyList.isEmpty()) {
      historyList.clear();
    }
    historyList.addAll(HistoryDbUtil.queryByScreen(true));
    // Dropping old headers first keeps at most one placeholder attached across reloads.
    adapter.removeAllHeaderView();
    adapter.setList(historyList);
    if (historyList == null || historyList.isEmpty()) {
      adapter.addHeaderView(emptyView);
    }
    adapter.notifyDataSetChanged();
  }


  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    HistoryEntityDB historyEntity = this.adapter.getData().get(position);
    BrowserActivity.invoke(getActivity(), historyEntity.getWebUrl());
  }

  private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    showDeleteDialog(position);
    return true;
  }

  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    showDeleteDialog(position);
  }

  @Override
  public void onReceiveStickyEvent(EventMessage message) {
    super.onReceiveEvent(message);
    // Slots 3 and 5 are handled independently and each is removed after its reload, so a sticky
    // message triggers only one refresh per slot.
    if (message.getMsgList().get(3) != null) {
      loadData();
      EventMessage.getInstance().removeMessage(3);
    }
    if (message.getMsgList().get(5) != null) {
      loadData();
      EventMessage.getInstance().removeMessage(5);
    }
  }
}

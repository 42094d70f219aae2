/*
 * Shows either collected records or plain browsing records in one list, chosen by the boolean
 * "type" argument. onPrepareData builds the adapter and the empty placeholder once, then loadData
 * queries HistoryDbUtil by that flag and refills historyList. A tap opens the record's URL in
 * BrowserActivity. A long press or a child-view tap toggles the collection flag and saves it at
 * once. Sticky events in message slots 4 or 5 trigger a reload and are then removed, so each is
 * handled only once.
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
import dlan.tools.project.common.ToastUtils;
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
public class HomeCollectionHistoryFragment extends BaseFragment<FragmentRecordBinding, BasePresenter> {
  /**
   * Backing list, cleared and refilled in place by every loadData call rather than replaced.
   */
  private List<HistoryEntityDB> historyList = new ArrayList<>();
  private RecordAdapter adapter;
  /**
   * Set from the arguments, it decides both the database query in loadData and the placeholder
   * image and text.
   */
  private boolean collectionMode;//收藏模式
  private View emptyView;

  @Override
  public boolean registerEvents() {
    return true;
  }


  /**
   * Removing a record from the collection asks for confirmation first, while adding one does not.
   * In both branches the entity is changed in memory, saved, and only that row is redrawn. In
   * collection mode a record removed from the collection therefore stays visible until the next
   * loadData.
   */
  private void toggleCollection(int position) {
    if (adapter.getData().get(position).getCollection()) {
      CommonDialog dialog = new CommonDialog(getActivity(), "提示", "是否取消收藏？");
      dialog.setOnPositiveButtonClickListener(new CommonDialog.PositiveClickListener() {
        @Override
        public void onClick(View v) {
          adapter.getData().get(position).setCollection(false);
          HistoryDbUtil.save(adapter.getData().get(position));
          adapter.notifyItemChanged(position);
          dialog.dismiss();
        }
      });
      new XPopup.Builder(getActivity())
          .isDestroyOnDismiss(true)
          .popupAnimation(PopupAnimation.TranslateAlphaFromTop)
          .hasShadowBg(true)
          .asCustom(dialog)
          .show();
    } else {
      adapter.getData().get(position).setCollection(true);
      HistoryDbUtil.save(adapter.getData().get(position));
      ToastUtils.show("收藏成功");
      adapter.notifyItemChanged(position);
    }
  }

  @Override
  public void onPrepareData() {
    super.onPrepareData();
    // Needs an arguments Bundle; a missing "type" key reads as false and selects browsing records.
    collectionMode = getArguments().getBoolean("type");
    adapter = new RecordAdapter(collectionMode);
    binding.recordRecycler.setAdapter(adapter);
    // Inflated once and reused as a header whenever the query returns nothing.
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
    historyList.addAll(HistoryDbUtil.queryByCollection(collectionMode));
    // Dropping old headers first keeps the placeholder from stacking up across reloads and removes
    // it once records exist.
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
    toggleCollection(position);
    return true;
  }

  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    toggleCollection(position);
  }

  @Override
  public void onReceiveStickyEvent(EventMessage message) {
    super.onReceiveEvent(message);
    // Slots 4 and 5 are checked separately, so if both are set the list is reloaded twice. Each
    // slot is cleared afterwards so the same sticky event is not handled again.
    if (message.getMsgList().get(4) != null) {
      loadData();
      EventMessage.getInstance().removeMessage(4);
    }
    if (message.getMsgList().get(5) != null) {
      loadData();
      EventMessage.getInstance().removeMessage(5);
    }
  }
}

/*
 * Two-tab pager that shows cast history and collected URLs using two list fragments, told apart by
 * a boolean "type" argument. onPrepareData builds both fragments and binds them, with the tab
 * titles, to the view pager and tab bar. It also wires a clear button that is visible only on the
 * history tab. Clearing asks for confirmation in a popup. On confirm it deletes the uncollected
 * history rows and posts the shared event message with code 5, so subscribers can react to the
 * change.
 */
package dlan.tools.project.ui.index_home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.base.mvp.EventBusHelper;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import dlan.tools.project.base.mvp.BaseFragment;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.utils.database.HistoryDbUtil;
import dlan.tools.project.databinding.FragmentHomeRecordBinding;
import dlan.tools.project.entity.base.EventMessage;
import dlan.tools.project.ui.adapter.BaseViewPagerAdapter;
import dlan.tools.project.ui.dialog.CommonDialog;
import dlan.tools.project.ui.index_home.fragment.HomeCollectionHistoryFragment;
import dlan.tools.project.ui.index_home.fragment.HomeDlanHistoryFragment;

import java.util.ArrayList;

public class HomeRecordFragment extends BaseFragment<FragmentHomeRecordBinding, BasePresenter> {
    private ArrayList<Fragment> fragments;
    private BaseViewPagerAdapter pagerAdapter;
    /**
     * The order matches the fragments list: index 0 is cast history and index 1 is collected URLs.
     */
    private String[] titles = {"投屏历史", "收藏网址"};

    /**
     * Only records that are not collected are deleted, so collected entries survive for the second
     * tab. The shared EventMessage instance is set to 5 before it is posted.
     */
    private static void onClearConfirmed(CommonDialog dialog, View v) {
        HistoryDbUtil.deleteUncollected();
        EventMessage.getInstance().putMessage(5);
        EventBusHelper.post(EventMessage.getInstance());
        dialog.dismiss();
    }

    private void showClearDialog(View view) {
        CommonDialog dialog = new CommonDialog(getContext(), "提示", "是否清空全投屏记录？");

        dialog.setOnPositiveButtonClickListener(v -> onClearConfirmed(dialog, v));

        // A new dialog is built on each click, and isDestroyOnDismiss(true) lets each popup be
        // released once it is dismissed.
        new XPopup.Builder(getContext()).isDestroyOnDismiss(true).popupAnimation(PopupAnimation.TranslateAlphaFromTop).hasShadowBg(true).asCustom(dialog).show();

    }

    @Override
    public void onPrepareData() {
        super.onPrepareData();

        Bundle bundle = new Bundle();
        // false marks the history list; the collection fragment below gets true.
        bundle.putBoolean("type", false);

        Fragment fragment = new HomeDlanHistoryFragment();
        fragment.setArguments(bundle);
        Fragment collected = new HomeCollectionHistoryFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("type", true);
        collected.setArguments(arguments);
        fragments = new ArrayList<>();
        fragments.add(fragment);
        fragments.add(collected);

        pagerAdapter = new BaseViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPage.setAdapter(pagerAdapter);
        binding.tabselecter.setupWithViewPager(binding.viewPage);

        ViewUtils.setOnClick(binding.clearButton, this::showClearDialog);

        // the clear button is only shown on the first (history) tab
        binding.tabselecter.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the history tab. The listener is added after setupWithViewPager
                // and runs only on later selection changes, so the button's first state comes from
                // the layout.
                binding.clearButton.setVisibility(tab.getPosition() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


}

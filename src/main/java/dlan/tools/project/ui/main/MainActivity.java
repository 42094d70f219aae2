/*
 * Hosts two pages, home and mine, in a pager and keeps the bottom radio tabs and the current page
 * in step in both directions. It also receives picker results and casts the first chosen item
 * through the cast manager.
 */
package dlan.tools.project.ui.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zhihu.matisse.Matisse;

import dlan.tools.project.R;
import dlan.tools.project.base.mvp.BaseActivity;
import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.common.manager.CastManager;
import dlan.tools.project.databinding.ActivityMainBinding;
import dlan.tools.project.ui.adapter.BaseViewPagerAdapter;
import dlan.tools.project.ui.index_home.HomeFragment;
import dlan.tools.project.ui.index_mine.MineFragment;

import java.util.Arrays;
import java.util.List;

/**
 * 主界面：首页与我的两个标签
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * 启动页展示的是全屏插屏广告
     */
    public boolean isFullSplashFlag;

    /**
     * 打开主界面，启动页不留在它下面
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity below this one in the task, so
        // pressing back here does not return to the launch screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Fragment> fragments = Arrays.asList(new HomeFragment(), new MineFragment());
        binding.viewPage.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments));
        binding.menuChooser.setOnCheckedChangeListener((group, checkedId) ->
                binding.viewPage.setCurrentItem(checkedId == R.id.tab_home ? 0 : 1, false));
        binding.viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? binding.tabHome : binding.tabMine).setChecked(true);
            }
        });
        // Checking the home tab at start selects page 0 through the group listener.
        binding.tabHome.setChecked(true);
    }

    /**
     * 图片、视频选择器选好后投屏第一个
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any successful result that carries data is read as a
        // picker result.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> picked = Matisse.obtainResult(data);
        if (!picked.isEmpty()) {
            Uri uri = picked.get(0);
            String type = getContentResolver().getType(uri);
            // The resolver's MIME type selects 102 when it starts with video and 103 otherwise,
            // which includes a null type. The URI string and its last path segment are passed
            // along.
            CastManager.getInstance().cast(this, uri.toString(), uri.getLastPathSegment(), type != null && type.startsWith("video") ? 102 : 103, true);
        }
    }
}

/*
 * Activity base that places every content view under a toolbar. setContentView inflates the
 * toolbar binding, wires its navigation text to onBackPressed, and stacks the toolbar above the
 * given view in a vertical LinearLayout.
 */
package dlan.tools.project.base.mvp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import dlan.tools.project.common.ActivityUtils;
import dlan.tools.project.databinding.ToolbarBinding;

/**
 * 带标题栏的页面：页面内容放在 toolbar 布局之下，左侧返回
 */
public class AppBarActivity<V extends ViewBinding, P extends BasePresenter> extends BaseActivity<V, P> {

    public ToolbarBinding toolbarBinding;

    @Override
    public void setContentView(View view) {
        // toolbarBinding is created here, and BaseActivity.onCreate reaches this through
        // setContentView; setTitle called before that point finds it null.
        toolbarBinding = ToolbarBinding.inflate(getLayoutInflater());
        toolbarBinding.navigationText.setOnClickListener(v -> onBackPressed());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbarBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In a vertical layout below a wrap-content toolbar, MATCH_PARENT gives the content all
        // the remaining height.
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        super.setContentView(root);
    }

    public void setTitle(String title) {
        toolbarBinding.toolbarTitle.setText(title);
    }

    public boolean isActive() {
        return ActivityUtils.isActive(this);
    }
}

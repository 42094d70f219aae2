/*
 * Shows the screen-projection tutorial under an app bar, taking its title from the
 * screen_projection_tutorial string resource; the static invoke starts it from any Context.
 */
package dlan.tools.project.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dlan.tools.project.base.mvp.BasePresenter;

import dlan.tools.project.R;
import dlan.tools.project.base.mvp.AppBarActivity;
import dlan.tools.project.databinding.ActivityCourseBinding;

public class CourseActivity extends AppBarActivity<ActivityCourseBinding, BasePresenter> {

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, CourseActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.screen_projection_tutorial));
    }
}

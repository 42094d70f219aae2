/*
 * Screen whose onCreate registers a click listener on each of four views, test1 to test4, reached
 * through the generated ActivityTestBinding.
 */
package dlan.tools.project.ui.main;

import android.os.Bundle;
import android.view.View;

import dlan.tools.project.base.mvp.BasePresenter;

import dlan.tools.project.base.mvp.BaseActivity;
import dlan.tools.project.databinding.ActivityTestBinding;

public class TestActivity extends BaseActivity<ActivityTestBinding, BasePresenter> {

    private static final String TAG = "TestActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before the listeners are attached because the inherited binding field is read
        // right after it, and Android requires onCreate to call through to its superclass.
        super.onCreate(savedInstanceState);

        binding.test1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.test2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.test3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        binding.test4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }
}

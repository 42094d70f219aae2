/*
 * Collects feedback text and an optional phone number, posts them as a form body, and on a
 * successful response shows the server's message and closes the screen. Feedback text that is
 * empty or only whitespace stops at a toast, and no request is sent. The loading callbacks show a
 * dialog labelled as submitting and hide it again, and errors show the message passed in.
 */
package dlan.tools.project.ui.feedback;

import android.os.Bundle;

import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.api.utils.RequestBodies;
import dlan.tools.project.base.mvp.AppBarActivity;
import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.common.ToastUtils;
import dlan.tools.project.common.ViewUtils;
import dlan.tools.project.common.utils.StringUtils;
import dlan.tools.project.databinding.ActivityFeedBackBinding;
import dlan.tools.project.entity.base.BaseCodeBeen;

import java.util.HashMap;
import java.util.Map;

/**
 * 帮助与反馈：填写反馈内容与手机号后提交
 */
public class FeedBackActivity extends AppBarActivity<ActivityFeedBackBinding, BasePresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("帮助与反馈");
        ViewUtils.setOnClick(binding.openButton, v -> submit());
    }

    private void submit() {
        String content = binding.content.getText().toString().trim();
        // The phone field is not validated, and an empty string is sent as is.
        String phone = binding.phone.getText().toString().trim();
        if (StringUtils.isBlank(content)) {
            ToastUtils.show("请输入反馈内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("phone", phone);
        SingletonApiService.getInstance().feedBack(RequestBodies.buildFormBody(params))
                .subscribe(new CommonSubscriber<BaseCodeBeen>(this) {
                    @Override
                    public void onNext(BaseCodeBeen been) {
                        // Base handling runs first; then the toast shows the message from the
                        // response body and the activity finishes.
                        super.onNext(been);
                        ToastUtils.show(been.getMsg());
                        finish();
                    }
                });
    }

    @Override
    public void onStartLoad() {
        showLoadingDialog("正在提交");
    }

    @Override
    public void onStopLoad() {
        dismissLoadingDialog();
    }

    @Override
    public void onError(int code, String msg) {
        // Only the message is shown; the code is not used.
        ToastUtils.show(msg);
    }
}

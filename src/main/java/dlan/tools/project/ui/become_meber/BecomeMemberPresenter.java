/*
 * Loads membership plans and payment data for the membership screen. Each method turns the
 * parameter map into a form body and sends the request through the shared API service. It then
 * ties the stream to the view's lifecycle and registers the subscription with addSubscription.
 * Results reach the view only in onNext, after CommonSubscriber's own handling.
 */
package dlan.tools.project.ui.become_meber;

import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.api.utils.RequestBodies;
import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.entity.RewardEntity;
import dlan.tools.project.entity.RewardEntityPay;

import java.util.List;
import java.util.Map;

public class BecomeMemberPresenter extends BecomeMemberContract.Presenter {

    @Override
    public void loadBecomeMembers(Map<String, String> parames) {
        addSubscription(SingletonApiService.getInstance()
                .getBuyInfo(RequestBodies.buildFormBody(parames))
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribeWith(new CommonSubscriber<List<RewardEntity>>(view) {
                    @Override
                    public void onNext(List<RewardEntity> entities) {
                        super.onNext(entities);
                        view.returnBecomeMemberList(entities);
                    }

                    // Only delegates, so error handling is whatever CommonSubscriber does.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadRewardPay(Map<String, String> parames) {
        addSubscription(SingletonApiService.getInstance()
                .buy(RequestBodies.buildFormBody(parames))
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribeWith(new CommonSubscriber<RewardEntityPay>(view) {
                    @Override
                    public void onNext(RewardEntityPay rewardEntityPay) {
                        super.onNext(rewardEntityPay);
                        // Passes the payment result on, and the view opens its url.
                        view.returnRewardUrl(rewardEntityPay);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

}

/*
 * Defines the callbacks between the membership screen and its presenter. The view receives the
 * plan list and the payment result, and the presenter loads each of them from a parameter map.
 */
package dlan.tools.project.ui.become_meber;

import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.base.mvp.BaseView;

import dlan.tools.project.entity.RewardEntity;
import dlan.tools.project.entity.RewardEntityPay;

import java.util.List;
import java.util.Map;

public interface BecomeMemberContract {
    interface BecomeMemberView extends BaseView {
        void returnBecomeMemberList(List<RewardEntity> entities);

        void returnRewardUrl(RewardEntityPay rewardEntityPay);
    }

    /**
     * Typed to BecomeMemberView, so implementations call these callbacks on the view.
     */
    abstract class Presenter extends BasePresenter<BecomeMemberView> {

        public abstract void loadBecomeMembers(Map<String, String> parames);

        public abstract void loadRewardPay(Map<String, String> parames);

    }

}

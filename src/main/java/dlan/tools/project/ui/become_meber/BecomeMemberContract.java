package dlan.tools.project.ui.become_meber;

import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.base.mvp.BaseView;

import dlan.tools.project.entity.RewardEntity;
import dlan.tools.project.entity.RewardEntityPay;

import java.util.List;
import java.util.Map;

public interface BecomeMemberContract {
    interface View2 extends BaseView {
        void returnBecomeMemberList(List<RewardEntity> Entities);

        void returnRewardUrl(RewardEntityPay money);
    }

    abstract class Presenter extends BasePresenter<View2> {

        public abstract void loadBecomeMembers(Map<String, String> parames);

        public abstract void loadRewardPay(Map<String, String> parames);

    }

}

package dlan.tools.project.ui.index_mine;

import dlan.tools.project.App;
import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.api.utils.RequestBodies;
import dlan.tools.project.entity.UserEntity;

import java.util.Map;

public class MinePresenterImpl extends MineContract.MinePresenter {
  @Override
  public void fetchUserInfo(Map<String, String> map) {
    // Skips the request for logged-out users, so onUserInfoLoaded is never called for them.
    if (!App.isLogin()) {
      return;
    }
    // The request is bound to the lifecycle and also added to the subscriptions, so it stops with
    // its owner. The false passed to CommonSubscriber keeps errors off the view.
    addSubscription(SingletonApiService.getInstance()
        .getUserInfo(RequestBodies.buildFormBody(map))
        .compose(getLifecycleProvider().bindToLifecycle())
        .subscribeWith(new CommonSubscriber<UserEntity>(view, false) {

          @Override
          public void onNext(UserEntity t) {
            super.onNext(t);
            MinePresenterImpl.this.view.onUserInfoLoaded(t);
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
          }
        }));
  }
}

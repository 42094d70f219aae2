/*
 * Defines the profile screen's contract: the presenter fetches user info from a form-encoded map
 * and hands the result to the view through onUserInfoLoaded.
 */
package dlan.tools.project.ui.index_mine;

import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.base.mvp.BaseView;

import dlan.tools.project.entity.UserEntity;

import java.util.Map;

public interface MineContract {
  interface MineView extends BaseView {
    void onUserInfoLoaded(UserEntity entity);
  }

  abstract class MinePresenter extends BasePresenter<MineView> {
    public abstract void fetchUserInfo(Map<String, String> map);
  }
}

/*
 * Contract that pairs the recommendation view, which receives the parsed link list, with an
 * abstract presenter typed to that view, which starts the load.
 */
package dlan.tools.project.ui.index_home;

import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.base.mvp.BaseView;

import dlan.tools.project.entity.ConfigIndexRecommendUrl;

import java.util.List;

public interface RecommendContract {
    interface RecommendView extends BaseView {
        void returnRecommendUrlData(List<ConfigIndexRecommendUrl> data);
    }

    abstract class RecommendPresenter extends BasePresenter<RecommendView> {
        public abstract void loadRecommendUrls();
    }
}

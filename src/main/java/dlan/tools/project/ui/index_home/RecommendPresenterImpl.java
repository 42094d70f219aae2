/*
 * Fetches the config entries for the index-recommend key, parses the JSON value of each matching
 * entry into recommendation objects, and hands them to the view. The request is bound to the
 * lifecycle provider and registered through addSubscription. Errors go to CommonSubscriber's
 * default handling.
 */
package dlan.tools.project.ui.index_home;

import app.config.ConfigKeys;
import dlan.tools.project.api.SingletonApiService;
import dlan.tools.project.api.utils.CommonSubscriber;
import dlan.tools.project.common.utils.JsonUtils;
import dlan.tools.project.entity.ConfigIndexRecommendUrl;
import dlan.tools.project.entity.base.BaseConfigBeen;

import java.util.List;

public class RecommendPresenterImpl extends RecommendContract.RecommendPresenter {
    @Override
    public void loadRecommendUrls() {
        addSubscription(SingletonApiService.getInstance().getConfigs(ConfigKeys.INDEX_RECOMMEND_URL).compose(getLifecycleProvider().bindToLifecycle()).subscribeWith(new CommonSubscriber<List<BaseConfigBeen>>(view) {
            @Override
            public void onNext(List<BaseConfigBeen> baseConfigBeens) {
                // Each returned entry whose flag equals the key triggers its own callback, so two
                // matching entries mean two calls to returnRecommendUrlData. The parsed list is
                // passed on without a null check, and HomeFragment treats a null list as empty.
                for (BaseConfigBeen been : baseConfigBeens) {
                    if (been.getFlag().equals(ConfigKeys.INDEX_RECOMMEND_URL)) {
                        List<ConfigIndexRecommendUrl> configIndexRecommendUrls = JsonUtils.parseList(been.getValue(), ConfigIndexRecommendUrl.class);
                        view.returnRecommendUrlData(configIndexRecommendUrls);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        }));
    }
}

/*
 * Pairs a view that receives a string result with an abstract presenter that loads that string
 * from a URL, optionally with a custom User-Agent.
 */
package dlan.tools.project.base;

import dlan.tools.project.base.mvp.BasePresenter;
import dlan.tools.project.base.mvp.BaseView;

public interface Contract {
    interface StringView extends BaseView {
        void onResult(String s);
    }

    public abstract class Presenter extends BasePresenter<StringView> {
        public abstract void loadData(String url);

        public abstract void loadWithUserAgent(String url, String userAgent);
    }
}

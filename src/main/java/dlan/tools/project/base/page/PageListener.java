/*
 * PageHelper calls these to ask its owner for the first page or the next one.
 */
package dlan.tools.project.base.page;

public interface PageListener {

    void onRefresh();

    void onLoadMore();

}

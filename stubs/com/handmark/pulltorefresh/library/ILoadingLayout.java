// Stand-in for handmark pull-to-refresh (com.handmark.pulltorefresh.library.ILoadingLayout): the
// texts of the header and footer shown while pulling and refreshing.
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setBottomLabel(CharSequence bottomLabel);

    void setBottomLabelVisibility(int visibility);
}

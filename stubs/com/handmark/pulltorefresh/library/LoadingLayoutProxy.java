// Stand-in for handmark pull-to-refresh (com.handmark.pulltorefresh.library.LoadingLayoutProxy):
// passes each text to the loading layouts it was made for.
package com.handmark.pulltorefresh.library;

import java.util.HashSet;
import java.util.Set;

public class LoadingLayoutProxy implements ILoadingLayout {
    private final Set<LoadingLayout> layouts = new HashSet<LoadingLayout>();

    void addLayout(LoadingLayout layout) {
        if (layout != null) {
            layouts.add(layout);
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        for (LoadingLayout layout : layouts) {
            layout.setLastUpdatedLabel(label);
        }
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setPullLabel(pullLabel);
        }
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setRefreshingLabel(refreshingLabel);
        }
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setReleaseLabel(releaseLabel);
        }
    }

    @Override
    public void setBottomLabel(CharSequence bottomLabel) {
        for (LoadingLayout layout : layouts) {
            layout.setBottomLabel(bottomLabel);
        }
    }

    @Override
    public void setBottomLabelVisibility(int visibility) {
        for (LoadingLayout layout : layouts) {
            layout.setBottomLabelVisibility(visibility);
        }
    }
}

/*
 * Routes permission results for the block detail screen by request code. Only code 60 is handled:
 * a grant calls onStoragePermissionGranted and a denial calls onPermissionDenied, while every
 * other code is ignored.
 */
package com.ixrelio.www.storeoption.block;

import com.zhy.m.permission.PermissionProxy;

public class BlockListBySingleDetailActivity$$PermissionProxy implements PermissionProxy<BlockListBySingleDetailActivity>
{
    @Override
    public void grant(BlockListBySingleDetailActivity activity, int requestCode)
    {
        switch (requestCode)
        {
            case 60:
                activity.onStoragePermissionGranted();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(BlockListBySingleDetailActivity activity, int requestCode)
    {
        switch (requestCode)
        {
            case 60:
                activity.onPermissionDenied();
                break;
            default:
                break;
        }
    }

    /**
     * Every code returns false, so no rationale is asked for, and rationale below does nothing for
     * any code either.
     */
    @Override
    public boolean needShowRationale(int requestCode)
    {
        switch (requestCode)
        {
            default:
                return false;
        }
    }

    @Override
    public void rationale(BlockListBySingleDetailActivity activity, int requestCode)
    {
        switch (requestCode)
        {
            default:
                break;
        }
    }
}

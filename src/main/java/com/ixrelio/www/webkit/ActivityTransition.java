/*
 * Maps an animation name to a pair of anim resources and applies it with
 * overridePendingTransition, once for opening a page and once for leaving it. enterAnimation picks
 * the incoming and outgoing animations for a launch, and exitAnimation picks the reverse pair used
 * when a page closes. Both only take effect when called right after startActivity or finish, as
 * overridePendingTransition requires.
 */
package com.ixrelio.www.webkit;

import android.app.Activity;

import com.ixrelio.www.R;

public final class ActivityTransition {

    /**
     * The name is compared with equals, so a null name throws NullPointerException, and an
     * unmatched name leaves the platform's default transition in place. For example, "bottom_in"
     * slides the new page up from the bottom while the current one stays still.
     */
    public static void enterAnimation(Activity activity,String animation) {
        if(animation.equals("normal")) {
            // 0 for both resources turns the transition off.
            activity.overridePendingTransition(0, 0);
        } else if(animation.equals("letf_in")) {
            activity.overridePendingTransition(R.anim.anim_left_in, R.anim.anim_still);
        } else if(animation.equals("left_in_right_out")) {
            activity.overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
        } else if(animation.equals("right_in")) {
            activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_still);
        } else if(animation.equals("right_in_left_out")) {
            activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
        } else if(animation.equals("top_in")) {
            activity.overridePendingTransition(R.anim.anim_top_in, R.anim.anim_still);
        } else if(animation.equals("bottom_in")) {
            activity.overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_still);
        } else if(animation.equals("zoom_in")) {
            activity.overridePendingTransition(R.anim.anim_zoom_in, R.anim.anim_still);
        } else if(animation.equals("fade_in")) {
            activity.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_still);
        }
    }

    /**
     * Takes the same names as enterAnimation but plays the matching out animation. For example,
     * "top_in" here keeps the revealed page still and plays anim_top_out on the page that is
     * leaving.
     */
    public static void exitAnimation(Activity activity,String animation) {
        if(animation.equals("normal")) {
            activity.overridePendingTransition(0,0);
        } else if(animation.equals("letf_in")) {
            activity.overridePendingTransition(R.anim.anim_still, R.anim.anim_left_out);
        } else if(animation.equals("left_in_right_out")) {
            activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out);
        } else if(animation.equals("right_in")) {
            activity.overridePendingTransition(R.anim.anim_still, R.anim.anim_right_out);
        } else if(animation.equals("right_in_left_out")) {
            activity.overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out);
        } else if(animation.equals("top_in")) {
            activity.overridePendingTransition(R.anim.anim_still, R.anim.anim_top_out);
        } else if(animation.equals("bottom_in")) {
            activity.overridePendingTransition(R.anim.anim_still, R.anim.anim_bottom_out);
        } else if(animation.equals("zoom_in")) {
            activity.overridePendingTransition(R.anim.anim_still, R.anim.anim_zoom_out);
        } else if(animation.equals("fade_in")) {
            activity.overridePendingTransition(R.anim.anim_still, R.anim.anim_fade_out);
        }
    }
}

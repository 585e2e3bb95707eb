/*
 * Pairs a StoneCommentInfo with expanded and liked flags.
 */
package com.ixrelio.www.event;

import com.ixrelio.contentobj.StoneCommentInfo;

public class CommentWrapper {
	public StoneCommentInfo comment;
	public boolean expanded;
	public boolean liked;
}

// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.WeiboMultiMessage): a post of text and picture.
package com.sina.weibo.sdk.api;

public final class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}

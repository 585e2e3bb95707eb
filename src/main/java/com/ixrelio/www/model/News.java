/*
 * Plain holder for one news item, filled entirely through the constructor, whose parameters map
 * one to one onto the public fields in declaration order.
 */
package com.ixrelio.www.model;

public class News {

    public String newsId;
    public String title;
    public String url;
    public String newTime;
    public String summary;
    public String imgPath;
    public String author;

    public News(String newsId, String title, String url, String newTime, String summary, String imgPath, String author) {
        this.newsId = newsId;
        this.title = title;
        this.url = url;
        this.newTime = newTime;
        this.summary = summary;
        this.imgPath = imgPath;
        this.author = author;
    }
}

/*
 * Binder that the service's onBind hands to clients. Callers set the text fields and image paths
 * here and then call startUpload, which passes them to the service. The type and notification id
 * go straight to the service fields, so they must be set before startUpload.
 */
package com.ixrelio.www.service;

import android.os.Binder;

import java.util.ArrayList;

public class UploadBinder extends Binder
{
    //上传文件的字段
    private String messages;
    private String location;
    private String itemName;
    private ArrayList<String> images;
    final ImageUploadService service;
    public UploadBinder(ImageUploadService service) {
        this.service = service;
    }
    /**
     * Any field not set is passed on as null.
     */
    public void startUpload()
    {
        service.startUpload(messages, location, itemName, images);
    }

    public void setMessages(String messages) {
        this.messages = messages;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public void setImages( ArrayList<String> images)
    {
        this.images = images;
    }

    public void setUploadType(int uploadType) {
        service.setUploadType(uploadType);
    }
    public void setNotifyId(int notifyId) {
        service.setNotifyId(notifyId);
    }
}

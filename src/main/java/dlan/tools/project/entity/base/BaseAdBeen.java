/*
 * Represents one ad entry in a multi-type list built on BaseRecyclerViewAdapterHelper's
 * MultiItemEntity. getItemType always returns TYPE_AD (99), so an adapter that keys layouts on
 * item type treats every instance as the ad type, whatever the separate type field holds. The
 * other fields carry display data (id, title, descriptions, image, link, height, browser choice)
 * and download details (MD5, notification title, size) as plain mutable values.
 */
package dlan.tools.project.entity.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseAdBeen implements MultiItemEntity {

    /**
     * This is the item-type key the class reports; other item classes in the same adapter need
     * different keys to get their own layouts.
     */
    public static final int TYPE_AD = 99;
    private int id;
    private String descriptions;
    private String title;
    /**
     * Stored and exposed through getType, but not used by getItemType.
     */
    private int type;
    private String image;
    private String link_url;
    private int height;
    /**
     * Defaults to false and changes only through setSystemBrowser.
     */
    private boolean systemBrowser = false;

    /**
     * The download details are untyped strings; nothing here parses file_size or checks file_md5.
     */
    private String file_md5;
    private String file_notif_title;
    private String file_size;


    public String getDescriptions() {
        return descriptions;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public String getFile_notif_title() {
        return file_notif_title;
    }

    public String getFile_size() {
        return file_size;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSystemBrowser() {
        return systemBrowser;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    public void setFile_notif_title(String file_notif_title) {
        this.file_notif_title = file_notif_title;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setSystemBrowser(boolean systemBrowser) {
        this.systemBrowser = systemBrowser;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        // Returns the constant rather than the type field, so setType never changes which layout
        // the adapter picks for this item.
        return TYPE_AD;
    }
}

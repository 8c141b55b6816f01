// Stand-in for the Pangle drama content SDK (com.bytedance.sdk.djx, not served): one drama of the catalogue
// (see DJXCatalog); "index" is the episode (from 1) the drama stands at.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public int index = 1;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;

    public DJXDrama copyAt(int episode) {
        DJXDrama d = new DJXDrama();
        d.id = id;
        d.title = title;
        d.coverImage = coverImage;
        d.status = status;
        d.total = total;
        d.index = episode;
        d.type = type;
        d.desc = desc;
        d.scriptName = scriptName;
        d.scriptAuthor = scriptAuthor;
        return d;
    }

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + ", index=" + index + "/" + total + "}";
    }
}

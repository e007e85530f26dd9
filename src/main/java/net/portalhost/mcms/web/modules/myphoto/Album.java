package net.portalhost.mcms.web.modules.myphoto;

import java.util.List;

/**
 * A photo album: its items are Photo, Video, Audio, Folder or, for any other file, the file's name.
 */
public class Album {

    private final String id;
    private String name;
    private String description;
    private final List<Object> items;

    public Album(String id, String name, String description, List<Object> items) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.items = items;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Object> getItems() {
        return items;
    }
}

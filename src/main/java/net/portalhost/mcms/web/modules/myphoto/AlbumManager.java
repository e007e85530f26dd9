package net.portalhost.mcms.web.modules.myphoto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.servlet.http.HttpServletRequest;

import net.portalhost.rock.fs.Folder;

/**
 * Keeps the albums in memory and carries out the operations of the myphoto pages. An operation
 * takes the request and returns the name of the page to show instead, or null to keep the page.
 */
public class AlbumManager {

    private static final List<String> PHOTO_TYPES = Arrays.asList("jpg", "jpeg", "gif", "png");
    private static final List<String> VIDEO_TYPES = Arrays.asList("avi", "mpg", "mpeg", "mov", "mp4");
    private static final List<String> AUDIO_TYPES = Arrays.asList("mp3", "wav", "ogg");

    private final List<Album> albums = new CopyOnWriteArrayList<Album>();

    /**
     * Reads the albums, one a line: id|name|description|item,item,...
     */
    public AlbumManager(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() == 0) continue;
                String[] fields = line.split("\\|", -1);
                List<Object> items = new ArrayList<Object>();
                for (String item : fields[3].split(",")) {
                    if (item.length() > 0) items.add(toItem(item));
                }
                albums.add(new Album(fields[0], fields[1], fields[2], items));
            }
        } finally {
            reader.close();
        }
    }

    /**
     * An item's kind comes from its name: a trailing / makes a Folder, the extension a Photo, Video
     * or Audio; any other name stays a String.
     */
    private static Object toItem(String name) {
        if (name.endsWith("/")) return new Folder(name.substring(0, name.length() - 1));
        String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (PHOTO_TYPES.contains(type)) return new Photo(name);
        if (VIDEO_TYPES.contains(type)) return new Video(name);
        if (AUDIO_TYPES.contains(type)) return new Audio(name);
        return name;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    public Album getAlbum(String id) {
        for (Album album : albums) {
            if (album.getId().equals(id)) return album;
        }
        return null;
    }

    /**
     * The Edit Albums form: cmd delete removes the checked albums (aid), cmd edit shows them on the
     * editAlbum page. With no album checked, an error message is shown and nothing changes.
     */
    public String processForm(HttpServletRequest request) {
        String[] ids = request.getParameterValues("aid");
        if (ids == null) {
            request.setAttribute("errorMessages", Collections.singletonList("Please check at least one album."));
            return null;
        }
        List<Album> checked = new ArrayList<Album>();
        for (String id : ids) {
            Album album = getAlbum(id);
            if (album != null) checked.add(album);
        }
        if ("delete".equals(request.getParameter("cmd"))) {
            albums.removeAll(checked);
        } else if ("edit".equals(request.getParameter("cmd"))) {
            request.setAttribute("selectedAlbums", checked);
            return "editAlbum";
        }
        return null;
    }

    /**
     * The editAlbum form: stores each album's new name and description, then shows Edit Albums.
     */
    public String saveAlbums(HttpServletRequest request) {
        String[] ids = request.getParameterValues("aid");
        String[] names = request.getParameterValues("name");
        String[] descriptions = request.getParameterValues("description");
        for (int i = 0; i < ids.length; i++) {
            Album album = getAlbum(ids[i]);
            if (album != null) {
                album.setName(names[i]);
                album.setDescription(descriptions[i]);
            }
        }
        return "editAlbums";
    }
}

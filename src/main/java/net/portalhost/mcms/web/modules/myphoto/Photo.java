package net.portalhost.mcms.web.modules.myphoto;

/**
 * A photo file of an album.
 */
public class Photo extends MediaFile {

    public Photo(String name) {
        super(name);
    }
}

package net.portalhost.mcms.web.modules.myphoto;

/**
 * A video file of an album.
 */
public class Video extends MediaFile {

    public Video(String name) {
        super(name);
    }
}

package net.portalhost.mcms.web.modules.myphoto;

/**
 * An audio file of an album.
 */
public class Audio extends MediaFile {

    public Audio(String name) {
        super(name);
    }
}

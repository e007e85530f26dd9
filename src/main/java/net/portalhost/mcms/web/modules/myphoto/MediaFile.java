package net.portalhost.mcms.web.modules.myphoto;

/**
 * A file of an album, known by its name; its subclass tells which tile shows it.
 */
public abstract class MediaFile {

    private final String name;

    protected MediaFile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

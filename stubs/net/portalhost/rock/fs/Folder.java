/*
 * Stand-in for the Folder class of the maker's file-system library, which no registry serves.
 * It holds only what this module calls: a folder known by its name.
 */
package net.portalhost.rock.fs;

public class Folder {

    private final String name;

    public Folder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

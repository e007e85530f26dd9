package net.portalhost.mcms.web;

/**
 * A portal module, named by the {module} part of the path /mod/{module}.
 */
public class Module {

    private final String id;

    public Module(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

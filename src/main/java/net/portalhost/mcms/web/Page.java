package net.portalhost.mcms.web;

/**
 * The page of a module that a request shows; the pages read it as ${page.name} and ${page.module.id}.
 */
public class Page {

    private final String name;
    private final Module module;

    public Page(String name, Module module) {
        this.name = name;
        this.module = module;
    }

    public String getName() {
        return name;
    }

    public Module getModule() {
        return module;
    }
}

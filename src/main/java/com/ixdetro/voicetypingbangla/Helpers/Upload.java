package com.ixdetro.voicetypingbangla.Helpers;

// One app of "english_apps", as the database maps it by property name.
public class Upload {
    private String name;
    private String url;

    /**
     * A no-argument constructor lets the mapping build an Upload, then fill it.
     */
    public Upload() {
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}

package net.portalhost.mcms.web.modules.myphoto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the pages of the app that the build starts, as a browser does; a status of 400 or more
 * throws.
 */
final class Pages {

    static final String PORTAL = "http://localhost:8080/myphoto/portal/mod/myphoto";

    static String get(String path) throws IOException {
        return read((HttpURLConnection) new URL(PORTAL + path).openConnection());
    }

    static String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(PORTAL + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(form.getBytes("ISO-8859-1"));
        out.close();
        return read(connection);
    }

    /** How many albums the Edit Albums page lists: one aid checkbox each. */
    static int albumCount() throws IOException {
        return albumCount(get("/pg/editAlbums"));
    }

    static int albumCount(String editAlbumsPage) {
        return editAlbumsPage.split("name=\"aid\"", -1).length - 1;
    }

    private static String read(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) body.write(buffer, 0, n);
        in.close();
        return body.toString("ISO-8859-1");
    }
}

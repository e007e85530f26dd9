/*
 * Routes requests to module pages. init loads the albums once into a servlet-context attribute.
 * service then parses the path info, runs the optional operation on that shared album manager, and
 * forwards to the page's JSP. The operation is looked up by reflection as a public method of the
 * manager that takes the request, and a non-null result replaces the page name. Before forwarding,
 * service stores contextPath, servletPath and a Page as request attributes for the JSP.
 */
package net.portalhost.mcms.web;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.portalhost.mcms.web.modules.myphoto.AlbumManager;

/**
 * The portal's front controller, mapped at /portal/*. It takes /mod/{module}[/pg/{page}[/op/{operation}]],
 * runs the operation, if any, on the album manager and forwards to the page's JSP.
 */
public class PortalServlet extends HttpServlet {

    /**
     * Group 1 is the module, 2 the optional page and 3 the optional operation, which can only
     * follow a page; a trailing slash is allowed. For example,
     * /mod/myphoto/pg/editAlbums/op/processForm gives myphoto, editAlbums and processForm, while
     * /mod/myphoto gives only the module.
     */
    private static final Pattern PATH = Pattern.compile("/mod/([^/]+)(?:/pg/([^/]+)(?:/op/([^/]+))?)?/?");

    public void init() throws ServletException {
        try {
            // Every request reaches the one manager through the servlet context, so its album list
            // lasts as long as the application.
            getServletContext().setAttribute("albumManager",
                    new AlbumManager(getServletContext().getResourceAsStream("/WEB-INF/modules/myphoto/albums.txt")));
        } catch (IOException e) {
            throw new ServletException(e);
        }
    }

    protected void service(HttpServletRequest request, HttpServletResponse response)
            throws ServletException, IOException {
        // String.valueOf turns a null path info into the text null, which fails the pattern and
        // gives 404 instead of a NullPointerException.
        Matcher path = PATH.matcher(String.valueOf(request.getPathInfo()));
        if (!path.matches()) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        String module = path.group(1);
        // With no page in the path, the list page is shown.
        String page = path.group(2) == null ? "list" : path.group(2);
        if (path.group(3) != null) {
            Object albumManager = getServletContext().getAttribute("albumManager");
            try {
                // Only a method taking exactly one HttpServletRequest is found, so a name such as
                // getAlbums raises NoSuchMethodException and gives 404.
                String next = (String) albumManager.getClass()
                        .getMethod(path.group(3), HttpServletRequest.class).invoke(albumManager, request);
                if (next != null) page = next;
            } catch (NoSuchMethodException e) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            } catch (ReflectiveOperationException e) {
                // Other reflection failures are wrapped as a servlet error, and these include an
                // exception thrown inside the operation.
                throw new ServletException(e);
            }
        }
        request.setAttribute("contextPath", request.getContextPath());
        request.setAttribute("servletPath", request.getServletPath());
        request.setAttribute("page", new Page(page, new Module(module)));
        // For example, module myphoto and page editAlbum forward to
        // /WEB-INF/modules/myphoto/html/editAlbum.jsp.
        request.getRequestDispatcher("/WEB-INF/modules/" + module + "/html/" + page + ".jsp").forward(request, response);
    }
}

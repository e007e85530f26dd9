/*
 * Renders an HTML form that lists the albums from ${albumManager.albums} as striped table rows,
 * each with a checkbox, so several albums can be updated or deleted in one submit. _jspService
 * writes the fixed markup, fills in values by evaluating EL expressions against the page context,
 * and includes the error-message page. It then seeds a counter i and runs the forEach loop, which
 * per album sets rowClass, overrides it on odd i, writes the row and increments i. The three
 * tag-handler pools are shared by every request: _jspInit creates them, each tag method borrows
 * and returns a handler, and _jspDestroy releases them.
 */
package org.apache.jsp.WEB_002dINF.modules.myphoto.html;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;

public final class editAlbums_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static List _jspx_dependants;

  public Object getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs before any request is served; each tag method calls get and reuse on these pools, so they
   * must exist before _jspService first runs.
   */
  public void _jspInit() {
    setTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    forEachTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    ifTagPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the pooled handlers when the servlet is taken out of service; no tag method may run
   * after this.
   */
  public void _jspDestroy() {
    setTagPool.release();
    forEachTagPool.release();
    ifTagPool.release();
  }

  /**
   * Handles one request. Each tag method returns true when a tag asked to skip the rest of the
   * page, and the caller then returns at once; the finally block still releases the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {

    JspFactory _jspxFactory = null;
    javax.servlet.jsp.PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;

    
    PageContext context = null;
    try {
      _jspxFactory = JspFactory.getDefaultFactory();
      // The content type is set before the page context and its writer are obtained, so it is in
      // place before any output is written.
      response.setContentType("text/html");
      // The arguments are: no error page URL, a session is required, an 8192-byte output buffer,
      // and auto-flush on.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the page's own writer so the catch block can go back to it if a tag left a body
      // writer active.
      _jspx_out = out;
      // The script copies the chosen command into the hidden cmd field and then submits the form.
      // The form action is contextPath, servletPath, "/mod/", the module id, "/pg/", the page name
      // and "/op/processForm".
      out.write("\r\n\r\n<script language=javascript type=text/javascript>\r\n<!--\r\n  function submitForm(cmd){\r\n    editAlbumsForm.cmd.value=cmd;    \r\n    editAlbumsForm.submit();\r\n  }\r\n//-->\r\n</script>\r\n<form action=\"");
      // These values are written exactly as evaluated. Only the album name and description further
      // down pass through escapeXml.
      out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write((String)PageContextImpl.proprietaryEvaluate("${servletPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write("/mod/");
      out.write((String)PageContextImpl.proprietaryEvaluate("${page.module.id}", java.lang.String.class, (PageContext)context, null, false));
      out.write("/pg/");
      out.write((String)PageContextImpl.proprietaryEvaluate("${page.name}", java.lang.String.class, (PageContext)context, null, false));
      // Because the method is GET, cmd and every checked aid value are sent in the query string.
      out.write("/op/processForm\" \r\n      name=\"editAlbumsForm\" method=\"GET\">\r\n<input type=\"hidden\" name=\"cmd\">\r\n<table width=\"100%\" border=\"0\" cellspacing=\"2\">\r\n  <tr>\r\n    <td align=\"center\">                            \r\n\t  ");
      // The include flushes first (the last argument is true), so the markup written so far is
      // sent before the included page runs. An error after this point cannot clear that output.
      JspRuntimeLibrary.include(request, response, "/WEB-INF/jsps/includes/errorMessages.jsp", out, true);
      // Update and Delete call submitForm with 'edit' or 'delete'. Back links to the module root,
      // which has no /pg/ part.
      out.write("\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td align=\"center\">\r\n      <a href=\"javascript:submitForm('edit')\"><img src=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write("/images/edit.gif\" alt=\"Edit\" border=\"0\"><font size=\"-1\">Update</font></a>\r\n      - <a href=\"javascript:submitForm('delete')\"><img src=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write("/images/delete.gif\" alt=\"Delete\" border=\"0\"><font size=\"-1\">Delete</font></a>\r\n      - <a href=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write((String)PageContextImpl.proprietaryEvaluate("${servletPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write("/mod/");
      out.write((String)PageContextImpl.proprietaryEvaluate("${page.module.id}", java.lang.String.class, (PageContext)context, null, false));
      out.write("\"><img src=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write("/images/back.gif\" alt=\"Back\" border=\"0\"><font size=\"-1\">Back</font></a>\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td height=\"2\">    </td>\r\n  </tr>\r\n  <tr>\r\n    <td>\r\n      <div class=\"dataTable_border\">\r\n      <table width=\"100%\" border=\"0\" cellpadding=\"0\" cellspacing=\"1\">\r\n        <tr>\r\n          <td>\r\n            <div class=\"dataTable_internal\">\r\n            <table width=\"100%\" border=\"0\" cellpadding=\"4\" cellspacing=\"1\">\r\n              <tr class=\"dataTable_title\">\r\n                <th nowrap>                </th>\r\n                <th align=\"left\" nowrap>AlbumName</th>\r\n\t\t\t\t<th align=\"left\" nowrap>Description</th>\r\n              </tr>\r\n              ");
      // i must be set before the loop, because the c:if test and the increment at the end of each
      // row both read it.
      if (_jspx_meth_c_set_0(context))
        return;
      out.write("\r\n              ");
      if (_jspx_meth_c_forEach_0(context))
        return;
      // Repeats the same Update/Delete/Back row below the table, so the buttons can be reached
      // without scrolling back up.
      out.write("\r\n            </table>\r\n            </div>\r\n          </td>\r\n        </tr>\r\n      </table>\r\n      </div>\r\n    </td>\r\n  </tr>\r\n  <tr>\r\n    <td height=\"2\">    </td>\r\n  </tr>  \r\n  <tr>\r\n    <td align=\"center\">\r\n      <a href=\"javascript:submitForm('edit')\"><img src=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write("/images/edit.gif\" alt=\"Edit\" border=\"0\"><font size=\"-1\">Update</font></a>\r\n      - <a href=\"javascript:submitForm('delete')\"><img src=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write("/images/delete.gif\" alt=\"Delete\" border=\"0\"><font size=\"-1\">Delete</font></a>\r\n      - <a href=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write((String)PageContextImpl.proprietaryEvaluate("${servletPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write("/mod/");
      out.write((String)PageContextImpl.proprietaryEvaluate("${page.module.id}", java.lang.String.class, (PageContext)context, null, false));
      out.write("\"><img src=\"");
      out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
      out.write("/images/back.gif\" alt=\"Back\" border=\"0\"><font size=\"-1\">Back</font></a>\r\n    </td>\r\n  </tr>\r\n</table>\r\n</form>\r\n");
    } catch (Throwable t) {
      // A SkipPageException only ends the page, so it is not reported. Any other error first
      // restores the page writer and throws away buffered output, then goes to
      // handlePageException.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          out.clearBuffer();
        if (context != null) context.handlePageException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns taken when a tag asks to skip the
      // page.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(context);
    }
  }

  /**
   * These pools are instance fields, so all concurrent requests on this servlet share them. Each
   * request borrows its own handler and gives it back.
   */
  private TagHandlerPool setTagPool;
  private TagHandlerPool forEachTagPool;
  private TagHandlerPool ifTagPool;

  /**
   * Replaces the five HTML-special characters with entities. Null becomes "", so a missing name or
   * description prints as nothing. Example: a<b & "c" becomes a&lt;b &amp; &#034;c&#034;.
   */
  private static String escapeXml(String s) {
    if (s == null) return "";
    // The buffer starts at the input length and grows as entities are appended, since each entity
    // is longer than the character it replaces.
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&#034;"); break;
        case '\'': sb.append("&#039;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Stores the String "0" as page attribute i. The later EL arithmetic turns it into a number, so
   * for the first row ${i%2 == 1} is 0%2 == 1, which is false.
   */
  private boolean _jspx_meth_c_set_0(PageContext context)
          throws Throwable {
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_0 = (org.apache.taglibs.standard.tag.rt.core.SetTag) setTagPool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    _jspx_th_c_set_0.setPageContext(context);
    _jspx_th_c_set_0.setParent(null);
    _jspx_th_c_set_0.setVar("i");
    _jspx_th_c_set_0.setValue(new String("0"));
    _jspx_th_c_set_0.doStartTag();
    // The handler goes back to the pool on both branches, so a skipped page does not leak it.
    if (_jspx_th_c_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      setTagPool.reuse(_jspx_th_c_set_0);
      return true;
    }
    setTagPool.reuse(_jspx_th_c_set_0);
    return false;
  }

  /**
   * Loops over the album collection, writing one table row per album; the return value means the
   * same as for the set methods.
   */
  private boolean _jspx_meth_c_forEach_0(PageContext context)
          throws Throwable {
    JspWriter out = context.getOut();
    //  c:forEach
    org.apache.taglibs.standard.tag.rt.core.ForEachTag _jspx_th_c_forEach_0 = (org.apache.taglibs.standard.tag.rt.core.ForEachTag) forEachTagPool.get(org.apache.taglibs.standard.tag.rt.core.ForEachTag.class);
    _jspx_th_c_forEach_0.setPageContext(context);
    _jspx_th_c_forEach_0.setParent(null);
    // The items are evaluated as a plain Object and handed to the loop tag. A null result is
    // treated as an empty collection, so the table then has only its header row.
    _jspx_th_c_forEach_0.setItems(PageContextImpl.proprietaryEvaluate("${albumManager.albums}", java.lang.Object.class, (PageContext)context, null, false));
    _jspx_th_c_forEach_0.setVar("album");
    // Counts body writers pushed for this tag so the catch block can pop them. Nothing here pushes
    // one, so the count stays 0.
    int[] _jspx_push_body_count_c_forEach_0 = new int[] { 0 };
    try {
      int _jspx_eval_c_forEach_0 = _jspx_th_c_forEach_0.doStartTag();
      // When there are no items, doStartTag returns SKIP_BODY and no rows are written.
      if (_jspx_eval_c_forEach_0 != Tag.SKIP_BODY) {
        do {
          out.write("\r\n                ");
          // Returning true here still runs the finally block, which calls doFinally and puts the
          // loop handler back in its pool.
          if (_jspx_meth_c_set_1(_jspx_th_c_forEach_0, context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\r\n                ");
          if (_jspx_meth_c_if_0(_jspx_th_c_forEach_0, context, _jspx_push_body_count_c_forEach_0))
            return true;
          // rowClass is first set to alternatingDataRow1 and changed to alternatingDataRow2 when i
          // is odd. For i = 0, 1, 2 the rows get classes 1, 2, 1.
          out.write("\r\n                <tr class=\"");
          out.write((String)PageContextImpl.proprietaryEvaluate("${rowClass}", java.lang.String.class, (PageContext)context, null, false));
          out.write("\">\r\n                  <td nowrap>\r\n                    <input name=\"aid\" type=\"checkbox\" value=\"");
          // The album id becomes the checkbox value, so each checked row adds one aid=<id> to the
          // submitted query.
          out.write((String)PageContextImpl.proprietaryEvaluate("${album.id}", java.lang.String.class, (PageContext)context, null, false));
          out.write("\">\r\n                  </td>\r\n                      <td nowrap> <img src=\"");
          out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
          out.write("/images/folder-small.gif\" alt=\"album\" border=\"0\"> \r\n                        <a href=\"");
          out.write((String)PageContextImpl.proprietaryEvaluate("${contextPath}", java.lang.String.class, (PageContext)context, null, false));
          out.write((String)PageContextImpl.proprietaryEvaluate("${servletPath}", java.lang.String.class, (PageContext)context, null, false));
          out.write("/mod/");
          out.write((String)PageContextImpl.proprietaryEvaluate("${page.module.id}", java.lang.String.class, (PageContext)context, null, false));
          // Opens the album's list page in a new window, passing the album id as parameter a.
          out.write("/pg/list?a=");
          out.write((String)PageContextImpl.proprietaryEvaluate("${album.id}", java.lang.String.class, (PageContext)context, null, false));
          out.write("\" target=\"_blank\">");
          // The name is escaped because it is user data placed inside HTML.
          out.write(escapeXml((String)PageContextImpl.proprietaryEvaluate("${album.name}", java.lang.String.class, (PageContext)context, null, false)));
          out.write("</a> \r\n                      </td>\r\n                  <td>\r\n                    ");
          out.write(escapeXml((String)PageContextImpl.proprietaryEvaluate("${album.description}", java.lang.String.class, (PageContext)context, null, false)));
          out.write("\r\n                  </td>\t\t\t\t  \r\n                </tr>\r\n                ");
          // i is incremented only after the row is written, so the next row's odd test sees the
          // new value.
          if (_jspx_meth_c_set_3(_jspx_th_c_forEach_0, context, _jspx_push_body_count_c_forEach_0))
            return true;
          out.write("\r\n              ");
          // doAfterBody returns EVAL_BODY_AGAIN while items remain; anything else ends the loop.
          int evalDoAfterBody = _jspx_th_c_forEach_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
      }
      if (_jspx_th_c_forEach_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      return false;
    } catch (Throwable _jspx_exception) {
      // Pops any body writers this tag pushed so that out points at the page writer again, then
      // passes the exception to the tag's doCatch.
      while (_jspx_push_body_count_c_forEach_0[0]-- > 0)
        out = context.popBody();
      _jspx_th_c_forEach_0.doCatch(_jspx_exception);
    } finally {
      _jspx_th_c_forEach_0.doFinally();
      forEachTagPool.reuse(_jspx_th_c_forEach_0);
    }
    // Reached only when doCatch returns without throwing.
    return false;
  }

  /**
   * Sets page attribute rowClass to the default stripe on each pass. Its parent is the loop tag,
   * and the ${rowClass} read when the row is written sees this value.
   */
  private boolean _jspx_meth_c_set_1(JspTag _jspx_th_c_forEach_0, PageContext context, int[] _jspx_push_body_count_c_forEach_0)
          throws Throwable {
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_1 = (org.apache.taglibs.standard.tag.rt.core.SetTag) setTagPool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    _jspx_th_c_set_1.setPageContext(context);
    _jspx_th_c_set_1.setParent((Tag) _jspx_th_c_forEach_0);
    _jspx_th_c_set_1.setVar("rowClass");
    _jspx_th_c_set_1.setValue(new String("alternatingDataRow1"));
    _jspx_th_c_set_1.doStartTag();
    if (_jspx_th_c_set_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      setTagPool.reuse(_jspx_th_c_set_1);
      return true;
    }
    setTagPool.reuse(_jspx_th_c_set_1);
    return false;
  }

  /**
   * Evaluates ${i%2 == 1} as a Boolean. When the test is true the body sets the second stripe.
   * With i = 1 the test is 1%2 == 1, which is true.
   */
  private boolean _jspx_meth_c_if_0(JspTag _jspx_th_c_forEach_0, PageContext context, int[] _jspx_push_body_count_c_forEach_0)
          throws Throwable {
    JspWriter out = context.getOut();
    //  c:if
    org.apache.taglibs.standard.tag.rt.core.IfTag _jspx_th_c_if_0 = (org.apache.taglibs.standard.tag.rt.core.IfTag) ifTagPool.get(org.apache.taglibs.standard.tag.rt.core.IfTag.class);
    _jspx_th_c_if_0.setPageContext(context);
    _jspx_th_c_if_0.setParent((Tag) _jspx_th_c_forEach_0);
    _jspx_th_c_if_0.setTest((java.lang.Boolean)PageContextImpl.proprietaryEvaluate("${i%2 == 1}", java.lang.Boolean.class, (PageContext)context, null, false));
    int _jspx_eval_c_if_0 = _jspx_th_c_if_0.doStartTag();
    // When the test is false, doStartTag returns SKIP_BODY and rowClass keeps its default.
    if (_jspx_eval_c_if_0 != Tag.SKIP_BODY) {
      do {
        out.write("\r\n                  ");
        if (_jspx_meth_c_set_2(_jspx_th_c_if_0, context, _jspx_push_body_count_c_forEach_0))
          return true;
        out.write("\r\n                ");
        // The body is written again only when doAfterBody returns EVAL_BODY_AGAIN; otherwise the
        // loop exits after one pass.
        int evalDoAfterBody = _jspx_th_c_if_0.doAfterBody();
        if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
      } while (true);
    }
    if (_jspx_th_c_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      ifTagPool.reuse(_jspx_th_c_if_0);
      return true;
    }
    ifTagPool.reuse(_jspx_th_c_if_0);
    return false;
  }

  /**
   * Overwrites rowClass with the second stripe class. It is nested under the c:if tag, so it runs
   * only on odd rows.
   */
  private boolean _jspx_meth_c_set_2(JspTag _jspx_th_c_if_0, PageContext context, int[] _jspx_push_body_count_c_forEach_0)
          throws Throwable {
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_2 = (org.apache.taglibs.standard.tag.rt.core.SetTag) setTagPool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    _jspx_th_c_set_2.setPageContext(context);
    _jspx_th_c_set_2.setParent((Tag) _jspx_th_c_if_0);
    _jspx_th_c_set_2.setVar("rowClass");
    _jspx_th_c_set_2.setValue(new String("alternatingDataRow2"));
    _jspx_th_c_set_2.doStartTag();
    if (_jspx_th_c_set_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      setTagPool.reuse(_jspx_th_c_set_2);
      return true;
    }
    setTagPool.reuse(_jspx_th_c_set_2);
    return false;
  }

  /**
   * Stores ${i + 1} back into i as an Object. EL addition converts the String "0" to a number, so
   * i becomes 1, then 2, and so on for each album.
   */
  private boolean _jspx_meth_c_set_3(JspTag _jspx_th_c_forEach_0, PageContext context, int[] _jspx_push_body_count_c_forEach_0)
          throws Throwable {
    //  c:set
    org.apache.taglibs.standard.tag.rt.core.SetTag _jspx_th_c_set_3 = (org.apache.taglibs.standard.tag.rt.core.SetTag) setTagPool.get(org.apache.taglibs.standard.tag.rt.core.SetTag.class);
    _jspx_th_c_set_3.setPageContext(context);
    _jspx_th_c_set_3.setParent((Tag) _jspx_th_c_forEach_0);
    _jspx_th_c_set_3.setVar("i");
    _jspx_th_c_set_3.setValue(PageContextImpl.proprietaryEvaluate("${i + 1}", java.lang.Object.class, (PageContext)context, null, false));
    _jspx_th_c_set_3.doStartTag();
    if (_jspx_th_c_set_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      setTagPool.reuse(_jspx_th_c_set_3);
      return true;
    }
    setTagPool.reuse(_jspx_th_c_set_3);
    return false;
  }
}

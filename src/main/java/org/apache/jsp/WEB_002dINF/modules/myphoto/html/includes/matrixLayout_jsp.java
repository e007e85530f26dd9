/*
 * Renders an HTML table that lays a list of media objects out in a grid with a fixed number of
 * columns, inserting one Tiles thumbnail page per cell. The request path starts in _jspService,
 * which reads two tile attributes, numberOfColumns and objectList, and works out the row count. It
 * then walks the list row by row and picks an included page from each element's runtime type.
 * Three tag handler pools are created in _jspInit, borrowed and returned for every tag use during
 * a request, and released in _jspDestroy, so init must run before any request and destroy after
 * the last.
 */
package org.apache.jsp.WEB_002dINF.modules.myphoto.html.includes;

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
import javax.servlet.jsp.tagext.Tag;

import net.portalhost.mcms.web.modules.myphoto.Album;
import net.portalhost.mcms.web.modules.myphoto.Audio;
import net.portalhost.mcms.web.modules.myphoto.Photo;
import net.portalhost.mcms.web.modules.myphoto.Video;
import net.portalhost.rock.fs.Folder;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts.taglib.tiles.InsertTag;
import org.apache.struts.taglib.tiles.PutTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;

public final class matrixLayout_jsp extends HttpJspBase
    implements JspSourceDependent {

    private static java.util.List dependants;

    /**
     * Each pool hands out reusable tag handler instances of one kind; every handler taken with get
     * is given back with reuse on every exit path below, including the early returns.
     */
    private TagHandlerPool useAttributeTagPool;
    private TagHandlerPool insertTagPool;
    private TagHandlerPool putTagPool;

    public java.lang.Object getDependants() {
        return dependants;
    }

    /**
     * Runs once before any request is served; the pools must exist before _jspService borrows from
     * them.
     */
    public void _jspInit() {
        useAttributeTagPool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
        insertTagPool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
        putTagPool = TagHandlerPool.getTagHandlerPool( getServletConfig() );
    }

    /**
     * Releases the pooled handlers when the page is taken out of service, mirroring the three
     * pools built in _jspInit.
     */
    public void _jspDestroy() {
        useAttributeTagPool.release();
        insertTagPool.release();
        putTagPool.release();
    }

    /**
     * Produces the grid for one request; an exception from any step is caught below, any buffered
     * output is cleared, and it is handed to the page context's error handling.
     */
    public void _jspService( HttpServletRequest request, HttpServletResponse response )
          throws IOException, ServletException {
        JspFactory factory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter bufferedOut = null;
        PageContext ctx = null;

        try {
            factory = JspFactory.getDefaultFactory();
            response.setContentType( "text/html" );
            // Arguments are: no error page URL, a session is required, an 8192-character output
            // buffer, and auto-flush on, so out buffers the table until it is flushed.
            pageContext = factory.getPageContext( this, request, response, null, true, 8192, true );
            ctx = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            bufferedOut = out;

            out.write( "\r\n\r\n\r\n" );

            // Exposes the tile attribute numberOfColumns as a scripting variable of type Integer;
            // the handler is configured, run and returned to the pool before the value is read.
            UseAttributeTag _activity_numberOfColumns = (UseAttributeTag)useAttributeTagPool.get( UseAttributeTag.class );
            _activity_numberOfColumns.setPageContext( ctx );
            _activity_numberOfColumns.setParent( null );
            _activity_numberOfColumns.setId( "numberOfColumns" );
            _activity_numberOfColumns.setName( "numberOfColumns" );
            _activity_numberOfColumns.setClassname( "java.lang.Integer" );
            _activity_numberOfColumns.doStartTag();
            // SKIP_PAGE from doEndTag means the rest of the page must not be rendered, so the
            // handler is returned to the pool and the method exits at once; the finally block
            // still releases the page context.
            if ( _activity_numberOfColumns.doEndTag() == Tag.SKIP_PAGE ) {
                useAttributeTagPool.reuse( _activity_numberOfColumns );
                return;
            }
            useAttributeTagPool.reuse( _activity_numberOfColumns );

            Integer numberOfColumns = null;
            // findAttribute searches page, request, session and application scope in that order
            // and yields null if the name is absent in all four.
            numberOfColumns = (java.lang.Integer)pageContext.findAttribute( "numberOfColumns" );

            /*
  numberOfColumns attribute: Integer
              */

            out.write( '\r' );

            out.write( '\n' );

            UseAttributeTag _activity_objectList = (UseAttributeTag)useAttributeTagPool.get( UseAttributeTag.class );
            _activity_objectList.setPageContext( ctx );
            _activity_objectList.setParent( null );
            _activity_objectList.setId( "objectList" );
            _activity_objectList.setName( "objectList" );
            _activity_objectList.setClassname( "java.util.List" );
            _activity_objectList.doStartTag();
            if ( _activity_objectList.doEndTag() == Tag.SKIP_PAGE ) {
                useAttributeTagPool.reuse( _activity_objectList );
                return;
            }
            useAttributeTagPool.reuse( _activity_objectList );

            List objectList = null;
            objectList = (java.util.List)pageContext.findAttribute( "objectList" );

            /*
  objectList attribute: java.util.List
              */

            out.write( "            \r\n" );


  // Both attributes must be present here: a missing one is null and the dereference below throws,
  // and a column count of zero makes the division throw ArithmeticException; either case ends in
  // the catch block.
  int colCount = numberOfColumns.intValue();
  int objectCount = objectList.size();
  // Rows are the ceiling of objects over columns, e.g. 7 objects in 3 columns gives 7 / 3 = 2 with
  // remainder 1, so rowCount becomes 3; an empty list gives 0 rows and a table with no tr
  // elements.
  int rowCount = objectCount / colCount;
  if (objectCount % colCount > 0) {
    rowCount++;
  }

  int objectIndex = -1;

            out.write( "\r\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\">\r\n" );


  // Outer loop emits one tr per row, inner loop one cell slot per column.
  for (int i = 0; i < rowCount; i++) {
            out.write( "\r\n  <tr>\r\n    " );


    for (int j = 0; j < colCount; j++) {
            out.write( "\r\n      " );

      // Row-major position in the list, e.g. row 2, column 0 with 3 columns gives idx 6.
      int idx = i * colCount + j;
      // Slots past the end of the list emit no td at all, so with 7 objects and 3 columns the last
      // row holds a single cell.
      if (idx < objectCount) {
        Object obj = objectList.get(idx);
        // Branches are tested in order and the first matching type wins; any element that matches
        // none of the five checks, including a null element, goes to the final branch.
        if (obj instanceof Album) {
      
            out.write( "\r\n          <td align=\"center\" valign=\"middle\">\r\n            " );
            // Each cell includes a separate Tiles page chosen by type and passes the object to it
            // through nested put tags.
            InsertTag _activity_Album = (InsertTag)insertTagPool.get( InsertTag.class );
            _activity_Album.setPageContext( ctx );
            _activity_Album.setParent( null );
            _activity_Album.setPage( "album.jsp" );
            // Flush is set so output already written is flushed before the included page is
            // rendered.
            _activity_Album.setFlush( true );
            int _activity_eval_Album = _activity_Album.doStartTag();
            // The body holding the put tags is processed only if doStartTag does not return
            // SKIP_BODY, and is repeated for as long as doAfterBody returns EVAL_BODY_AGAIN.
            if ( _activity_eval_Album != Tag.SKIP_BODY ) {
              do {
                out.write( "\r\n              " );

              // A put tag supplies one named attribute to its enclosing insert; for albums only
              // the object itself is passed, under the name album, with no index.
              PutTag _comp_Album = (PutTag)putTagPool.get( PutTag.class );
              _comp_Album.setPageContext( ctx );
              // Setting the insert as parent is what lets the put tag find the insert it adds its
              // value to.
              _comp_Album.setParent( _activity_Album );
              _comp_Album.setName( "album" );
              _comp_Album.setValue( obj );
              _comp_Album.doStartTag();
              if ( _comp_Album.doEndTag() == Tag.SKIP_PAGE ) {
                putTagPool.reuse( _comp_Album );
                return;
              }
              putTagPool.reuse( _comp_Album );
            
            out.write( "\r\n            " );

              }
              while (_activity_Album.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            // The insert's doEndTag is where the included page is rendered, after all puts from
            // the body have been registered.
            if ( _activity_Album.doEndTag() == Tag.SKIP_PAGE ) {
              insertTagPool.reuse( _activity_Album );
              return;
            }
            insertTagPool.reuse( _activity_Album );
      
            out.write( "\r\n          </td>\r\n    " );


        } else if (obj instanceof Folder) {
      
            out.write( "\r\n          <td align=\"center\" valign=\"middle\">\r\n            " );
            // Same pattern as the album branch, passing the object as folder to folder.jsp and
            // likewise without an index.
            InsertTag _activity_Folder = (InsertTag)insertTagPool.get( InsertTag.class );
            _activity_Folder.setPageContext( ctx );
            _activity_Folder.setParent( null );
            _activity_Folder.setPage( "folder.jsp" );
            _activity_Folder.setFlush( true );
            int _activity_eval_Folder = _activity_Folder.doStartTag();
            if ( _activity_eval_Folder != Tag.SKIP_BODY ) {
              do {
                out.write( "\r\n              " );

              PutTag _comp_Folder = (PutTag)putTagPool.get( PutTag.class );
              _comp_Folder.setPageContext( ctx );
              _comp_Folder.setParent( _activity_Folder );
              _comp_Folder.setName( "folder" );
              _comp_Folder.setValue( obj );
              _comp_Folder.doStartTag();
              if ( _comp_Folder.doEndTag() == Tag.SKIP_PAGE ) {
                putTagPool.reuse( _comp_Folder );
                return;
              }
              putTagPool.reuse( _comp_Folder );
            
            out.write( "\r\n            " );

              }
              while (_activity_Folder.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            if ( _activity_Folder.doEndTag() == Tag.SKIP_PAGE ) {
              insertTagPool.reuse( _activity_Folder );
              return;
            }
            insertTagPool.reuse( _activity_Folder );
      
            out.write( "\r\n          </td>         \r\n    " );


        } else if (obj instanceof Photo) {
      
            out.write( "\r\n          <td align=\"center\" valign=\"middle\">\r\n            " );
            // Photo cells pass two attributes: the object as photo and its list position as index.
            InsertTag _activity_Photo = (InsertTag)insertTagPool.get( InsertTag.class );
            _activity_Photo.setPageContext( ctx );
            _activity_Photo.setParent( null );
            _activity_Photo.setPage( "photoThumbnail.jsp" );
            _activity_Photo.setFlush( true );
            int _activity_eval_Photo = _activity_Photo.doStartTag();
            if ( _activity_eval_Photo != Tag.SKIP_BODY ) {
              do {
                out.write( "\r\n              " );

              PutTag _comp_Photo = (PutTag)putTagPool.get( PutTag.class );
              _comp_Photo.setPageContext( ctx );
              _comp_Photo.setParent( _activity_Photo );
              _comp_Photo.setName( "photo" );
              _comp_Photo.setValue( obj );
              _comp_Photo.doStartTag();
              if ( _comp_Photo.doEndTag() == Tag.SKIP_PAGE ) {
                putTagPool.reuse( _comp_Photo );
                return;
              }
              putTagPool.reuse( _comp_Photo );
              out.write( "\r\n              " );

            // The index put runs after the photo put inside the same body pass, both attached to
            // the same insert.
            PutTag _comp_Index = (PutTag)putTagPool.get( PutTag.class );
            _comp_Index.setPageContext( ctx );
            _comp_Index.setParent( _activity_Photo );
            _comp_Index.setName( "index" );
            // The value is idx, the element's position in objectList, not the row or column
            // number; e.g. the first cell of the third row in a 3-column grid gets 6.
            _comp_Index.setValue( new Integer(idx) );
            _comp_Index.doStartTag();
            if ( _comp_Index.doEndTag() == Tag.SKIP_PAGE ) {
              putTagPool.reuse( _comp_Index );
              return;
            }
            putTagPool.reuse( _comp_Index );
            out.write( "\r\n            " );

              }
              while (_activity_Photo.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            if ( _activity_Photo.doEndTag() == Tag.SKIP_PAGE ) {
              insertTagPool.reuse( _activity_Photo );
              return;
            }
            insertTagPool.reuse( _activity_Photo );
      
            out.write( "\r\n          </td>\r\n    " );


        } else if (obj instanceof Video) {
      
            out.write( "\r\n          <td align=\"center\" valign=\"middle\">\r\n            " );
            // Video cells follow the photo pattern: the object as video plus its list position as
            // index, rendered by videoThumbnail.jsp.
            InsertTag _activity_Video = (InsertTag)insertTagPool.get( InsertTag.class );
            _activity_Video.setPageContext( ctx );
            _activity_Video.setParent( null );
            _activity_Video.setPage( "videoThumbnail.jsp" );
            _activity_Video.setFlush( true );
            int _activity_eval_Video = _activity_Video.doStartTag();
            if ( _activity_eval_Video != Tag.SKIP_BODY ) {
              do {
                out.write( "\r\n              " );

              PutTag _comp_Video = (PutTag)putTagPool.get( PutTag.class );
              _comp_Video.setPageContext( ctx );
              _comp_Video.setParent( _activity_Video );
              _comp_Video.setName( "video" );
              _comp_Video.setValue( obj );
              _comp_Video.doStartTag();
              if ( _comp_Video.doEndTag() == Tag.SKIP_PAGE ) {
                putTagPool.reuse( _comp_Video );
                return;
              }
              putTagPool.reuse( _comp_Video );
              out.write( "\r\n              " );

            PutTag _comp_Index = (PutTag)putTagPool.get( PutTag.class );
            _comp_Index.setPageContext( ctx );
            _comp_Index.setParent( _activity_Video );
            _comp_Index.setName( "index" );
            _comp_Index.setValue( new Integer(idx) );
            _comp_Index.doStartTag();
            if ( _comp_Index.doEndTag() == Tag.SKIP_PAGE ) {
              putTagPool.reuse( _comp_Index );
              return;
            }
            putTagPool.reuse( _comp_Index );
            out.write( "\r\n            " );

              }
              while (_activity_Video.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            if ( _activity_Video.doEndTag() == Tag.SKIP_PAGE ) {
              insertTagPool.reuse( _activity_Video );
              return;
            }
            insertTagPool.reuse( _activity_Video );
      
            out.write( "\r\n          </td>  \r\n    " );


        } else if (obj instanceof Audio) {
      
            out.write( "\r\n          <td align=\"center\" valign=\"middle\">\r\n            " );
            // Audio cells follow the same pattern with the name audio and audioThumbnail.jsp.
            InsertTag _activity_Audio = (InsertTag)insertTagPool.get( InsertTag.class );
            _activity_Audio.setPageContext( ctx );
            _activity_Audio.setParent( null );
            _activity_Audio.setPage( "audioThumbnail.jsp" );
            _activity_Audio.setFlush( true );
            int _activity_eval_Audio = _activity_Audio.doStartTag();
            if ( _activity_eval_Audio != Tag.SKIP_BODY ) {
              do {
                out.write( "\r\n              " );

              PutTag _comp_Audio = (PutTag)putTagPool.get( PutTag.class );
              _comp_Audio.setPageContext( ctx );
              _comp_Audio.setParent( _activity_Audio );
              _comp_Audio.setName( "audio" );
              _comp_Audio.setValue( obj );
              _comp_Audio.doStartTag();
              if ( _comp_Audio.doEndTag() == Tag.SKIP_PAGE ) {
                putTagPool.reuse( _comp_Audio );
                return;
              }
              putTagPool.reuse( _comp_Audio );
              out.write( "\r\n              " );

            PutTag _comp_Index = (PutTag)putTagPool.get( PutTag.class );
            _comp_Index.setPageContext( ctx );
            _comp_Index.setParent( _activity_Audio );
            _comp_Index.setName( "index" );
            _comp_Index.setValue( new Integer(idx) );
            _comp_Index.doStartTag();
            if ( _comp_Index.doEndTag() == Tag.SKIP_PAGE ) {
              putTagPool.reuse( _comp_Index );
              return;
            }
            putTagPool.reuse( _comp_Index );
            out.write( "\r\n            " );

              }
              while (_activity_Audio.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            if ( _activity_Audio.doEndTag() == Tag.SKIP_PAGE ) {
              insertTagPool.reuse( _activity_Audio );
              return;
            }
            insertTagPool.reuse( _activity_Audio );
      
            out.write( "\r\n          </td>  \r\n    " );


        } else {
      
            out.write( "\r\n          <td align=\"center\" valign=\"middle\">\r\n            " );
            // Fallback for every element not caught by the branches above, rendered by
            // otherFileThumbnail.jsp.
            InsertTag _activity_OtherFile = (InsertTag)insertTagPool.get( InsertTag.class );
            _activity_OtherFile.setPageContext( ctx );
            _activity_OtherFile.setParent( null );
            _activity_OtherFile.setPage( "otherFileThumbnail.jsp" );
            _activity_OtherFile.setFlush( true );
            int _activity_eval_OtherFile = _activity_OtherFile.doStartTag();
            if ( _activity_eval_OtherFile != Tag.SKIP_BODY ) {
              do {
                out.write( "\r\n              " );

              PutTag _comp_OtherFile = (PutTag)putTagPool.get( PutTag.class );
              _comp_OtherFile.setPageContext( ctx );
              _comp_OtherFile.setParent( _activity_OtherFile );
              // In this branch the object is passed under the generic name file, together with its
              // index.
              _comp_OtherFile.setName( "file" );
              _comp_OtherFile.setValue( obj );
              _comp_OtherFile.doStartTag();
              if ( _comp_OtherFile.doEndTag() == Tag.SKIP_PAGE ) {
                putTagPool.reuse( _comp_OtherFile );
                return;
              }
              putTagPool.reuse( _comp_OtherFile );
              out.write( "\r\n              " );

            PutTag _comp_Index = (PutTag)putTagPool.get( PutTag.class );
            _comp_Index.setPageContext( ctx );
            _comp_Index.setParent( _activity_OtherFile );
            _comp_Index.setName( "index" );
            _comp_Index.setValue( new Integer(idx) );
            _comp_Index.doStartTag();
            if ( _comp_Index.doEndTag() == Tag.SKIP_PAGE ) {
              putTagPool.reuse( _comp_Index );
              return;
            }
            putTagPool.reuse( _comp_Index );
            out.write( "\r\n            " );

              }
              while (_activity_OtherFile.doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
            }
            if ( _activity_OtherFile.doEndTag() == Tag.SKIP_PAGE ) {
              insertTagPool.reuse( _activity_OtherFile );
              return;
            }
            insertTagPool.reuse( _activity_OtherFile );
      
            out.write( "\r\n          </td>\r\n    " );

        }
      }

    }

            // Closes the row after all colCount slots are processed, whether or not each slot
            // produced a cell.
            out.write( "\r\n  </tr>\r\n" );


  }

            // Closes the table once every row is written; with zero rows only the opening and
            // closing table tags appear.
            out.write( "\r\n</table>\r\n\r\n\r\n\r\n\r\n\r\n\r\n" );
        } catch( Throwable t ) {
            // SkipPageException only means rendering stopped on purpose, so it is swallowed; any
            // other throwable clears unflushed output and goes to the page's error handling.
            if (!(t instanceof SkipPageException)){
                out = bufferedOut;
                if (out != null && out.getBufferSize() != 0)
                    out.clearBuffer();
                // ctx is still null if the failure happened before the page context was obtained,
                // in which case the throwable is dropped here.
                if (ctx != null) ctx.handlePageException( t );
            }
        } finally {
            // Runs on every exit, including the early returns after SKIP_PAGE, so the page context
            // obtained from the factory is always handed back.
            if( factory != null ) factory.releasePageContext(ctx);
        }
    }
}

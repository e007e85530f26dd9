<%@ taglib uri="http://struts.apache.org/tags-tiles" prefix="tiles" %>
<%@ page import="net.portalhost.mcms.web.modules.myphoto.AlbumManager" %>
<%
  AlbumManager albumManager = (AlbumManager) application.getAttribute("albumManager");
  String albumId = request.getParameter("a");
  Object objectList = albumId == null ? albumManager.getAlbums() : albumManager.getAlbum(albumId).getItems();
%>
<tiles:insert page="includes/matrixLayout.jsp" flush="true">
  <tiles:put name="numberOfColumns" value="<%= new Integer(4) %>"/>
  <tiles:put name="objectList" value="<%= objectList %>"/>
</tiles:insert>

<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<form action="${contextPath}${servletPath}/mod/${page.module.id}/pg/${page.name}/op/saveAlbums"
      name="editAlbumForm" method="POST">
<table width="100%" border="0" cellspacing="2">
  <tr>
    <td align="center">
      <input type="submit" value="Save">
    </td>
  </tr>
  <tr>
    <td>
      <div class="dataTable_border">
      <table width="100%" border="0" cellpadding="4" cellspacing="1">
        <tr class="dataTable_title">
          <th nowrap>Id</th>
          <th align="left" nowrap>AlbumName</th>
          <th align="left" nowrap>Description</th>
        </tr>
        <c:forEach var="album" items="${selectedAlbums}" varStatus="status">
          <tr class="alternatingDataRow${status.index % 2 + 1}">
            <td nowrap><input type="hidden" name="aid" value="<c:out value="${album.id}"/>"><c:out value="${album.id}"/></td>
            <td><input type="text" name="name" size="40" value="<c:out value="${album.name}"/>"></td>
            <td><input type="text" name="description" size="60" value="<c:out value="${album.description}"/>"></td>
          </tr>
        </c:forEach>
      </table>
      </div>
    </td>
  </tr>
</table>
</form>

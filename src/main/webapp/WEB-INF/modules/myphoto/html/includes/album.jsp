<%@ taglib uri="http://struts.apache.org/tags-tiles" prefix="tiles" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<tiles:useAttribute name="album"/>
<img src="${contextPath}/images/folder-small.gif" alt="album" border="0">
<a href="${contextPath}${servletPath}/mod/${page.module.id}/pg/list?a=${album.id}" target="_blank"><c:out value="${album.name}"/></a>

<%@ taglib uri="http://struts.apache.org/tags-tiles" prefix="tiles" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<tiles:useAttribute name="folder"/>
<img src="${contextPath}/images/folder-small.gif" alt="folder" border="0">
<c:out value="${folder.name}"/>

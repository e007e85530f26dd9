<%@ taglib uri="http://struts.apache.org/tags-tiles" prefix="tiles" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<tiles:useAttribute name="file"/>
<tiles:useAttribute name="index"/>
<div class="file">${index}: <c:out value="${file}"/></div>

<%@ taglib uri="http://struts.apache.org/tags-tiles" prefix="tiles" %>
<%@ taglib uri="http://java.sun.com/jsp/jstl/core" prefix="c" %>
<tiles:useAttribute name="photo"/>
<tiles:useAttribute name="index"/>
<div class="photo">${index}: <c:out value="${photo.name}"/></div>
